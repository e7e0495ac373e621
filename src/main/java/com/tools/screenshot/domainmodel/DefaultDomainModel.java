/*
 * Carries out the image and video operations of the domain model by combining an image repository
 * with a video loader. Listings read directory children through FileHelper filters, and images
 * then get their favorite flags from the favorites table. Writes and moves change the disk first
 * and then update the media store scanner and the favorites rows. Deletions update the indexes
 * only for files that were actually removed. Many methods turn null input into a null, false or
 * empty result instead of throwing.
 */
package com.tools.screenshot.domainmodel;

import ab.utils.CollectionUtils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import ab.utils.CharSequenceUtils;

import hugo.weaving.DebugLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;

final class DefaultDomainModel implements DomainModel {

    private final ImageRepository imageStore;
    private final VideoLoader videoStore;

    @Override
    @NonNull
    public final List<Image> getImages(@Nullable String path) {
        // A null or empty path returns this empty list without touching the disk.
        List<Image> images = new LinkedList<>();
        if (!CharSequenceUtils.isEmpty(path)) {
            // Only direct children whose path ends in png, jpg or jpeg (ignoring case) are listed,
            // and each is wrapped as an Image.
            images = CollectionUtils.listFromArray(FileHelper.listFilesMatching(new File(path), ImageRepository.IMAGE_FILTER), Image::new);
            // refreshFavorites is declared to need at least one image, hence this guard. It opens
            // the database once for the whole batch.
            if (!CollectionUtils.isEmpty(images))
                imageStore.database.refreshFavorites(images);
        }
        return images;
    }

    @Override
    @NonNull
    public final List<Image> getFavorites() {
        return imageStore.database.getFavorites();
    }

    @Override
    @Nullable
    public final Image getImage(@Nullable Uri uri) {
        // resolveImage returns null for schemes other than file and content, and also when the
        // resolved file does not exist on disk.
        return uri != null ? imageStore.resolveImage(uri) : null;
    }

    @Override
    @Nullable
    public final Image createImage(@Nullable Uri uri) {
        Image image = null;
        if (uri != null) {
            image = imageStore.resolveImage(uri);
            // The media scanner is asked to index the file only when the URI resolved to an
            // existing image.
            if (image != null)
                imageStore.scanner.scan(image.getAbsolutePath());
        }
        return image;
    }

    @Override
    public final boolean delete(@Nullable Image image) {
        if (image != null) {
            // deleteQuietly returns false instead of throwing, so a failed delete leaves the media
            // store entry and the favorites row in place.
            boolean deleted = FileUtils.deleteQuietly(image);
            if (deleted)
                imageStore.removePath(image.getAbsolutePath());
            return deleted;
        }
        return false;
    }

    @Override
    public final void delete(@Nullable Collection<Image> image) {
        if (!CollectionUtils.isEmpty(image)) {
            // asFile returns the Image itself, since an Image is a File, so this only changes the
            // element type.
            Collection<File> files = CollectionUtils.convert(image, ImageRepository::asFile);
            List<File> deleted = new ArrayList<>();
            // The list of failed files is thrown away. Only the paths of files that were really
            // deleted are purged below.
            FileHelper.deleteFiles(files, deleted, new ArrayList<>());
            if (!CollectionUtils.isEmpty(deleted)) {
                for (File file : deleted) {
                    imageStore.removePath(file.getAbsolutePath());
                }
            }
        }
    }

    @Override
    @Nullable
    public final Image findImageAddedAfter(Context context, long time) {
        Image image = null;
        if (context != null) {
            // Milliseconds are cut down to whole seconds before the lookup, so 1999 ms becomes 1
            // s.
            String path = imageStore.pathResolver.findPathAddedAfter(context, TimeUnit.MILLISECONDS.toSeconds(time));
            if (!CharSequenceUtils.isEmpty(path))
                image = new Image(path);
        }
        return image;
    }

    @Override
    @Nullable
    public final Image save(@Nullable Bitmap bitmap, @Nullable Bitmap.CompressFormat compressFormat, @Nullable File file) throws IOException {
        Image out = null;
        if (bitmap != null) {
            // Cases: with no format and no file, a generated file gets the preferred format. With
            // no format and a file, the given file gets the preferred format. With a format and no
            // file, a generated file gets that format. With both, both are used as given.
            if (compressFormat == null) {
                out = file == null ? save(bitmap) : imageStore.saveBitmapWithDefaultFormat(bitmap, new Image(file));
            } else {
                if (file == null) {
                    out = imageStore.saveBitmap(bitmap, compressFormat, imageStore.fileGenerator.generateImageFile());
                } else {
                    out = imageStore.saveBitmap(bitmap, compressFormat, new Image(file));
                }
            }
        }
        return out;
    }

    @Override
    @Nullable
    public final Image save(@Nullable Bitmap bitmap, @Nullable String name) throws IOException  {
        Image out = null;
        if (bitmap != null) {
            // An empty name falls back to a fully generated file. Otherwise the name is passed to
            // the generator as a File.
            if (CharSequenceUtils.isEmpty(name)) {
                out = save(bitmap);
            } else {
                out = imageStore.saveBitmapWithDefaultFormat(bitmap, imageStore.fileGenerator.generateImageFile(new File(name)));
            }
        }
        return out;
    }

    @Override
    @Nullable
    @DebugLog
    public final Image save(@NonNull Bitmap bitmap) throws IOException {
        // The repository writes with the format from preferences, scans the file only when the
        // write succeeded, and returns null otherwise.
        return imageStore.saveBitmapWithDefaultFormat(bitmap, imageStore.fileGenerator.generateImageFile());
    }

    @Override
    public final void move(@Nullable Image from, @Nullable Image to) throws IOException {
        // If the move throws, for example because Commons IO finds the destination already exists,
        // no index or favorite state is changed.
        FileUtils.moveFile(from, to);
        imageStore.removePath(from.getAbsolutePath());
        // removePath has already deleted the old favorites row, but the in-memory flag on from is
        // unchanged, so it decides whether the favorite status carries over to the destination.
        if (from.isFavorite()) {
            SQLiteDatabase database = imageStore.database.openWritable();
            if (database == null)
                throw new RuntimeException("could not find DB for transaction");
            // The removal of the old row and the sync of the new one commit together. The finally
            // block ends the transaction and closes the connection even if one of them throws.
            database.beginTransaction();
            try {
                FavoritesDatabase.removeFavorite(database, from.getAbsolutePath());
                FavoritesDatabase.syncFavorite(database, to);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
                database.close();
            }
        }

        // The destination path is scanned so the media store indexes the file at its new location.
        imageStore.scanImage(to);
    }

    @Override
    public final void markFavorite(Collection<Image> images) {
        imageStore.setFavorites(true, images);
    }

    @Override
    public final void unmarkFavorite(Collection<Image> images) {
        imageStore.setFavorites(false, images);
    }

    @Override
    public final boolean delete(@Nullable Video video) {
        return video != null && videoStore.deleteVideo(video.getFile());
    }

    @Override
    public final boolean deleteVideo(@Nullable Uri uri) {
        if (uri != null) {
            String scheme = uri.getScheme();
            boolean deleted;
            // For content URIs, rows are deleted through the resolver, and the method reports true
            // whenever that call returns normally.
            if ("content".equals(scheme)) {
                ContentResolverHelper helper = videoStore.contentLoader;
                ContentResolverHelper.checkContentUri(uri);
                helper.deleteRows(uri, null, null);
                deleted = true;
            } else if ("file".equals(scheme)) {
                // For file URIs, the path is converted to a File and deletion is left to the video
                // loader.
                deleted = videoStore.deleteVideo(FileHelper.toFile(uri));
            } else {
                // Other schemes are not handled and report false.
                deleted = false;
            }
            return deleted;
        }
        return false;
    }

    @Override
    public final void move(@Nullable Video from, @Nullable Video to) throws IOException {
        FileUtils.moveFile(from.getFile(), to.getFile());
        // The old path is rescanned and the new one scanned, so the media store reflects the move
        // on both sides.
        videoStore.rescanPath(from.getFile().getAbsolutePath());
        videoStore.scanner.scan(to.getFile().getAbsolutePath());
    }

    @Override
    @NonNull
    @DebugLog
    public final List<Video> getVideos(@Nullable Context context, @Nullable File dir) {
        List<Video> videos = new ArrayList<>();
        if (context != null && dir != null) {
            File[] files = FileHelper.listFilesMatching(dir, VideoLoader.MP4_FILTER);
            // listFiles returns null when dir is not a readable directory, which is why null and
            // empty are both checked.
            if (files != null && files.length > 0) {
                // Each mp4 match is loaded through its file URI.
                videos = CollectionUtils.listFromArray(files, file -> videoStore.loadVideo(Uri.fromFile(file)));
                CollectionUtils.omitNulls(videos);
            }
        }
        return videos;
    }

    @Override
    @Nullable
    public final Video getVideo(@Nullable Context context, @Nullable Uri uri) {
        Video video = null;
        if (context != null && uri != null)
            video = videoStore.loadVideo(uri);
        return video;
    }

    @Override
    @Nullable
    public final Video createVideo(@Nullable Context context, @Nullable String dir) {
        Video video = null;
        if (context != null && !CharSequenceUtils.isEmpty(dir)) {
            // Here dir is treated as the path of a single video file: it is loaded by file URI and
            // scanned only when loading succeeded.
            video = videoStore.loadVideo(Uri.fromFile(new File(dir)));
            if (video != null)
                videoStore.scanner.scan(dir);
        }
        return video;
    }

    DefaultDomainModel(ImageRepository imageStore, VideoLoader videoStore) {
        this.imageStore = imageStore;
        this.videoStore = videoStore;
    }



}
