/*
 * Mergeable item that wraps an Image. The image is handed to the base class and also kept in its
 * own field, and the item is drawn with the item_mergeable_image layout.
 */
package com.tools.screenshot.editing.video;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

final class MergeableImageItem extends MergeableItem {
  final Image image;

  MergeableImageItem(ActionProvider host, Image image) {
    super(host, image);
    this.image = image;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_mergeable_image;
  }
}
