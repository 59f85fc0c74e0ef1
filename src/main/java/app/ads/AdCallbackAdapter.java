/*
 * Extends TaskBase without overriding anything, so it behaves exactly as TaskBase does.
 */
package app.ads;

import adcallback.TaskBase;

public final class AdCallbackAdapter extends TaskBase {
}
