package handle;

/** The binder of the service that drives a device, and the device's id. */
public class ServiceHandle {
    public final Object binder;
    public String deviceId;

    public ServiceHandle(Object binder, String deviceId) {
        this.binder = binder;
        this.deviceId = deviceId;
    }

    public Object getBinder() {
        return binder;
    }
}
