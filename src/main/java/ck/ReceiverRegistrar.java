package ck;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** Registers a receiver for one action on the app's local broadcasts, where the settings screens send them. */
public final class ReceiverRegistrar {
    public final void registerReceiver(Context context, String action, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));
    }
}
