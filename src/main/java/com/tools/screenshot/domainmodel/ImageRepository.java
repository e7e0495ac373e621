/*
 * Manages image files for the domain model. It resolves URIs to existing images, writes bitmaps
 * and then has the media scanner index them, keeps the favorites table in step with those flags,
 * and purges deleted paths from the media store, the scanner observer and the favorites table.
 * DefaultDomainModel reaches the database, path resolver, scanner and file generator directly
 * through their package-private fields.
 */
package com.tools.screenshot.domainmodel;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;
import com.tools.screenshot.ui.settings.FileGenerator;
import ab.utils.CharSequenceUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Locale;

import timber.log.Timber;

final class ImageRepository {

    /**
     * Extensions are matched as suffixes of the whole path, so both Shot.PNG and a.jpeg match.
     */
    private static final String[] IMAGE_EXTENSIONS = new String[]{"png", "jpg", "jpeg"};

    static final Predicate<File> IMAGE_FILTER = file -> isImageFile(file);

    static final boolean isImageFile(File file) {
        boolean isImage = false;
        for (String ext : IMAGE_EXTENSIONS) {
            ext = ext.toLowerCase(Locale.ENGLISH);
            // Locale.ENGLISH keeps the lowercasing independent of the device locale.
            boolean p = file.getAbsolutePath().toLowerCase(Locale.ENGLISH).endsWith(ext);
            if (p) {
                isImage = true;
                break;
            }
        }
        return isImage;
    }

    final FavoritesDatabase database;
    private final FileHelper fileHelper;
    final ContentPathResolver pathResolver;
    final MediaScanner scanner;
    private final ImageSaveSettings settings;
    final FileGenerator fileGenerator;

    ImageRepository(FileHelper fileHelper, FavoritesDatabase database, ContentPathResolver pathResolver, MediaScanner scanner, ImageSaveSettings settings, FileGenerator fileGenerator) {
        this.fileHelper = fileHelper;
        this.database = database;
        this.pathResolver = pathResolver;
        this.scanner = scanner;
        this.settings = settings;
        this.fileGenerator = fileGenerator;
    }

    @Nullable
    final Image resolveImage(Uri uri) {
        Image image = null;

        String scheme = uri.getScheme();
        if ("file".equals(scheme)) {
            image = new Image(FileHelper.toFile(uri));
        } else if ("content".equals(scheme)) {
            String path = pathResolver.queryPath(uri);
            if (!CharSequenceUtils.isEmpty(path))
                image = new Image(path);
        }
        if (image == null || !image.exists()) {
            image = null;
        }
        return image;
    }

    static final File asFile(Image image) {
        return image;
    }

    @Nullable
    final Image saveBitmap(Bitmap bitmap, Bitmap.CompressFormat compressFormat, Image image) throws IOException {
        // The image is scanned only when writeBitmap reports success. Otherwise the result is
        // null.
        return ImageSaveSettings.writeBitmap(bitmap, compressFormat, image) ? scanImage(image) : null;
    }

    @Nullable
    final Image saveBitmapWithDefaultFormat(Bitmap bitmap, Image image) throws IOException {
        // The compress format comes from the saved preferences.
        return ImageSaveSettings.writeBitmap(bitmap, settings.preferences.compressFormat(), image) ? scanImage(image) : null;
    }

    final void setFavorites(boolean fav, Collection<Image> images) {
        // Marking opens the database with getWritableDatabase, so an open failure propagates.
        // Unmarking uses openWritable and does nothing when that returns null.
        if (fav) {
            if (images != null && !images.isEmpty()) {
                SQLiteDatabase writableDatabase = database.getWritableDatabase();
                try {
                    for (Image image : images) {
                        FavoritesDatabase.syncFavorite(writableDatabase, image);
                    }
                } finally {
                    if (writableDatabase != null) {
                        writableDatabase.close();
                    }
                }
            }
        } else {
            if (images != null && !images.isEmpty()) {
                SQLiteDatabase db = database.openWritable();
                if (db != null) {
                    try {
                        for (Image image : images) {
                            // an image stays a favorite unless its row was actually removed
                            boolean isFavorite;
                            try {
                                isFavorite = FavoritesDatabase.isFavorite(db, image.getAbsolutePath());
                                if (isFavorite) {
                                    // Example: a favorite whose single row is removed gets false.
                                    // An image with no favorite row stays false.
                                    isFavorite = !FavoritesDatabase.removeFavorite(db, image.getAbsolutePath());
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                                isFavorite = true;
                            }
                            image.setIsFavorite(isFavorite);
                        }
                    } finally {
                        db.close();
                    }
                }
            }
        }
    }

    /**
     * Removal order: the media store row is deleted by path, the scanner observer is told to
     * ignore the path, and the external images entry is removed if the path is non-empty. Last,
     * the favorites row is deleted on a new connection that withDatabase closes.
     */
    final void removePath(String path) {
        pathResolver.deleteByPath(path);
        scanner.observer.ignore(path);
        if (CharSequenceUtils.isEmpty(path)) {
            Timber.e("path is empty");
        } else {
            scanner.remove(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
        }
        DeleteFavoriteTask task = new DeleteFavoriteTask(database, path);
        // openWritable may return null. deleteFavorite then catches the failure, logs it and
        // returns false.
        FavoritesDatabase.withDatabase(database.openWritable(), task);
    }

    @NonNull
    @DebugLog
    final Image scanImage(Image image) {
        // Returns the same image so save paths can hand it back directly.
        scanner.scan(image.getAbsolutePath());
        return image;
    }


}
