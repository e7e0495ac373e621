package com.tools.screenshot.monetization;

/**
 * What billing reported: whether purchases can be made and whether the user owns premium.
 */
public class BillingConfig {

    private final boolean purchaseSupported;
    private final boolean premiumUser;

    BillingConfig(boolean purchaseSupported, boolean premiumUser) {
        this.purchaseSupported = purchaseSupported;
        this.premiumUser = premiumUser;
    }

    public boolean isPurchaseSupported() {
        return purchaseSupported;
    }

    public boolean isPremiumUser() {
        return premiumUser;
    }

    @Override
    public String toString() {
        return "BillingConfig{purchaseSupported=" + purchaseSupported + ", premiumUser=" + premiumUser + '}';
    }
}
