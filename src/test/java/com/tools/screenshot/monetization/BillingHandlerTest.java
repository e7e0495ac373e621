package com.tools.screenshot.monetization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import billing.stub.BillingService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * BillingHandler over the billing-service stand-in, which owns and sells nothing: the user is not
 * premium and a purchase fails, unless the test itself marks the product owned.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingHandlerTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own handler and fresh
     * callback fields.
     */
    private final BillingHandler handler = new BillingHandler(RuntimeEnvironment.getApplication());
    private BillingConfig config;
    /**
     * Boxed, so null means onBillingError was never called.
     */
    private Integer errorCode;
    private boolean becamePremium;

    @After
    public void tearDown() {
        BillingService.setOwned(MonetizationModule.SKU_PREMIUM, false);
    }

    @Test
    public void answersUnpaidAndPurchasesFail() {
        handler.setBillingListener(new Listener());
        handler.initialize();

        assertFalse(config.isPremiumUser());
        assertTrue(config.isPurchaseSupported());

        // The stub sells nothing, so buying the recorder SKU reports ITEM_UNAVAILABLE through
        // onBillingError and never calls onBecomingPremiumMember.
        handler.purchase(MonetizationModule.SKU_PREMIUM_RECORDER);
        assertEquals(Integer.valueOf(BillingService.ITEM_UNAVAILABLE), errorCode);
        assertFalse(becamePremium);
    }

    @Test
    public void ownedProductMakesThePremiumUser() {
        // Ownership must be set before initialize, which is when the handler builds the
        // BillingConfig it reports.
        BillingService.setOwned(MonetizationModule.SKU_PREMIUM, true);
        handler.setBillingListener(new Listener());
        handler.initialize();

        assertTrue(config.isPremiumUser());
        assertNull(errorCode);
    }

    /**
     * Writes each callback's argument into the enclosing test's fields; a later call overwrites an
     * earlier one.
     */
    private final class Listener implements BillingListener {
        @Override
        public void onBillingInitialized(@NonNull BillingConfig billingConfig) {
            config = billingConfig;
        }

        @Override
        public void onBillingError(int code, @Nullable Throwable error) {
            errorCode = code;
        }

        @Override
        public void onBecomingPremiumMember() {
            becamePremium = true;
        }
    }
}
