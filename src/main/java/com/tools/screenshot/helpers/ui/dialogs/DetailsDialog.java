/*
 * Dialog listing the details of one image or video in a RecyclerView. Tapping a row copies its
 * value to the clipboard, shows a toast and logs an analytics event. The item must be set with
 * setImage or setVideo before the view is created, and the clipboard service is injected in
 * onCreate.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.doodle.common.utils.ClipboardService;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.listeners.OnClickListener;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import ab.utils.ToastUtils;

import javax.inject.Inject;

public class DetailsDialog extends DialogFragment implements OnClickListener<DetailItem> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    ClipboardService clipboardService;

    /**
     * Checked before video in onCreateView, so an image wins when both are set.
     */
    private Image image;

    private Video video;

    private Analytics analytics;

    @Override
    public boolean onClick(@NonNull View v, @NonNull IAdapter<DetailItem> adapter, @NonNull DetailItem item, int position) {
        clipboardService.copyText(item.label, item.value);
        ToastUtils.showShort(getActivity(), R.string.copied);
        // String.valueOf turns a null label into the text "null" instead of failing.
        analytics.logEvent("copy", String.valueOf(item.label));
        // Returning true marks the click as handled.
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(getActivity()).inject(this);
        // Both must be ready before any row can be clicked, since onClick uses them.
        analytics = AnalyticsFactory.create(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_details, container, false);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Lets the list skip measuring itself again when the adapter's contents change.
        recyclerView.setHasFixedSize(true);

        DetailsAdapter adapter = null;
        if (image != null) {
            adapter = new DetailsAdapter(getActivity(), image);
        } else if (video != null) {
            adapter = new DetailsAdapter(getActivity(), video);
        }
        if (adapter != null) {
            adapter.withOnClickListener(this);
        }
        // With neither item set the adapter is null and the list stays empty.
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setVideo(Video video) {
        this.video = video;
    }
}
