/*
 * Spinner for choosing the shake action. init lists the localized label of each action, preselects
 * the shake trigger's current action, and on each selection passes the chosen action to the
 * trigger's setter and logs it. If the current action maps to no position, it logs a warning
 * instead of preselecting. The spinner has no items until init is called.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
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

import timber.log.Timber;

public class OnShakeSpinner extends AppCompatSpinner {
    public OnShakeSpinner(Context context) {
        super(context);
    }

    public OnShakeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        AppComponent di = AppComponentFactory.create(getContext());
        Analytics analytics = AnalyticsFactory.create(getContext());
        ShakeTrigger shakeTrigger = di.shakeTrigger();
        List<String> actions = new ArrayList<>();
        for (OnShakeAction action: OnShakeAction.values()) {
            actions.add(action.toString(getContext()));
        }
        // Items follow enum declaration order: CAPTURE at position 0, RECORD at 1.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, actions.toArray(new String[actions.size()])));
        int i;
        // Maps the current action to its list index; when i stays -1, setSelection is skipped and
        // the spinner stays on its first item.
        switch (shakeTrigger.getAction()) {
            case CAPTURE:
                i = actions.indexOf(OnShakeAction.CAPTURE.toString(getContext()));
                break;
            case RECORD:
                i = actions.indexOf(OnShakeAction.RECORD.toString(getContext()));
                break;
            default:
                i = -1;
                break;
        }
        if (i != -1) {
            setSelection(i);
        } else {
            Timber.w("Unknown shakePreference=%s", shakeTrigger.getAction());
        }
        setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String item = actions.get(position);
                // The label is turned back into an action by text comparison with the same
                // context, so it matches the labels built above.
                OnShakeAction action = OnShakeAction.fromString(getContext(), item);
                // The action is written on every selection, even when it equals the current one.
                switch (action) {
                    case CAPTURE:
                        shakeTrigger.setAction(OnShakeAction.CAPTURE);
                        break;
                    case RECORD:
                        shakeTrigger.setAction(OnShakeAction.RECORD);
                        break;
                }
                // Logged under the enum name, independent of the display language.
                analytics.logSettingChanged("on.shake", action.toString());
            }

            @Override
            public final void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
