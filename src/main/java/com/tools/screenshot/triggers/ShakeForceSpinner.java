/*
 * A spinner that lists the localized shake strength names and writes the chosen one back to the
 * shake trigger's preferences. The constructors add nothing, so init must be called before the
 * spinner is usable. init fills the adapter from ShakeTrigger's options and selects the stored
 * strength by matching its display text. It then attaches a listener that maps a picked position
 * back to a constant through that same text, saves it and logs the change.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

import java.util.ArrayList;
import java.util.List;

public class ShakeForceSpinner extends AppCompatSpinner {
    public ShakeForceSpinner(Context context) {
        super(context);
    }

    public ShakeForceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call creates a new app component and analytics object and replaces both the adapter and
     * the listener.
     */
    public void init() {
        AppComponent component = AppComponentFactory.create(getContext());
        final Analytics analytics = AnalyticsFactory.create(getContext());

        final ShakeTrigger shakeTrigger = component.shakeTrigger();
        assert shakeTrigger != null;
        final ArrayMap<ShakeForce, String> forceOptions = shakeTrigger.getShakeForceOptions(getContext());
        // The list follows the map's iteration order. The adapter, the initial selection and the
        // listener all index into this same list, so a position means the same name everywhere.
        final List<String> forceNames = new ArrayList<>(forceOptions.values());

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_list_item_1, android.R.id.text1, forceNames);
        setAdapter(adapter);

        ShakeForce shakeForce = shakeTrigger.getShakeForce();
        String shakeForceName = shakeForce.toString(getContext());
        int selectedIndex = forceNames.indexOf(shakeForceName);
        setSelection(selectedIndex);

        // The listener is attached only after the stored selection has been set.
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps position to name to constant: picking the entry whose text is the heavy
                // resource string gives HEAVY, which is then saved as ordinal 2.
                String forceString = forceNames.get(position);
                ShakeForce force = ShakeForce.fromString(view.getContext(), forceString);
                shakeTrigger.setShakeForce(force);
                // force.toString() here is the enum's own name, such as "HEAVY", not the localized
                // text used in the list.
                analytics.logSettingChanged("shake.trigger.force", force.toString());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
