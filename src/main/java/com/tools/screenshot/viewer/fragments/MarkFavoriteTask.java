/*
 * Runnable that passes its stored collection to the presenter's domain model to mark those items
 * as favorites, on whatever thread runs it.
 */
package com.tools.screenshot.viewer.fragments;

import java.util.Collection;

final class MarkFavoriteTask implements Runnable {
  private final ImagesFragmentPresenter presenter;
  private final Collection favorites;

  @Override
  public void run() {
    presenter.domainModel.markFavorite(favorites);
  }

  /**
   * Only the reference to the collection is kept, so changes made to it before run() are seen.
   */
  MarkFavoriteTask(ImagesFragmentPresenter presenter, Collection favorites) {
    super();
    this.presenter = presenter;
    this.favorites = favorites;
  }
}
