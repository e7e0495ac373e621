/*
 * Base for edit screens that scale the loaded image to fit a container view. onCreate injects
 * dependencies, and onActivityCreated then gets the activity-scoped EditViewModel and passes its
 * ready and error events to an AutoScaleLayoutObserver. Once layout gives the container a size,
 * onGlobalLayout starts one background resize to that width and height and observes the result
 * with a ResultObserver. Subclasses implement consume to receive the resized bitmap. Because the
 * view model belongs to the activity, its loadingLiveData outlives a recreated fragment.
 */
package com.tools.screenshot.editing.image;

import ab.preferences.ISharedPreferences;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewTreeObserver;

import app.doodle.common.bolts.ExceptionLoggerContinuation;
import app.doodle.common.utils.ViewUtils;

import bolts.Task;

import com.tools.screenshot.di.AppComponentFactory;

import javax.inject.Inject;

public abstract class AbstractAutoScaleEditImageFragment extends EditFragment implements ViewTreeObserver.OnGlobalLayoutListener {
    EditViewModel viewModel;
    @Inject
    ISharedPreferences preferences;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @NonNull
    abstract View getContainerView();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(EditViewModel.class);
        AutoScaleLayoutObserver layoutObserver = new AutoScaleLayoutObserver(this);
        viewModel.readyLiveData.observe(this, layoutObserver);
        viewModel.errorLiveData.observe(this, layoutObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponentFactory.create(getActivity()).inject(this);
    }

    @Override
    public void onGlobalLayout() {
        View root = getContainerView();
        // The listener is removed first, so the size is read once for each registration and not on
        // every later layout pass.
        ViewUtils.removeGlobalLayoutListener(root, this);
        int width = root.getWidth();
        int height = root.getHeight();
        // The background work is started only once; later layouts reuse its live data
        if (viewModel.loadingLiveData == null) {
            viewModel.loadingLiveData = new MutableLiveData<>();
            Task.callInBackground(new ResizeBitmapTask(viewModel, width, height))
                    .continueWith(new ExceptionLoggerContinuation());
        }
        viewModel.loadingLiveData
                .observe(this, new ResultObserver(this));
    }

    abstract void consume(Bitmap bitmap);
}
