/*
 * Runs one Callable on a background thread behind a progress dialog, then shows a failure view or
 * a success view with a thumbnail and share button for an image or video. execute builds a
 * non-cancelable instance, onActivityCreated starts the task once, and ResultContinuation calls
 * showResult on the UI thread. The fragment is retained, so after a configuration change the same
 * task is reused and a finished one is shown at once. On dismissal, DismissFinisher finishes the
 * activity if the result succeeded.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import app.doodle.common.bolts.TaskUtils;

import bolts.Continuation;
import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.utils.ImageUtils;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import timber.log.Timber;

public class TaskExecutorDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.view_progress)
    View viewProgress;

    @BindView(R.id.view_success)
    ViewGroup viewGroupSuccess;

    @BindView(R.id.view_failed)
    ViewGroup viewGroupFailed;

    @BindView(R.id.container_image)
    View containerImage;

    @BindView(R.id.image_view)
    ImageView image;

    @BindView(R.id.play_arrow)
    View viewPlayArrow;

    @BindView(R.id.icon_result)
    ImageView iconResult;

    @BindView(R.id.share)
    Button share;

    @Inject
    VideoActionHandler videoActionHandler;

    @Inject
    Navigator navigator;

    /**
     * Registered on the task; it routes the result to showResult.
     */
    private final Continuation<OperationResult, Void> continuation = new ResultContinuation(this);

    private Callable<OperationResult> callable;

    /**
     * Package-visible so DismissFinisher can inspect it; null until onActivityCreated first runs.
     */
    @Nullable
    Task<OperationResult> task;

    /**
     * Receives every dismissal forwarded from onDismiss.
     */
    @Nullable
    private DialogInterface.OnDismissListener dismissListener = new DismissFinisher(this);

    /**
     * The tag carries the Image or Video, so onClick can tell what to share or play.
     */
    private void setViewTags(Object tag) {
        containerImage.setTag(tag);
        share.setTag(tag);
    }

    public static OperationResult createImageResult(Image image) {
        return new ImageResult(image);
    }

    public static OperationResult createVideoResult(Video video) {
        return new VideoResult(video);
    }

    public static void execute(Activity activity, Callable<OperationResult> callable) {
        TaskExecutorDialog dialog = new TaskExecutorDialog();
        // Back and outside taps cannot dismiss it while the task runs; showResult makes it
        // cancelable again.
        dialog.setCancelable(false);
        dialog.setCallable(callable);
        dialog.show(activity.getFragmentManager(), null);
    }

    final void showResult(OperationResult result) {
        // A null result counts as failure.
        setCancelable(true);
        viewProgress.setVisibility(View.GONE);

        if (result != null && result.isSuccess()) {
            viewGroupSuccess.setVisibility(View.VISIBLE);

            File dataFile = null;
            if (result instanceof ImageResult) {
                setViewTags(((ImageResult) result).image);
                // An Image is used directly as a File, while a video gives its file through
                // getFile.
                dataFile = ((ImageResult) result).image;
                viewPlayArrow.setVisibility(View.GONE);
            } else if (result instanceof VideoResult) {
                setViewTags(((VideoResult) result).video);
                dataFile = ((VideoResult) result).video.getFile();
            }

            if (dataFile == null) {
                // A successful result of another OperationResult type gets the success view with
                // no thumbnail or share button.
                Timber.d("result is not of image or video type");
            } else {
                Glide.with(this)
                        .load(dataFile)
                        .centerCrop()
                        .into(image);
                containerImage.setVisibility(View.VISIBLE);
                containerImage.setOnClickListener(this);

                share.setVisibility(View.VISIBLE);
                share.setOnClickListener(this);
            }
        } else {
            viewGroupFailed.setVisibility(View.VISIBLE);
        }
    }

    public TaskExecutorDialog() {
        super();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only the first call starts the task; after a configuration change the retained task is
        // reused.
        if (task == null) {
            task = Task.callInBackground(callable);
            task.continueWith(continuation, Task.UI_THREAD_EXECUTOR);
        } else {
            // An unfinished task needs nothing here, since its continuation still calls showResult
            // when it completes.
            if (task.isCompleted()) {
                showResult(TaskUtils.getResult(task));
            }
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        Image image = tag instanceof Image ? (Image) tag : null;
        Video video = tag instanceof Video ? (Video) tag : null;

        switch (v.getId()) {
            case R.id.share:
                if (image != null) {
                    ImageUtils.share(getActivity(), image, false);
                } else if (video != null) {
                    videoActionHandler.share(getActivity(), video);
                }
                break;

            case R.id.container_image:
                // Tapping the thumbnail plays a video; for an image it does nothing.
                if (video != null) {
                    navigator.play(getActivity(), video);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps task and callable alive across activity recreation, which onActivityCreated relies
        // on.
        setRetainInstance(true);
        AppComponentFactory.create(getActivity()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_task_executor, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // A retained fragment is not destroyed on configuration changes, so this runs only when it
        // goes away for good.
        this.callable = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();
        if (dialog != null && getRetainInstance()) {
            // Clearing the dismiss message keeps a retained dialog from being dismissed, and the
            // fragment removed, when its view is torn down on rotation.
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base class handles the dismissal first; the listener then decides whether to finish
        // the activity.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setCallable(Callable<OperationResult> callable) {
        this.callable = callable;
    }

    private static final class ImageResult implements OperationResult {

        final Image image;

        ImageResult(Image image) {
            this.image = image;
        }

        @Override
        public final boolean isSuccess() {
            // Success means an image was produced; createImageResult(null) reports failure.
            return image != null;
        }
    }

    private static final class VideoResult implements OperationResult {

        final Video video;

        VideoResult(Video video) {
            this.video = video;
        }

        @Override
        public final boolean isSuccess() {
            return video != null;
        }
    }

    /**
     * Outcome of the background Callable; only ImageResult and VideoResult get a thumbnail and
     * share button.
     */
    public interface OperationResult {

        boolean isSuccess();
    }
}
