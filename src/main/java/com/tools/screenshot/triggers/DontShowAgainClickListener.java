/*
 * Asks the user to confirm opting out of the missing-triggers message. A yes hands the presenter
 * to MissingTriggersDismissListener, and a no only closes the dialog.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.tools.screenshot.R;

import java.util.Locale;

final class DontShowAgainClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  @Override public final void onClick(View v) {
    TriggersFragmentPresenter presenter = this.fragment.presenter;

    Context context = v.getContext();
    // The message is the localized label followed by a question mark, for example "<label>?".
    final AlertDialog dialog = new AlertDialog.Builder(context)
        .setMessage(String.format(Locale.getDefault(), "%s?", context.getString(R.string.dont_show_again)))
        .setPositiveButton(android.R.string.yes, new MissingTriggersDismissListener(presenter))
        .setNegativeButton(android.R.string.no, null)
        .create();
    dialog.show();

    // Logged on the click itself, before the user answers, so it counts dialogs shown rather than
    // confirmed opt-outs.
    presenter.analytics.logEvent("never_show_missing_triggers_message");
  }

  DontShowAgainClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }
}
