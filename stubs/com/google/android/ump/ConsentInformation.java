// Stand-in for the consent SDK's consent state (see UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    private int status = ConsentStatus.UNKNOWN;

    ConsentInformation() {
    }

    /**
     * It ignores its arguments except onSuccess, which runs at once. An OBTAINED status stays and
     * any other becomes NOT_REQUIRED, whereas the consent SDK asks Google's server first.
     */
    public synchronized void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        if (status != ConsentStatus.OBTAINED) {
            status = ConsentStatus.NOT_REQUIRED;
        }
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public synchronized int getConsentStatus() {
        return status;
    }

    public synchronized boolean canRequestAds() {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
        int REQUIRED = 2;
        int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
