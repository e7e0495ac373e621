/*
 * Opens the buttons-combo trigger's video tutorial page when clicked, using the clicked view's
 * context to start it.
 */
package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.utils.IntentUtils;

final class ButtonsComboVideoTutorialListener implements View.OnClickListener {

    private final TriggersFragment fragment;

    ButtonsComboVideoTutorialListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        TriggersFragmentPresenter presenter = fragment.presenter;
        IntentUtils.viewWebPage(v.getContext(), presenter.buttonsComboTrigger.getVideoTutorial());
    }
}
