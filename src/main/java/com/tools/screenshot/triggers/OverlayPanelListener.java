/*
 * Fills in the overlay trigger's expansion panel after its child layout is inflated. The
 * click-action spinner is set up, or removed together with its label when the device cannot
 * record. The tutorial link and on/off toggle are wired, and the status label and size preview are
 * stored on the fragment. The size and opacity seek bars start from the overlay trigger's current
 * values and report to the fragment, and the preview circle is colored, sized and faded to match.
 */
package com.tools.screenshot.triggers;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.doodle.common.utils.ViewUtils;

import com.mikepenz.materialize.holder.DimenHolder;
import com.mikepenz.materialize.util.UIUtils;
import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

final class OverlayPanelListener implements ExpansionPanelListener {

  private final TriggersFragment fragment;
  private final boolean enabled;

  OverlayPanelListener(TriggersFragment fragment, boolean enabled) {
    this.fragment = fragment;
    this.enabled = enabled;
  }

  @Override public final void onChildInflated(View childView) {
    OnOverlayClickSpinner onOverlayClickSpinner =
        (OnOverlayClickSpinner) childView.findViewById(R.id.on_overlay_click_spinner);
    // Without recording support the click-action choice is hidden by removing both the spinner and
    // its label view.
    if (fragment.presenter.deviceConfig.canRecord()) {
      onOverlayClickSpinner.init();
    } else {
      ViewUtils.removeView(onOverlayClickSpinner);
      ViewUtils.removeView(childView.findViewById(R.id.on_click_label));
    }

    TextView overlayWatchTutorial = (TextView) childView.findViewById(R.id.overlay_watch_tutorial);
    overlayWatchTutorial.setOnClickListener(new OverlayVideoTutorialListener(fragment));

    fragment.overlayButtonStatus = (TextView) childView.findViewById(R.id.overlay_turn_on_off);
    fragment.overlayButtonStatus.setText(fragment.stateLabels.get(enabled).first);
    fragment.overlayButtonStatus.setOnClickListener(new OverlayToggleListener(fragment));

    fragment.sizePreview = (ImageView) childView.findViewById(R.id.iv_overlay);

    // The cast requires the preview's background to be a GradientDrawable. Its fill is set to the
    // theme's primary color.
    GradientDrawable overlayCircle = (GradientDrawable) fragment.sizePreview.getBackground();
    int themeColor = UIUtils.getThemeColor(fragment.getActivity(), R.attr.colorPrimary);
    overlayCircle.setColor(themeColor);

    SeekBar sbSize = (SeekBar) childView.findViewById(R.id.sb_size);
    assert fragment.presenter.overlayTrigger != null;
    DimenHolder size = fragment.presenter.overlayTrigger.getSize();
    // Converts the stored dp size into a percentage of OverlayTrigger.sizeRange and truncates it
    // for the seek bar; for example, 42.7 becomes 42.
    int sizeProgress = Double.valueOf(OverlayTrigger.sizeRange.getPercentage(size.getDp())).intValue();
    sbSize.setProgress(sizeProgress);
    // The listener is attached after setProgress, so the initial value is not reported to the
    // fragment as a change.
    sbSize.setOnSeekBarChangeListener(fragment);

    // The preview's starting size comes from the presenter's pixel conversion of the overlay size,
    // computed for this activity.
    fragment.setOverlayPreviewSize(fragment.presenter.getOverlayPixelSize(fragment.getActivity()));

    SeekBar sbOpacity = (SeekBar) childView.findViewById(R.id.sb_opacity);
    assert fragment.presenter.overlayTrigger != null;
    // Unlike size, opacity already provides a percentage, so it feeds the seek bar directly.
    sbOpacity.setProgress(fragment.presenter.overlayTrigger.getOpacity().getPercentage());
    sbOpacity.setOnSeekBarChangeListener(fragment);

    float opacity = fragment.presenter.getOverlayOpacity();
    fragment.sizePreview.setAlpha(opacity);
  }
}
