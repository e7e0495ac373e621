/*
 * Wraps a FragmentManager to look up, remove and swap the fragment held in a container view, with
 * close and open transitions. replaceIfNotShowing builds on replace and skips the swap when the
 * container already holds a fragment of the same class.
 */
package app.doodle.common.fragment;

import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import timber.log.Timber;

public class FragmentTransactionManager {

	private final FragmentManager fragmentManager;

	public FragmentTransactionManager(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public FragmentTransactionManager(AppCompatActivity activity) {
		this.fragmentManager = activity.getSupportFragmentManager();
	}

	@Nullable
	public Fragment findFragment(int containerViewId) {
		return fragmentManager.findFragmentById(containerViewId);
	}

	/**
	 * Does nothing when the container is empty; otherwise the removal is committed and carried out
	 * later by the fragment manager.
	 */
	public void remove(@IdRes int fragmentContainerId) {
		Fragment fragment = fragmentManager.findFragmentById(fragmentContainerId);
		if (fragment != null) {
			fragmentManager.beginTransaction()
				.remove(fragment)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
				.commit();
		}
	}

	public <T extends Fragment> void replace(@IdRes int fragmentContainerId, T fragment) {
		FragmentTransaction transaction =  fragmentManager.beginTransaction()
				.replace(fragmentContainerId, fragment)
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Any exception from commit is logged and swallowed, so the caller is never told that the
		// replace did not happen.
		try {
			transaction.commit();
		} catch (Exception e) {
			Timber.e(e);
		}
    }

    public <T extends Fragment> void replaceIfNotShowing(
            @IdRes int fragmentContainerId, T fragment, Class<T> fragmentClass) {
        Fragment existingFragment = fragmentManager.findFragmentById(fragmentContainerId);
        // The class must match exactly: an instance of a subclass of fragmentClass in the
        // container still gets replaced.
        if (existingFragment == null
                || !existingFragment.getClass().equals(fragmentClass)) {
            replace(fragmentContainerId, fragment);
        }
	}
}
