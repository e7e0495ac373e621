package com.tools.screenshot.viewer.fragments;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.AsyncTaskLoader;

import com.tools.screenshot.helpers.SortMenuPresenter;

import java.util.List;

/**
 * Loads a list in the background through a {@link SortMenuPresenter.DataLoader}. It loads only
 * when forced (the screens force it once storage access is granted) and hands a finished list
 * again to a screen that restarts.
 */
final class ImagesLoader<T> extends AsyncTaskLoader<List<T>> {
  private final SortMenuPresenter.DataLoader<T> dataLoader;
  @Nullable
  private List<T> data;

  ImagesLoader(Context context, SortMenuPresenter.DataLoader<T> dataLoader) {
    super(context);
    this.dataLoader = dataLoader;
  }

  @Override public List<T> loadInBackground() {
    return dataLoader.loadList();
  }

  @Override public void deliverResult(List<T> data) {
    this.data = data;
    if (isStarted()) {
      super.deliverResult(data);
    }
  }

  @Override protected void onStartLoading() {
    if (data != null) {
      deliverResult(data);
    }
  }

  @Override protected void onStopLoading() {
    cancelLoad();
  }

  @Override protected void onReset() {
    super.onReset();
    cancelLoad();
    data = null;
  }
}
