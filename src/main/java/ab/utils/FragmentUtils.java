package ab.utils;

import android.support.annotation.Nullable;

/**
 * Tells whether a fragment is added to a live activity, so it may touch its context and views.
 */
public final class FragmentUtils {
    private FragmentUtils() {
    }

    public static boolean isAttached(@Nullable android.support.v4.app.Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null;
    }

    public static boolean isAttached(@Nullable android.app.Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getActivity() != null;
    }
}
