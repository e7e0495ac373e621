/*
 * Click handler that flips the overlay manager's menu icon container: visible becomes gone, and
 * any other state becomes visible.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class OverlayVisibilityFlipListener implements View.OnClickListener {

  private final TriggerOverlayManager overlayManager;

  OverlayVisibilityFlipListener(TriggerOverlayManager overlayManager) {
    this.overlayManager = overlayManager;
  }

  @Override public final void onClick(View view) {
    int iconVisibility = overlayManager.menuIconContainer.getVisibility();
    switch (iconVisibility) {
      case View.VISIBLE:
        overlayManager.menuIconContainer.setVisibility(View.GONE);
        break;
      // INVISIBLE also lands here, so an invisible container becomes visible rather than gone.
      default:
        overlayManager.menuIconContainer.setVisibility(View.VISIBLE);
        break;
    }
  }
}
