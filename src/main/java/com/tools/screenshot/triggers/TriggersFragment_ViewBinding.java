/*
 * Butter Knife binding for TriggersFragment. The constructor finds the service toggle button, the
 * two expansion panels and the main container in the given root view, assigns them to the
 * fragment, and routes toggle clicks to toggleService. unbind clears those fields and the click
 * listener, and it may be called only once.
 */
package com.tools.screenshot.triggers;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;

public class TriggersFragment_ViewBinding implements Unbinder {
  private TriggersFragment target;

  private View serviceToggleView;

  @UiThread
  public TriggersFragment_ViewBinding(final TriggersFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_service_toggle, "field 'serviceToggleButton' and method 'toggleService'");
    target.serviceToggleButton = Utils.castView(view, R.id.btn_service_toggle, "field 'serviceToggleButton'", Button.class);
    // Kept separately so unbind can still remove the click listener after the fragment's field is
    // cleared.
    serviceToggleView = view;
    // The debouncing listener ignores a second click delivered before the first has been
    // processed, so a quick double tap toggles the service once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.toggleService();
      }
    });
    // Each required lookup also checks the view's type and throws if it is not an ExpansionPanel
    // or ViewGroup.
    target.panelButtonsCombo = Utils.findRequiredViewAsType(source, R.id.buttons_combo, "field 'panelButtonsCombo'", ExpansionPanel.class);
    target.panelOverlayButton = Utils.findRequiredViewAsType(source, R.id.overlay_button, "field 'panelOverlayButton'", ExpansionPanel.class);
    target.containerMain = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'containerMain'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriggersFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceToggleButton = null;
    target.panelButtonsCombo = null;
    target.panelOverlayButton = null;
    target.containerMain = null;

    // The anonymous listener captures the fragment, so it is detached to drop that reference.
    serviceToggleView.setOnClickListener(null);
    serviceToggleView = null;
  }
}
