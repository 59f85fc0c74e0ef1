/*
 * Holds stateless callbacks. apply runs executeUpdateDelete on a statement, and fromBundle
 * rebuilds a DRM configuration from Bundle fields, filling in empty or false defaults. e registers
 * crash, error and ANR report callbacks when it is enabled and SdkSettings allows reporting, and
 * invoke only checks its argument's type.
 */
package app.database;

import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import handlers.AnrReportCallback;

import sdk.CrashReportCallback;
import sdk.ErrorReportCallback;
import sdk.SdkSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.UUID;

import media.MediaItem;

public final class RequestDecoder implements androidx.arch.core.util.Function, com.facebook.internal.l.a_2, media.Bundleable.Creator, util.ListenerSet.Event {
  public RequestDecoder() {
  }

  public RequestDecoder(analytics.AnalyticsListener.EventTime eventTime) {
  }

  @Override
  public Object apply(Object obj) {
    // A non-SqlStatement argument fails the cast; the executeUpdateDelete result is returned
    // boxed.
    return ((sqlite.SqlStatement) obj).executeUpdateDelete();
  }

  @Override // media.Bundleable.Creator
  public media.Bundleable fromBundle(Bundle bundle) {
    String string = bundle.getString(MediaItem.DrmConfiguration.FIELD_SCHEME);
    // The scheme is required: a missing key throws NullPointerException, and text that is not a
    // UUID makes UUID.fromString throw IllegalArgumentException.
    Objects.requireNonNull(string);
    UUID fromString = UUID.fromString(string);
    // The license URI may be absent, in which case the builder gets null.
    Uri uri = (Uri) bundle.getParcelable(MediaItem.DrmConfiguration.FIELD_LICENSE_URI);
    BaseBundle emptyBundle = Bundle.EMPTY;
    BaseBundle headersBundle = bundle.getBundle(MediaItem.DrmConfiguration.FIELD_LICENSE_REQUEST_HEADERS);
    // A missing headers bundle is replaced with Bundle.EMPTY so that the reference check below
    // selects the empty map.
    if (headersBundle == null) {
      headersBundle = emptyBundle;
    }
    ImmutableMap headers;
    // This is reference equality, so a present but empty headers bundle takes the else branch and
    // still yields an empty map.
    if (headersBundle == emptyBundle) {
      headers = ImmutableMap.of();
    } else {
      HashMap hashMap = new HashMap();
      if (headersBundle != emptyBundle) {
        for (String key : headersBundle.keySet()) {
          String value = headersBundle.getString(key);
          // getString returns null for a key whose value is not a String, so such entries are
          // dropped.
          if (value != null) {
            hashMap.put(key, value);
          }
        }
      }
      headers = ImmutableMap.copyOf(hashMap);
    }
    // All three flags default to false when their keys are missing.
    boolean multiSession = bundle.getBoolean(MediaItem.DrmConfiguration.FIELD_MULTI_SESSION, false);
    boolean playClearContentWithoutKey = bundle.getBoolean(MediaItem.DrmConfiguration.FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY, false);
    boolean forceDefaultLicenseUri = bundle.getBoolean(MediaItem.DrmConfiguration.FIELD_FORCE_DEFAULT_LICENSE_URI, false);
    ArrayList arrayList = new ArrayList();
    ArrayList<Integer> integerArrayList = bundle.getIntegerArrayList(MediaItem.DrmConfiguration.FIELD_FORCED_SESSION_TRACK_TYPES);
    // A missing track-type list becomes an empty ImmutableList.
    ImmutableList trackTypes = ImmutableList.copyOf(integerArrayList != null ? integerArrayList : arrayList);
    byte[] byteArray = bundle.getByteArray(MediaItem.DrmConfiguration.FIELD_KEY_SET_ID);
    MediaItem.DrmConfiguration.Builder builder = new MediaItem.DrmConfiguration.Builder(fromString);
    builder.licenseUri = uri;
    builder.licenseRequestHeaders = ImmutableMap.copyOf(headers);
    builder.multiSession = multiSession;
    builder.forceDefaultLicenseUri = forceDefaultLicenseUri;
    builder.playClearContentWithoutKey = playClearContentWithoutKey;
    builder.forcedSessionTrackTypes = ImmutableList.copyOf(trackTypes);
    // The key set id is copied so the configuration does not share the Bundle's array; a missing
    // id stays null.
    builder.keySetId = byteArray != null ? Arrays.copyOf(byteArray, byteArray.length) : null;
    return new MediaItem.DrmConfiguration(builder);
  }

  @Override // com.facebook.internal.l.a_2
  public void e(boolean enabled) {
    // Does nothing unless both conditions hold; otherwise it pairs one callback with each report
    // kind and passes them to o_2.c in order: crash, error, then ANR.
    if (enabled && SdkSettings.isReportingEnabled()) {
      com.facebook.internal.l.b_2 crashReport = com.facebook.internal.l.b_2.CrashReport;
      CrashReportCallback crashCallback = new CrashReportCallback(1);
      com.facebook.internal.o_2.c(new com.facebook.internal.m_2(crashCallback, crashReport));
      com.facebook.internal.l.b_2 errorReport = com.facebook.internal.l.b_2.ErrorReport;
      ErrorReportCallback errorCallback = new ErrorReportCallback(1);
      com.facebook.internal.o_2.c(new com.facebook.internal.m_2(errorCallback, errorReport));
      com.facebook.internal.l.b_2 anrReport = com.facebook.internal.l.b_2.AnrReport;
      AnrReportCallback anrCallback = new AnrReportCallback();
      com.facebook.internal.o_2.c(new com.facebook.internal.m_2(anrCallback, anrReport));
    }
  }

  @Override // util.ListenerSet.Event
  public void invoke(Object obj) {
    ((analytics.AnalyticsListener) obj).getClass();
  }
}
