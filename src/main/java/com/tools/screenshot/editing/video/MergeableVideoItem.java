/*
 * List item for one Video on the merge screen. It shows the video's thumbnail through the base
 * item and adds duration and file-size labels. Both labels are formatted once in the constructor,
 * with the duration read as milliseconds, so binding only copies strings into the holder's text
 * views.
 */
package com.tools.screenshot.editing.video;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import ab.utils.FileUtils;
import com.tools.screenshot.utils.TimeUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

final class MergeableVideoItem extends MergeableItem {

    final Video video;
    private final String durationText;
    private final String sizeText;

    MergeableVideoItem(ActionProvider actionProvider, Video video) {
        // The base item gets the video's file, so the thumbnail and the merge path both come from
        // it.
        super(actionProvider, video.getFile());
        this.video = video;
        this.durationText = TimeUtils.getReadableDuration(video.getDuration(), TimeUnit.MILLISECONDS);
        this.sizeText = FileUtils.size(video.getFile());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mergeable_video;
    }

    @Override
    public MergeableVideoItemViewHolder createViewHolder(View v) {
        // This override makes the base class's casts receive this holder subtype, whose duration
        // and size views bindItemView needs.
        return new MergeableVideoItemViewHolder(v);
    }

    static class MergeableVideoItemViewHolder extends MergeableItemViewHolder {

        @BindView(R.id.video_duration) TextView duration;
        @BindView(R.id.video_size) TextView size;

        MergeableVideoItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void bindItemView(MergeableItemViewHolder viewHolder, List<Object> payloads) {
        super.bindItemView(viewHolder, payloads);
        // The cast is valid because createViewHolder above is the only source of this item's
        // holders.
        MergeableVideoItemViewHolder vh = (MergeableVideoItemViewHolder) viewHolder;
        vh.duration.setText(durationText);
        vh.size.setText(sizeText);
    }

    @Override
    public void unbindItemView(MergeableItemViewHolder holder) {
        super.unbindItemView(holder);
        MergeableVideoItemViewHolder vh = (MergeableVideoItemViewHolder) holder;
        // The text is cleared on unbind so a recycled row shows no stale labels before its next
        // bind.
        vh.duration.setText(null);
        vh.size.setText(null);
    }
}
