package com.tools.screenshot.viewer.fragments;

import ab.utils.FileUtils;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.items.AbstractItem;
import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.TimeUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * One row of the videos list: thumbnail, file name, duration and size, and a menu button.
 */
final class VideoItem extends AbstractItem<VideoItem, VideoItem.ViewHolder> {
  final Video video;
  /**
   * Duration and size, computed once here (the list loads in the background), so binding does
   * no formatting or file access. A rename moves the file and keeps both.
   */
  private final String details;

  VideoItem(@NonNull Video video) {
    this.video = video;
    // Stable ids: the path the row was made for.
    withIdentifier(video.getFile().getAbsolutePath().hashCode());
    details = TimeUtils.formatDuration(video.getDuration(), TimeUnit.MILLISECONDS)
        + "  " + FileUtils.size(video.getFile());
  }

  @Override public int getType() {
    return R.id.adapter_item_type_video;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_video;
  }

  @NonNull @Override public ViewHolder getViewHolder(@NonNull View v) {
    return new ViewHolder(v);
  }

  @Override public void bindView(@NonNull ViewHolder holder, @NonNull List<Object> payloads) {
    super.bindView(holder, payloads);
    File file = video.getFile();
    Glide.with(holder.itemView.getContext()).load(file).centerCrop().into(holder.thumbnail);
    holder.name.setText(file.getName());
    holder.details.setText(details);
  }

  @Override public void unbindView(@NonNull ViewHolder holder) {
    super.unbindView(holder);
    Glide.clear(holder.thumbnail);
  }

  static final class ViewHolder extends RecyclerView.ViewHolder {
    final ImageView thumbnail;
    final TextView name;
    final TextView details;
    final View menu;

    ViewHolder(View view) {
      super(view);
      thumbnail = view.findViewById(R.id.image);
      name = view.findViewById(R.id.title);
      details = view.findViewById(R.id.subtitle);
      menu = view.findViewById(R.id.menu);
    }
  }
}
