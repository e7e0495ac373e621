/*
 * Static helpers around an AppCompatActivity's support action bar. decorate returns a Wrapper
 * whose chained with* calls style the bar, handleHomeClick turns the home item into a back press,
 * and isHomeAsUpEnabled reads the display flags. Each method tolerates an activity without a
 * support action bar.
 */
package ab.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Static helper methods for using the {@link android.support.v7.app.ActionBar} corresponding to an
 * {@link AppCompatActivity}.
 *
 */
public final class ActionBarUtils {
    private ActionBarUtils() {}

    public static Wrapper decorate(final AppCompatActivity activity) {
        return new Wrapper(activity);
    }

    public static boolean handleHomeClick(final Activity activity, final MenuItem item) {
        // Returning true marks the item as handled; any other item returns false, so the
        // activity's own menu handling continues.
        if (item.getItemId() == android.R.id.home) {
            activity.onBackPressed();
            return true;
        }
        return false;
    }

    public static boolean isHomeAsUpEnabled(@Nullable final ActionBar actionBar) {
        // A null bar counts as disabled; otherwise the DISPLAY_HOME_AS_UP bit of the display
        // options decides.
        return actionBar != null
            && (actionBar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    public static class Wrapper {
        /**
         * Null when the activity has no support action bar; each with* call then does nothing but
         * still returns this for chaining.
         */
        @Nullable
        private final ActionBar actionBar;

        private Wrapper(final AppCompatActivity activity) {
            this.actionBar = activity.getSupportActionBar();
        }

        public Wrapper withBackgroundColor(@ColorRes final int colorId) {
            if (this.actionBar != null) {
                final int backgroundColor = ContextCompat.getColor(this.actionBar.getThemedContext()
                        .getApplicationContext(), colorId);
                this.actionBar.setBackgroundDrawable(new ColorDrawable(backgroundColor));
            }
            return this;
        }

        public Wrapper withHomeAsUpEnabled() {
            if (this.actionBar != null) {
                this.actionBar.setDisplayHomeAsUpEnabled(true);
            }
            return this;
        }

    }
}
