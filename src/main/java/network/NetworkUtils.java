/*
 * Reports whether the active network offers internet access by asking the platform's connectivity
 * service for that network's capabilities.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

/** Connectivity check. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities, as when no network is active, count as not connected.
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
