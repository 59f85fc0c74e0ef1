/*
 * Static helpers that build an explicit intent for a service class. start uses
 * ContextCompat.startForegroundService, so the service must then call startForeground, and stop
 * uses Context.stopService.
 */
package launcher;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts and stops the app's edge services. */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void start(Context context, Class<?> service) {
        ContextCompat.startForegroundService(context, new Intent(context, service));
    }

    public static void stop(Context context, Class<?> service) {
        context.stopService(new Intent(context, service));
    }
}
