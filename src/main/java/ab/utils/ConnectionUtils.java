/*
 * Reads the device's current Wi-Fi IP address from the WifiManager connection info and wraps its
 * integer form in an IPAddress, returning null when no connection info is available.
 */
package ab.utils;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresPermission;

public final class ConnectionUtils {
    private ConnectionUtils() {}

    @Nullable
    @RequiresPermission(Manifest.permission.ACCESS_WIFI_STATE)
    public static IPAddress getIpFromWifi(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        final WifiManager wifiManager =
            (WifiManager) applicationContext.getSystemService(Context.WIFI_SERVICE);
        final WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        IPAddress ipAddress = null;
        if (wifiInfo != null) {
            // The address is passed on as the raw int that WifiInfo reports, unconverted.
            final int intAddress = wifiInfo.getIpAddress();
            ipAddress = new IPAddress(intAddress);
        }

        return ipAddress;
    }
}
