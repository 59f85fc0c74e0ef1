// Stand-in for the consent SDK's form callbacks (see UserMessagingPlatform).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** The error is null when the form closed normally or wasn't needed. */
        void onConsentFormDismissed(FormError error);
    }
}
