/*
 * Finishes a save-image task for the browser screen by hiding the progress dialog, then either
 * handing the view a share intent built for the saved image or showing a capture-failure message.
 */
package com.tools.screenshot.browser;

import app.doodle.common.bolts.TaskUtils;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;

final class SaveImageContinuation implements Continuation<Image, Void> {
	
	private final BrowserActivityPresenter presenter;
	private final boolean                  shouldShare;
	
	@Override
	public Void then(Task<Image> task) {
		// The view is reached through a reference that can be empty; when get() returns null,
		// nothing is shown and the task result is dropped.
		BrowserView view = presenter.viewRef.get();
		if (view != null) {
			view.showHideProgressDialog(false);
			Image result = TaskUtils.getResult(task);
			if (result != null) {
				view.onImageSaved(presenter.intentFactory.share(result, shouldShare));
			} else {
				view.showCaptureFailedMessage();
			}
		}
		return null;
	}
	
	SaveImageContinuation(BrowserActivityPresenter presenter, boolean shouldShare) {
		this.presenter = presenter;
		this.shouldShare = shouldShare;
	}
	
}
