/*
 * Holds the device entries in a copy-on-write list, so iterating it while entries are added or
 * removed sees a stable snapshot.
 */
package volume;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.DeviceEntry;

/** The devices a volume change goes to. */
public class VolumeRegistry {
    public static final VolumeRegistry DEFAULT = new VolumeRegistry();

    public final List<DeviceEntry> entries = new CopyOnWriteArrayList<>();

    public List<DeviceEntry> getEntries() {
        return entries;
    }
}
