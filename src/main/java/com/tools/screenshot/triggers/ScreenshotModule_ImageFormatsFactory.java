/*
 * Dagger factory for the singleton image-format array. `get` calls the static module method with a
 * context from the provider and never uses the stored module instance. The result is checked for
 * null, so a null array from the resource lookup throws with the given message instead of being
 * injected.
 */
package com.tools.screenshot.triggers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_ImageFormatsFactory implements Factory<String[]> {
    private final ScreenshotModule module;
    private final Provider<Context> contextProvider;

    public ScreenshotModule_ImageFormatsFactory(ScreenshotModule module,
            Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public final String[] get() {
        return Preconditions.checkNotNull(ScreenshotModule.getImageFormats(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<String[]> create(ScreenshotModule module,
            Provider<Context> contextProvider) {
        return new ScreenshotModule_ImageFormatsFactory(module, contextProvider);
    }

    /**
     * Proxies {@link ScreenshotModule#getImageFormats(Context)}.
     */
    public static String[] proxyImageFormats(ScreenshotModule instance, Context context) {
        // The instance argument is ignored because the provider method is static.
        return ScreenshotModule.getImageFormats(context);
    }
}
