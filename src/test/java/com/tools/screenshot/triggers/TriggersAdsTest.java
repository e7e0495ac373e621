package com.tools.screenshot.triggers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import billing.stub.BillingService;

import com.tools.screenshot.R;
import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.monetization.MonetizationModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * Premium job on the launcher's triggers screen: the billing stand-in answers unpaid, so the ad
 * chain runs (Facebook native ad; with no network it reports an error, then the Flurry stand-in
 * reports no fill, then the AdMob banner is requested). A test's own purchase record hides them.
 */
@RunWith(RobolectricTestRunner.class)
public class TriggersAdsTest {

    @After
    public void tearDown() {
        BillingService.setOwned(MonetizationModule.SKU_PREMIUM_RECORDER, false);
    }

    private static TriggersAdLoader openTriggers() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TriggersFragment fragment = (TriggersFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        return ReflectionHelpers.getField(fragment, "lifecycleHelper");
    }

    @Test
    public void unpaidUserGetsTheAdChainDownToTheBanner() throws Exception {
        TriggersAdLoader loader = openTriggers();

        assertNotNull("Facebook native ad requested", loader.nativeAd);
        // the Facebook SDK fails on its own threads without a network, then posts its error
        for (int i = 0; i < 100 && loader.adView == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        assertNotNull("Flurry fallback after the Facebook error", loader.flurryAd);
        assertNotNull("AdMob banner after the Flurry error", loader.adView);
    }

    @Test
    public void premiumUserGetsNoAd() {
        BillingService.setOwned(MonetizationModule.SKU_PREMIUM_RECORDER, true);

        TriggersAdLoader loader = openTriggers();

        assertNull(loader.nativeAd);
        assertNull(loader.flurryAd);
        assertNull(loader.adView);
    }
}
