/*
 * Opens the image editor on a 40x20 PNG in the app's files directory, using the edit intent built
 * by the app's component, once with premium unowned and once owned through the billing stub, then
 * inspects the activity's billing observer and the banner view from the layout.
 */
package com.tools.screenshot.editing.image;

import static com.tools.screenshot.TestHelpers.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import billing.stub.BillingService;

import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.monetization.MonetizationModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * Premium job in the editor, opened with the intent the app sends (IntentFactory.edit): an unpaid
 * user's AdMob banner is requested (with no network it fails and stays hidden); a premium user's
 * is never requested.
 */
@RunWith(RobolectricTestRunner.class)
public class EditAdsTest {

    @After
    public void tearDown() {
        // Ownership is set through a static call on the billing stub, so it is cleared after each
        // test to keep the premium case from reaching later tests.
        BillingService.setOwned(MonetizationModule.SKU_PREMIUM_RECORDER, false);
    }

    private static EditActivity openEditor() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = png(new File(context.getFilesDir(), "shot.png"), 40, 20);
        EditActivity activity = Robolectric.buildActivity(EditActivity.class,
                AppComponentFactory.create(context).intentFactory().edit(new Image(file.getAbsolutePath())))
                .setup().get();
        // Runs the work posted during setup, such as the billing answer and any ad request it
        // leads to, before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static BillingObserver billingObserver(EditActivity activity) {
        // Reads the activity's private billingObserver field by reflection.
        return ReflectionHelpers.getField(activity, "billingObserver");
    }

    @Test
    public void unpaidUserGetsABannerRequest() throws Exception {
        EditActivity activity = openEditor();

        AdView banner = activity.findViewById(R.id.ad_view);
        // The observer holding the layout's own banner shows the banner was handed over for an
        // unpaid user.
        assertSame(banner, billingObserver(activity).adView);
        assertNotNull("the request was made with the app's listener", banner.getAdListener());
        assertEquals("no ad loaded, so the banner stays hidden", View.GONE, banner.getVisibility());
    }

    @Test
    public void premiumUserGetsNoBanner() throws Exception {
        // Set before the editor opens, so the billing answer given at setup already reports
        // premium.
        BillingService.setOwned(MonetizationModule.SKU_PREMIUM_RECORDER, true);

        EditActivity activity = openEditor();

        // A null adView on the observer and no listener on the banner together show no request was
        // made.
        assertNull(billingObserver(activity).adView);
        assertNull(((AdView) activity.findViewById(R.id.ad_view)).getAdListener());
    }
}
