package com.tools.screenshot.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;

import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;

import javax.inject.Inject;

/**
 * The main screen's view model: the billing state of BillingViewModel, and what the device can do.
 * It owns the root screenshoter and shuts its executor down when cleared.
 */
public class MainViewModel extends BillingViewModel {

    private final MutableLiveData<DeviceConfig> deviceConfigLiveData = new MutableLiveData<>();

    private final RootedDevicedScreenshoter rootedDevicedScreenshoter;

    @Inject
    public MainViewModel(Context context, DeviceConfig deviceConfig,
                         RootedDevicedScreenshoter rootedDevicedScreenshoter, BillingHandler billingHandler) {
        super(context, billingHandler);
        this.rootedDevicedScreenshoter = rootedDevicedScreenshoter;
        deviceConfigLiveData.setValue(deviceConfig);
    }

    public LiveData<DeviceConfig> getDeviceConfig() {
        return deviceConfigLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        rootedDevicedScreenshoter.destroy();
    }
}
