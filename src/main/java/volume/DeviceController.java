package volume;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Calls a named method on a device's binder. */
public final class DeviceController {
    public static final DeviceController INSTANCE = new DeviceController();

    /** Calls the public method of that name taking as many arguments; returns its result. */
    public Object invoke(Object target, String methodName, Object... args) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                try {
                    return method.invoke(target, args);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        }
        throw new IllegalArgumentException("No method " + methodName + " on " + target.getClass().getName());
    }
}
