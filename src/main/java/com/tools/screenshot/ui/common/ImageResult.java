package com.tools.screenshot.ui.common;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the lists of image paths a screen returns as added and deleted. A missing list reads as
 * empty.
 */
public class ImageResult {

    private final Intent data;

    public ImageResult(@NonNull Intent data) {
        this.data = data;
    }

    @NonNull
    public List<Image> getAdded() {
        return read("EXTRA_IMAGES_ADDED");
    }

    @NonNull
    public List<Image> getDeleted() {
        return read("EXTRA_IMAGES_DELETED");
    }

    private List<Image> read(String key) {
        List<Image> images = new ArrayList<>();
        ArrayList<String> paths = data.getStringArrayListExtra(key);
        if (paths != null) {
            for (String path : paths) {
                images.add(new Image(path));
            }
        }
        return images;
    }
}
