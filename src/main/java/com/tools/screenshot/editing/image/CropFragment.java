/*
 * Crop step of image editing, built on the cropper library's CropImageView. onCreate sets up
 * analytics and injects the view-model factory, and onViewCreated binds the image view and wires
 * the crop and rotate buttons to their listeners. onActivityCreated observes the activity's shared
 * EditViewModel through a CropImageObserver. getEditedBitmap hands the view's drawing cache back
 * to the editing flow.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.theartofdev.edmodo.cropper.CropImageView;
import com.tools.screenshot.R;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.analytics.AnalyticsFactory;
import com.tools.screenshot.di.AppComponentFactory;

import javax.inject.Inject;

import timber.log.Timber;

public class CropFragment extends EditFragment {

    @BindView(R.id.image_view)
    CropImageView cropImageView;

    EditViewModel viewModel;

    Analytics analytics;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    final Bitmap getEditedBitmap() {
        Bitmap croppedBitmap = null;
        try {
            croppedBitmap = cropImageView.getDrawingCache();
        } catch (Throwable t) {
            Timber.e(t);
        }
        return croppedBitmap;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so every edit fragment sees the same readyLiveData.
        viewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(EditViewModel.class);
        CropImageObserver cropImageObserver = new CropImageObserver(this);
        viewModel.readyLiveData
                .observe(this, cropImageObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = AnalyticsFactory.create(getActivity());
        // Injection must finish here, before onActivityCreated uses viewModelFactory.
        AppComponentFactory.create(getActivity()).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding sets cropImageView from R.id.image_view, and getEditedBitmap relies on it.
        ButterKnife.bind(this, view);
        view.findViewById(R.id.crop)
                .setOnClickListener(new CropClickListener(this));
        view.findViewById(R.id.rotate)
                .setOnClickListener(new RotateClickListener(this));
    }
}
