/*
 * Spinner for choosing what a tap on the overlay does. init fills it with the localized label of
 * each action in declaration order and preselects the action the overlay trigger currently
 * returns. On each selection it stores the chosen action's ordinal under the overlay click action
 * preference and logs the change. init has to be called explicitly; the constructors set nothing
 * up.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import butterknife.ButterKnife;

import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.di.AppComponentFactory;

import java.util.ArrayList;
import java.util.List;

public class OnOverlayClickSpinner extends AppCompatSpinner {
    public OnOverlayClickSpinner(Context context) {
        super(context);
    }

    public OnOverlayClickSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds this view's annotated members once inflation has finished.
        ButterKnife.bind(this);
    }

    public void init() {
        AppComponent di = AppComponentFactory.create(getContext());
        Analytics analytics = AnalyticsFactory.create(getContext());
        OverlayTrigger overlayTrigger = di.overlayTrigger();
        List<String> actions = new ArrayList<>();
        for (OnOverlayClickAction action: OnOverlayClickAction.values()) {
            actions.add(action.toString(getContext()));
        }
        // Items follow enum declaration order, so an adapter position here equals the action's
        // ordinal.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, actions.toArray(new String[actions.size()])));
        assert overlayTrigger !=null;
        int i;
        // Each case looks up that action's label in the same list the adapter was built from, so
        // the index found is its position; for example, a stored ASK gives i = 2.
        switch (overlayTrigger.getClickAction()) {
            case RECORD:
                i = actions.indexOf(OnOverlayClickAction.RECORD.toString(getContext()));
                break;
            case SCREENSHOT:
                i = actions.indexOf(OnOverlayClickAction.SCREENSHOT.toString(getContext()));
                break;
            case ASK:
                i = actions.indexOf(OnOverlayClickAction.ASK.toString(getContext()));
                break;
            default:
                i = -1;
                break;
        }
        if (i != -1) {
            setSelection(i);
        }
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner may also call this for the first selection, which only stores the
                // same ordinal again.
                String item = actions.get(position);
                OnOverlayClickAction action = OnOverlayClickAction.fromString(getContext(), item);
                // Stored as an ordinal that OverlayTrigger.getClickAction turns back into an
                // action through values(), so reordering the enum would change what saved values
                // mean.
                overlayTrigger.preferences.setInteger("overlay.trigger.action.pref", action.ordinal());
                // Logs the enum name, not the localized label, so the logged value is the same in
                // every language.
                analytics.logSettingChanged("overlay.button.click.action", action.toString());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
