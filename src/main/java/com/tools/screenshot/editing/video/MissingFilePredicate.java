/*
 * Singleton predicate matching a MergeableItem whose file does not exist; apply casts its
 * argument, so any other type throws ClassCastException.
 */
package com.tools.screenshot.editing.video;

import com.android.internal.util.Predicate;

/**
 * Matches items whose file is missing
 */
final class MissingFilePredicate implements Predicate {
  static final Predicate INSTANCE = new MissingFilePredicate();

  private MissingFilePredicate() {

  }

  @Override
  public boolean apply(Object obj) {
    final MergeableItem info = (MergeableItem) obj;
    return !info.file.exists();
  }
}
