package com.tools.screenshot.settings.video.ui.activities;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageView;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment;
import com.tools.screenshot.ui.common.BackNavigableActivity;

/**
 * Hosts ImageOverlaySettingsFragment above a preview of the overlay image. Like
 * TextOverlaySettingsActivity, it plays a circular reveal on the preview after each change.
 */
@TargetApi(VERSION_CODES.LOLLIPOP)
public class ImageOverlaySettingsActivity extends BackNavigableActivity {

    private View headerView;

    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Reveals the header, with the image in it, from its centre. Nothing animates while the
     * header is detached.
     */
    public void onImageViewChanged() {
        if (!headerView.isAttachedToWindow()) {
            return;
        }
        int cx = headerView.getWidth() / 2;
        int cy = headerView.getHeight() / 2;
        int finalRadius = Math.max(headerView.getWidth(), headerView.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(headerView, cx, cy, 0, finalRadius);
        anim.setDuration(300);
        anim.start();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_image);

        headerView = findViewById(R.id.header);
        imageView = findViewById(R.id.image);

        // The fragment manager restores the fragment after recreation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                                .replace(R.id.fragment, new ImageOverlaySettingsFragment())
                                .commit();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle("");
    }
}
