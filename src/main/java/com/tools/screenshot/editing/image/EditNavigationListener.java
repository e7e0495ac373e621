/*
 * Handles the edit screen's bottom navigation by swapping the fragment in the R.id.fragment
 * container for crop, draw or stickers. The slide direction depends on the chosen item and on the
 * previously selected one. Before a swap, if the activity has unsaved changes, the current
 * fragment's edited bitmap is copied into the activity's view model so the next screen starts from
 * the latest edit. selectedItemId carries the last chosen id from one call to the next.
 */
package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.view.MenuItem;

import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;

import timber.log.Timber;

final class EditNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final EditActivity activity;
    private final Analytics analytics;
    /**
     * Id of the last item passed to onNavigationItemSelected, 0 until the first selection; it is
     * read before being overwritten.
     */
    int selectedItemId = 0;

    EditNavigationListener(EditActivity activity, Analytics analytics) {
        this.activity = activity;
        this.analytics = analytics;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        boolean handled = true;
        int itemId = item.getItemId();
        boolean slideBack;
        // Three literal ids set the direction: the first slides back, the second slides forward,
        // and the third slides back only when coming from stickers; any other id slides back.
        if (itemId == 2131296395) {
            slideBack = true;
        } else if (itemId == 2131296713) {
            slideBack = false;
        } else if (itemId == 2131296428) {
            slideBack = this.selectedItemId == R.id.stickers;
        } else {
            slideBack = true;
        }

        Pair<Integer, Integer> animations;
        if (slideBack) {
            animations = new Pair<>(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            animations = new Pair<>(R.anim.slide_in_right, R.anim.slide_out_left);
        }

        // Recorded even for ids that are not handled below; those calls return false.
        this.selectedItemId = itemId;
        if (itemId == R.id.crop) {
            this.switchFragment(CropFragment.class, new CropFragment(), animations);
            this.analytics.setCurrentScreen(this.activity, "crop");
        } else if (itemId == R.id.draw) {
            this.switchFragment(DrawOverEditImageFragment.class, new DrawOverEditImageFragment(), animations);
            this.analytics.setCurrentScreen(this.activity, "draw");
        } else if (itemId == R.id.stickers) {
            this.switchFragment(StickersFragment.class, new StickersFragment(), animations);
            this.analytics.setCurrentScreen(this.activity, "stickers");
        } else {
            handled = false;
        }

        return handled;
    }

    private <T extends Fragment> void switchFragment(Class<T> fragmentClass, T fragment, Pair<Integer, Integer> animations) {
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        EditFragment current = (EditFragment) fragmentManager.findFragmentById(R.id.fragment);
        // Reselecting the screen already shown does nothing, so its state is kept.
        if (!current.getClass().equals(fragmentClass)) {
            if (this.activity.hasUnsavedChanges) {
                // Stored before the replace so the new fragment sees the latest edit.
                Bitmap bitmap = current.getEditedBitmap();
                this.activity.editViewModel.setBitmap(bitmap);
            }

            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .setCustomAnimations(animations.first.intValue(), animations.second.intValue())
                    .replace(R.id.fragment, fragment);

            // A failing commit, such as one made after the activity saved its state, is logged
            // instead of crashing.
            try {
                transaction.commit();
            } catch (Throwable e) {
                Timber.e(e);
            }
        }

    }
}
