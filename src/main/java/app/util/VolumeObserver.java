/*
 * Tracks the music stream volume as a ratio from 0 to 1 and pushes changes to device controllers.
 * On each content change, onChange recomputes the ratio from AudioManager and compares it with the
 * cached volume field. Only when they differ does it store the new value and call pushVolume.
 * pushVolume writes the value into the VolumeSettings passed as listener and asks DeviceController
 * to call setDeviceVolume for every entry in its registry.
 */
package app.util;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import device.DeviceEntry;
import handle.ServiceHandle;
import volume.DeviceController;
import volume.VolumeRegistry;
import volume.VolumeSettings;

/**
 * Observes STREAM_MUSIC volume changes and notifies the registered entries.
 */
public final class VolumeObserver extends ContentObserver {
    public final Context context;
    public final AudioManager audioManager;
    /**
     * The last ratio pushed. It starts at 0, so a change that still reads 0 pushes nothing.
     */
    public float volume;
    public final VolumeSource volumeSource;
    public final VolumeListener listener;

    public VolumeObserver(Handler handler, Context context, VolumeSource volumeSource, VolumeSettings listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.volumeSource = volumeSource;
        this.listener = listener;
    }

    public final float getVolumeRatio() {
        AudioManager manager = this.audioManager;
        int level = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int max = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        this.volumeSource.getClass();
        // Guards the division, since a max of 0 would give NaN or infinity, and a silent stream
        // reads as 0.
        if (max <= 0 || level <= 0) {
            return 0.0f;
        }
        // Example: level 7 of max 15 gives about 0.467.
        float volume = (float) level / (float) max;
        // Clamps the ratio to 1 in case the level exceeds the reported maximum.
        return volume > 1.0f ? 1.0f : volume;
    }

    public final void pushVolume() {
        float vol = this.volume;
        // The constructor only accepts VolumeSettings, so this cast holds for objects built
        // through it.
        VolumeSettings volumeSettings = (VolumeSettings) this.listener;
        volumeSettings.volume = vol;
        // Falls back to VolumeRegistry.DEFAULT when no registry is set, and keeps it for later
        // pushes.
        if (volumeSettings.registry == null) {
            volumeSettings.registry = VolumeRegistry.DEFAULT;
        }
        for (DeviceEntry entry : volumeSettings.registry.getEntries()) {
            ServiceHandle serviceHandle = entry.handle;
            DeviceController.INSTANCE.invoke(serviceHandle.getBinder(), "setDeviceVolume", vol, serviceHandle.deviceId);
        }
    }

    /* ContentObserver */

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float ratio = getVolumeRatio();
        // Exact float comparison: any difference, however small, triggers a push.
        boolean changed = ratio != this.volume;
        if (changed) {
            this.volume = ratio;
            pushVolume();
        }
    }
}
