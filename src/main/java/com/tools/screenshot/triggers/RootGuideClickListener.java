/*
 * Opens a web search for rooting instructions for this device, built from its manufacturer and
 * model. If no exported activity can handle the URL, it tells the presenter's view that no app can
 * show web pages instead.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import java.util.Locale;

final class RootGuideClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  RootGuideClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onClick(View view) {
    TriggersFragmentPresenter presenter = this.fragment.presenter;
    Context context = view.getContext();

    String searchUrlFormat = "%s%s+%s";
    String searchUrl = "https://www.google.com/#q=how+to+root+";
    // Joins the base URL, manufacturer and model, with a plus before the model; a manufacturer M
    // and model X1 give ...how+to+root+M+X1. Spaces inside the values are not encoded here.
    String searchUrlFormatted = String.format(Locale.ENGLISH, searchUrlFormat,
        searchUrl, Build.MANUFACTURER, Build.MODEL);
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(searchUrlFormatted));

    PackageManager packageManager = context.getPackageManager();
    int defaultFlags = intent.getFlags();
    ActivityInfo activityInfo =
        intent.resolveActivityInfo(packageManager, defaultFlags);

    // An activity is started only when one resolves and is exported, because starting another
    // app's non-exported activity throws a SecurityException.
    if (activityInfo != null && activityInfo.exported) {
      context.startActivity(intent);
    } else {
      presenter.view.get().showNoAppFoundToViewWebPageMessage();
    }
  }
}
