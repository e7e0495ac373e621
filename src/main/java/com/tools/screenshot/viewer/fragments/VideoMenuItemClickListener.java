/*
 * Handles the popup menu for one video item by turning each recognised menu id (share, delete,
 * rename, merge, details, copy name, trim) into an action through the fragment and its presenter.
 * It returns true for those ids and false for any other. The item is cast to VideoItem before the
 * id is checked, so the listener expects a video item.
 */
package com.tools.screenshot.viewer.fragments;

import ab.utils.FragmentUtils;

import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mikepenz.fastadapter.IItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.DetailsDialog;

import java.util.HashSet;
import java.util.Set;

final class VideoMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
  private final VideosFragment fragment;
  private final IItem item;

  @Override
  public boolean onMenuItemClick(MenuItem menuItem) {
    boolean returnValue = false;
    VideoItem videoItem = (VideoItem) this.item;
    int itemId = menuItem.getItemId();
    if (itemId == R.id.share) {
      VideosFragmentPresenter presenter = fragment.presenter;
      Video video = videoItem.video;
      // Share builds its intent from the presenter's intent factory and starts it straight from
      // the fragment.
      fragment.startActivity(presenter.intentFactory.share(video));
      presenter.analytics.logEvent("share", "video");
      return true;
    }
    if (itemId == R.id.delete) {
      // Delete reports the click as handled even when the fragment is detached and nothing is
      // removed.
      returnValue = true;
      if (FragmentUtils.isAttached(fragment)) {
        // The remover takes a set of adapter positions; here the set holds only this item's
        // position, for example {3} for the fourth row.
        Set positions = (Set) (new HashSet());
        positions.add(fragment.adapter.getAdapterPosition(videoItem));
        // The remover is given the coordinator layout to anchor its message, the deleted and undo
        // texts, and the single position.
        fragment.itemRemover.remove(fragment.coordinatorLayout,
            fragment.getString(R.string.deleted), fragment.getString(R.string.undo), 0,
            (Set<Integer>) positions);
        // Refreshed after removal so the empty-state view matches the shorter list.
        fragment.emptyListView.update();
      }
      return returnValue;
    }
    if (itemId == R.id.rename) {
      VideosFragmentPresenter presenter = fragment.presenter;
      FragmentActivity activity = fragment.getActivity();
      Video video = videoItem.video;
      String videoName = video.getFile().getName();
      // file name without its extension
      String target = videoName.substring(0, videoName.indexOf('.'));
      // The stripped name both prefills the dialog and goes to RenameTextListener along with the
      // video.
      presenter.enterTextDialog.show(activity, new RenameTextListener(presenter, target, video),
          target);
      return true;
    }
    if (itemId == R.id.merge) {
      VideosFragmentPresenter presenter = fragment.presenter;
      Video video = videoItem.video;
      // Merging is handed to the navigator with the current activity and the chosen video, then
      // logged as a "merge" event.
      presenter.navigator.mergeVideo(fragment.getActivity(), video);
      presenter.analytics.logEvent("merge", "video");
      return true;
    }
    if (itemId == R.id.details) {
      returnValue = true;
      DetailsDialog detailsDialog = new DetailsDialog();
      detailsDialog.setVideo(videoItem.video);
      Object dialogTag = null;
      FragmentActivity activity = fragment.getActivity();
      // The dialog is shown with a null tag through the activity's fragment manager.
      detailsDialog.show(activity.getFragmentManager(), (String) dialogTag);
      return returnValue;
    }
    if (itemId == R.id.name) {
      VideosFragmentPresenter presenter = fragment.presenter;
      String id = fragment.getString(R.string.name);
      // The text copied is the menu item's own title, and the localized name string is used as its
      // clipboard label.
      CharSequence data = menuItem.getTitle();
      presenter.clipboardService.copyText(id, data);
      presenter.analytics.logEvent("copy", String.valueOf(id));
      // The snackbar's undo action clears the clipboard again through ClearClipboardClickListener.
      Snackbar.make(fragment.coordinatorLayout, R.string.copied, Snackbar.LENGTH_SHORT)
          .setAction(R.string.undo, new ClearClipboardClickListener(fragment)).show();
      return true;
    }
    if (itemId == R.id.trim) {
      // Trimming is delegated to a static presenter method that takes the fragment and the video.
      VideosFragmentPresenter.trim(fragment, videoItem.video);
      return true;
    }
    return false;
  }

  VideoMenuItemClickListener(VideosFragment fragment, IItem item) {
    super();
    this.fragment = fragment;
    this.item = item;
  }
}
