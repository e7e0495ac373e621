/*
 * Once the AdMob banner requested by the Flurry fallback has loaded, this listener inserts it at
 * index 0 of the loader's ad container, ahead of other children.
 */
package com.tools.screenshot.triggers;

import app.doodle.common.utils.ViewUtils;

import com.google.android.gms.ads.AdListener;

final class AdMobListener extends AdListener {

  final TriggersAdLoader loader;

  @Override public final void onAdLoaded() {
    super.onAdLoaded();
    ViewUtils.addView(loader.container, loader.adView, 0);
  }

  AdMobListener(TriggersAdLoader loader) {
    this.loader = loader;
  }
}
