/*
 * Item adapter that turns on stable IDs at construction, so the list can match items across data
 * changes by their IDs.
 */
package com.tools.screenshot.viewer.fragments;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter;

final class StableItemAdapter extends FastItemAdapter<IItem> {
  StableItemAdapter() {
    super();
    setHasStableIds(true);
  }
}
