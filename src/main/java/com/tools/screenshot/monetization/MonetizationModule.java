package com.tools.screenshot.monetization;

import com.tools.screenshot.main.DeviceConfig;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Provides the premium product offered on this device: with the screen recorder where the device
 * can record, without it elsewhere.
 */
@dagger.Module
public class MonetizationModule {

    public static final String SKU = "SKU";
    public static final String SKU_PREMIUM = "premium";
    public static final String SKU_PREMIUM_RECORDER = "premium_recorder";

    @Provides
    @Singleton
    @Named(SKU)
    String sku(DeviceConfig deviceConfig) {
        return deviceConfig.canRecord() ? SKU_PREMIUM_RECORDER : SKU_PREMIUM;
    }
}
