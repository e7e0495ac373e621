/*
 * Continuation that stores the loaded video on the presenter, then either sets up the trim view
 * with that video or shows a not-found message.
 */
package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Video;

final class TrimVideoLoadContinuation implements Continuation<Video, Void> {
  private final TrimVideoActivityPresenter presenter;

  TrimVideoLoadContinuation(TrimVideoActivityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public Void then(Task<Video> task) throws Exception {
    if (presenter.view.get() != null) {
      // presenter.video is overwritten only while a view exists; without a view it keeps its
      // earlier value. setupView receives 0 and 0 as its last two arguments.
      presenter.video = task.isCompleted() ? task.getResult() : null;
      if (presenter.video != null) {
        presenter.view.get().setupView(presenter.video, 0, 0);
      } else {
        presenter.view.get().showVideoNotFoundMessage();
      }
    }
    return null;
  }
}
