/*
 * Shows the text-overlay settings screen: it inflates a layout with a header and a text view, adds
 * a TextOverlaySettingsFragment on a fresh start, and exposes the text view through getTextView.
 * onTextViewChanged plays a 300 ms circular reveal over the header. While the reveal runs, the
 * text is hidden and the header is painted in the accent colour; the header is made transparent
 * again and the text shown when the reveal ends or is cancelled. Both views are looked up in
 * onCreate, so the other methods rely on it having run.
 */
package com.tools.screenshot.settings.video.ui.activities;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Lollipop is the API level that provides ViewAnimationUtils.createCircularReveal, used below.
 */
@TargetApi(VERSION_CODES.LOLLIPOP)
public class TextOverlaySettingsActivity extends BackNavigableActivity {

    private View headerView;

    private TextView textView;

    public TextView getTextView() {
        return textView;
    }

    public void onTextViewChanged() {
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // The reveal starts from the bottom centre of the header in portrait and from the middle
        // of its right edge in landscape. Example in portrait, with the header at left 0, right
        // 1080 and height 200: cx = 540, cy = 200, and finalRadius = max(1080, 200) = 1080.
        int cx = portrait ? (headerView.getLeft() + headerView.getRight()) / 2 : headerView.getWidth();
        int cy = portrait ? headerView.getHeight() : (headerView.getTop() + headerView.getBottom()) / 2;

        int finalRadius = Math.max(headerView.getWidth(), headerView.getHeight());

        // When the header is not attached to a window, no animator is built and the call does
        // nothing.
        if (headerView.isAttachedToWindow()) {

            // create the animator for this view (the start radius is zero)
            Animator anim = ViewAnimationUtils.createCircularReveal(headerView, cx, cy, 0, finalRadius);
            anim.addListener(new AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    textView.setVisibility(View.INVISIBLE);
                    headerView.setBackgroundColor(ContextCompat.getColor(TextOverlaySettingsActivity.this, R.color.colorAccent));
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips restoring the views once the activity is going away.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    headerView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }

                    headerView.setBackgroundColor(Color.TRANSPARENT);
                    textView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            long duration = 300;
            anim.setDuration(duration);
            anim.start();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_text);

        headerView = findViewById(R.id.header);
        textView = ((TextView) findViewById(R.id.text));

        // On recreation the fragment manager restores the earlier fragment, so adding one only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new TextOverlaySettingsFragment();
            getFragmentManager().beginTransaction()
                                .replace(R.id.fragment, fragment)
                                .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Empties the title once creation is complete.
        setTitle("");
    }
}
