/*
 * A Dagger module that supplies the navigation helpers as singletons: ExtrasGetter from the
 * DomainModel, IntentFactory from a Context, the settings and the shared intents factory, and
 * Navigator from that IntentFactory plus the video player's intent factory. The provider methods
 * are static, so they can be called without a module instance.
 */
package com.tools.screenshot.navigation;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class NavigationModule {

    @Provides
    @Singleton
    static ExtrasGetter provideExtrasGetter(DomainModel domainModel) {
        return new ExtrasGetter(domainModel);
    }

    @Provides
    @Singleton
    static IntentFactory provideIntentFactory(Context context,
        ScreenshotSettings settings, ab.utils.intents.IntentFactory commonIntentsFactory) {

        return new IntentFactory(context, settings, commonIntentsFactory);
    }

    @Provides
    @Singleton
    static Navigator provideNavigator(IntentFactory intentFactory,
        VideoPlayerIntentFactory playerIntentFactory) {

        return new Navigator(intentFactory, playerIntentFactory);
    }
}
