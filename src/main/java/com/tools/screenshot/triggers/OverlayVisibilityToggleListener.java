/*
 * Click handler that hides the overlay manager's menu icon container when it is visible and shows
 * it otherwise. INVISIBLE counts as not visible, so an invisible container becomes visible.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class OverlayVisibilityToggleListener implements View.OnClickListener {

  private final TriggerOverlayManager overlayManager;

  OverlayVisibilityToggleListener(TriggerOverlayManager overlayManager) {
    this.overlayManager = overlayManager;
  }

  @Override public final void onClick(View view) {
    boolean isMenuIconVisible = overlayManager.menuIconContainer.getVisibility() == View.VISIBLE;
    int visibility = isMenuIconVisible ? View.GONE : View.VISIBLE;
    overlayManager.menuIconContainer.setVisibility(visibility);
  }
}
