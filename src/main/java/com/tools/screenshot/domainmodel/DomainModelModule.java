/*
 * Each @Provides method is @Singleton, so a component that honours the scope builds one FileHelper
 * and one MediaScanner and hands the same objects to both ImageRepository and VideoLoader. Context
 * reaches FavoritesDatabase, ContentPathResolver, MediaScanner and ExternalVideoLoader;
 * ScreenshotSettings feeds ImageSaveSettings, and ScreenshotManager feeds MediaScanner.
 * FileGenerator and SafeMediaMetadataRetriever.Factory must be bound elsewhere in the same
 * component.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Builds the image and video stores behind DomainModel.
 */
@dagger.Module
public class DomainModelModule {

    @Provides
    @Singleton
    FileHelper fileDao() {
        return new FileHelper();
    }

    @Provides
    @Singleton
    FavoritesDatabase dbDao(Context context) {
        return new FavoritesDatabase(context);
    }

    @Provides
    @Singleton
    ContentPathResolver imagesMediaStoreDao(Context context) {
        return new ContentPathResolver(context);
    }

    /**
     * One scanner serves both repositories, so image and video writes update the media store
     * through the same Context and screenshot manager.
     */
    @Provides
    @Singleton
    MediaScanner mediaScanner(Context context, ScreenshotManager screenshotManager) {
        return new MediaScanner(context, screenshotManager);
    }

    @Provides
    @Singleton
    ImageSaveSettings bitmapDao(ScreenshotSettings screenshotSettings) {
        return new ImageSaveSettings(screenshotSettings);
    }

    /**
     * Argument order here must match the ImageRepository constructor, since the module passes them
     * straight through.
     */
    @Provides
    @Singleton
    ImageRepository imageDao(FileHelper fileDao, FavoritesDatabase dbDao, ContentPathResolver imagesMediaStoreDao,
                             MediaScanner mediaScanner, ImageSaveSettings bitmapDao, FileGenerator fileGenerator) {
        return new ImageRepository(fileDao, dbDao, imagesMediaStoreDao, mediaScanner, bitmapDao, fileGenerator);
    }

    @Provides
    @Singleton
    ExternalVideoLoader videoMediaStoreDao(Context context) {
        return new ExternalVideoLoader(context);
    }

    @Provides
    @Singleton
    VideoLoader videoDao(FileHelper fileDao, ExternalVideoLoader videoMediaStoreDao, MediaScanner mediaScanner,
                         SafeMediaMetadataRetriever.Factory retrieverFactory) {
        return new VideoLoader(fileDao, videoMediaStoreDao, mediaScanner, retrieverFactory);
    }

    /**
     * Combines the image and video repositories behind the single DomainModel interface that the
     * commands take.
     */
    @Provides
    @Singleton
    DomainModel domainModel(ImageRepository imageDao, VideoLoader videoDao) {
        return new DefaultDomainModel(imageDao, videoDao);
    }
}
