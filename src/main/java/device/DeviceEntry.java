package device;

import handle.ServiceHandle;

/** A device that volume changes go to. */
public class DeviceEntry {
    public handle.ServiceHandle handle;

    public DeviceEntry(ServiceHandle handle) {
        this.handle = handle;
    }
}
