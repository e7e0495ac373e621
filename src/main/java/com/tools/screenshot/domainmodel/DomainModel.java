/*
 * Declares the image and video operations that commands and screens call; DomainModelModule
 * provides the only binding of it shown, a DefaultDomainModel built over an ImageRepository and a
 * VideoLoader.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

/**
 * Repository of the app's images and videos: listing, saving, moving, deleting and the favorite
 * flags of images.
 */
public interface DomainModel {

    List<Image> getImages(String path);

    List<Image> getFavorites();

    /**
     * LoadUriCommand passes its uri here and returns the result unchanged.
     */
    Image getImage(Uri uri);

    Image createImage(Uri uri);

    boolean delete(Image image);

    void delete(Collection<Image> images);

    Image findImageAddedAfter(Context context, long time);

    Image save(Bitmap bitmap, Bitmap.CompressFormat compressFormat, File file) throws IOException;

    Image save(Bitmap bitmap, String name) throws IOException;

    Image save(Bitmap bitmap) throws IOException;

    /**
     * MoveImageCommand calls this with its input's from and to, and reports true only when this
     * returns without throwing.
     */
    void move(Image from, Image to) throws IOException;

    void markFavorite(Collection<Image> images);

    void unmarkFavorite(Collection<Image> images);

    boolean delete(Video video);

    boolean deleteVideo(Uri uri);

    void move(Video from, Video to) throws IOException;

    List<Video> getVideos(Context context, File dir);

    Video getVideo(Context context, Uri uri);

    Video createVideo(Context context, String path);
}
