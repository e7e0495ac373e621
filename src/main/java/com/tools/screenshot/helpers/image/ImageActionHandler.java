package com.tools.screenshot.helpers.image;

import android.support.annotation.NonNull;

import bolts.Task;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Image actions that touch files, run on the Bolts background executor so that callers on the UI
 * thread or in a receiver are not blocked.
 */
public class ImageActionHandler {

    private final DomainModel domainModel;

    public ImageActionHandler(DomainModel domainModel) {
        this.domainModel = domainModel;
    }

    /**
     * Deletes the file together with its index and favourite entries.
     */
    public Task<Boolean> delete(@NonNull final Image image) {
        return Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return domainModel.delete(image);
            }
        });
    }

    /**
     * The collection is copied, so the caller may change it afterwards.
     */
    public Task<Void> delete(@NonNull Collection<Image> images) {
        final Collection<Image> copy = new ArrayList<>(images);
        return Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                domainModel.delete(copy);
                return null;
            }
        });
    }
}
