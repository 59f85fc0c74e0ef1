package settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import prefs.AppPreferences;

/**
 * Run for a high rating: records IS_RATED so the rating is not asked for again, then opens this
 * app's store page (in the store app, or in the browser when no store app is installed).
 */
public final class RateAppAction implements Function0<Unit> {
    public final Context context;

    public RateAppAction(Context context) {
        this.context = context;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Unit invoke() {
        AppPreferences.shareUtil.putValue(Boolean.TRUE, AppPreferences.IS_RATED);
        String id = this.context.getPackageName();
        try {
            open("market://details?id=" + id);
        } catch (ActivityNotFoundException e) {
            open("https://play.google.com/store/apps/details?id=" + id);
        }
        return Unit.INSTANCE;
    }

    private void open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(intent);
    }
}
