package billing.stub;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for a store's billing service, which this build has none of. It sells nothing: a
 * purchase answers ITEM_UNAVAILABLE, and the user owns no product unless a test's own call to
 * setOwned says so.
 */
public final class BillingService {

    public static final int OK = 0;
    public static final int ITEM_UNAVAILABLE = 4;

    private static final Set<String> owned = new HashSet<>();

    private BillingService() {
    }

    public static synchronized Set<String> getOwnedProducts() {
        return new HashSet<>(owned);
    }

    /**
     * There is no store to buy from, so no purchase ever completes.
     */
    public static int purchase(String sku) {
        return ITEM_UNAVAILABLE;
    }

    /**
     * For tests only: marks a product as owned, or as not owned.
     */
    public static synchronized void setOwned(String sku, boolean isOwned) {
        if (isOwned) {
            owned.add(sku);
        } else {
            owned.remove(sku);
        }
    }
}
