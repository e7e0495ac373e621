/*
 * On click, crops the image in the crop view and shows the result there; when it differs from the
 * view model's bitmap, it stores it and updates save state and readiness.
 */
package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;
import android.view.View;

import com.tools.screenshot.R;
import ab.utils.ToastUtils;

import timber.log.Timber;

final class CropClickListener implements View.OnClickListener {
    private final CropFragment fragment;

    CropClickListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        Bitmap croppedImage;
        // A failing crop shows a toast, is logged and leaves croppedImage null, so the view and
        // view model are not touched.
        try {
            croppedImage = fragment.cropImageView.getCroppedImage();
        } catch (Exception e) {
            ToastUtils.showShort(fragment.getActivity(), R.string.get_crop_failed_msg);
            Timber.e(e);
            croppedImage = null;
        }

        if (croppedImage != null) {
            fragment.cropImageView.setImageBitmap(croppedImage);
            EditViewModel viewModel = fragment.viewModel;
            // Reference comparison, so getting back the very same bitmap object changes nothing.
            if (viewModel.bitmap != croppedImage) {
                viewModel.setBitmap(croppedImage);
                viewModel.postSaveComplete();
                viewModel.readyLiveData.setValue(true);
            }
        }

        // Logged whether or not the crop succeeded.
        fragment.analytics.logEvent("crop", "image");
    }
}
