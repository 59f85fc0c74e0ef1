/*
 * A no-argument Kotlin callback that, each time it is invoked, opens the system details screen for
 * this app's own package.
 */
package permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens this app's settings screen, where a denied permission can still be granted.
 */
public final class DenyPermissionAction implements Function0<Unit> {
    public final Context context;

    public DenyPermissionAction(Context context) {
        this.context = context;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Unit invoke() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", this.context.getPackageName(), null));
        // The context may not be an activity, and starting an activity from any other context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
