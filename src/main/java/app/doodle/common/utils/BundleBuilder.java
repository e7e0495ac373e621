package app.doodle.common.utils;

import android.os.Bundle;

/**
 * Fluent builder of a Bundle of strings.
 */
public class BundleBuilder {

    private final Bundle bundle = new Bundle();

    public BundleBuilder add(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
