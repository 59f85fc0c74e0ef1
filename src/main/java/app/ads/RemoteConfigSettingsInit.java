/*
 * A Kotlin function object, used through its single INSTANCE, that configures a
 * FirebaseRemoteConfigSettings builder by setting the minimum fetch interval to 3600 seconds,
 * which is one hour.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoteConfigSettingsInit extends Lambda implements Function1 {
    public static final RemoteConfigSettingsInit INSTANCE= new RemoteConfigSettingsInit();
    public RemoteConfigSettingsInit(){
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a builder: any other type fails this cast with ClassCastException,
        // and null fails the check below.
        FirebaseRemoteConfigSettings.Builder remoteConfigSettings = (FirebaseRemoteConfigSettings.Builder) p1;
        Intrinsics.checkNotNullParameter(remoteConfigSettings, "$this$remoteConfigSettings");
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(3600L);
        // Returns Unit, as a Unit-returning Kotlin lambda must.
        return Unit.INSTANCE;
    }
}
