/*
 * Holds a presenter's view through a weak reference, so the presenter does not keep the view
 * alive; destroy clears it, and getView then returns null.
 */
package ab.utils.ui;

import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

public class BasePresenter<View> implements IPresenter<View> {
	@Nullable
	protected WeakReference<View> weakView;

	@Override
	public void destroy() {
		setView(null);
	}

	@Nullable
	protected View getView() {
		return weakView == null ? null : weakView.get();
	}

	@Override
	public void pause() {

	}

	@Override
	public void setView(@Nullable View view) {
		if (view == null)
			weakView = null;
		else
			weakView = new WeakReference<View>(view);
	}
}
