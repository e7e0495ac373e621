/*
 * Callbacks a triggers screen implements so presenters and listeners can report service and
 * overlay state and show its messages.
 */
package com.tools.screenshot.triggers;

interface TriggersView {

  void onScreenshotServiceStopped();

  void onScreenshotServiceStarted();

  void onOverlayButtonTriggerEnabled();

  void onOverlayButtonTriggerDisabled();

  void showNoAppFoundToViewWebPageMessage();

  void removeMissingTriggersMessage();
}
