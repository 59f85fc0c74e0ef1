/*
 * Robolectric tests for a mix of library classes: converters that build configuration objects from
 * Bundles and reject bad fields, small static helpers, report registration, annotation lookup, a
 * volume observer and a weak-reference download cache. Several tests touch shared static state
 * (ReportManager.INSTANCE.enabledReports, SdkSettings.reportingEnabled,
 * VolumeRegistry.DEFAULT.entries), so each test clears or sets that state itself before it asserts
 * anything. The bundle helper builds single-field inputs, including the negative values that the
 * converters must refuse.
 */
package librarytest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import app.database.*;
import app.util.*;
import com.facebook.internal.l;
import java.lang.annotation.*;
import java.lang.ref.WeakReference;
import java.util.*;
import listeners.DownloadListener;
import livewallpaper.cache.*;
import media.HeartRating;
import media.MediaItem.*;
import naming.FqName;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import requests.DownloadRequest;
import sdk.*;
import tracking.WallpaperDownload;
import volume.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
  /**
   * Wraps one long under one key, so each converter can be fed exactly one field, including
   * out-of-range values such as -5.
   */
  private static Bundle bundle(String key, long value) {
    Bundle b = new Bundle();
    b.putLong(key, value);
    return b;
  }

  /**
   * An empty bundle must give start 0, end Long.MIN_VALUE and no key-frame flag, and a negative
   * start or end must be refused with IllegalArgumentException.
   */
  @Test public void clippingFallsBackToUnsetAndRejectsNegativeStart() {
    ClippingConfiguration unset = (ClippingConfiguration) new BundleConverter().fromBundle(new Bundle());
    assertTrue(unset.startPositionMs == 0 && unset.endPositionMs == Long.MIN_VALUE && !unset.startsAtKeyFrame);
    Bundle b = bundle(ClippingConfiguration.FIELD_END_POSITION_MS, 5000);
    b.putBoolean(ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, true);
    ClippingConfiguration set = (ClippingConfiguration) new BundleConverter().fromBundle(b);
    // relativeToLiveWindow was never put, so it keeps its false default while the two given fields
    // are taken.
    assertTrue(set.endPositionMs == 5000 && set.startsAtKeyFrame && !set.relativeToLiveWindow);
    // Each position key is tried alone with -5, so both the start check and the end check must
    // throw on their own.
    for (String key : new String[] {ClippingConfiguration.FIELD_START_POSITION_MS, ClippingConfiguration.FIELD_END_POSITION_MS}) {
      assertThrows(IllegalArgumentException.class, () -> new BundleConverter().fromBundle(bundle(key, -5)));
    }
  }

  @Test public void heartRatingRatedUnratedAndWrongType() {
    Bundle b = new Bundle();
    b.putInt(HeartRating.FIELD_RATING_TYPE, 0);
    b.putBoolean(HeartRating.FIELD_IS_HEART, true);
    // FIELD_IS_HEART is true, but without FIELD_RATED the result still reads as unrated.
    assertFalse(((HeartRating) new ExtrasParser().fromBundle(b)).rated);
    b.putBoolean(HeartRating.FIELD_RATED, true);
    HeartRating rated = (HeartRating) new ExtrasParser().fromBundle(b);
    assertTrue(rated.rated && rated.isHeart);
    // The same bundle is reused, so changing the rating type from 0 to 1 is the only thing that
    // turns an accepted input into a rejected one.
    b.putInt(HeartRating.FIELD_RATING_TYPE, 1);
    assertThrows(IllegalArgumentException.class, () -> new ExtrasParser().fromBundle(b));
  }

  @Test public void drmConfigurationNeedsSchemeCopiesHeadersAndKeySetId() {
    Bundle b = new Bundle(), headers = new Bundle();
    // With no scheme at all, decoding fails with NullPointerException before any other field is
    // read.
    assertThrows(NullPointerException.class, () -> new RequestDecoder().fromBundle(b));
    b.putString(DrmConfiguration.FIELD_SCHEME, "edef8ba9-79d6-4ace-a3c8-27dcd51d21ed");
    DrmConfiguration bare = (DrmConfiguration) new RequestDecoder().fromBundle(b);
    assertTrue(bare.licenseRequestHeaders.isEmpty() && bare.keySetId == null && !bare.multiSession);
    headers.putString("a", "1");
    headers.putInt("b", 2);
    b.putBundle(DrmConfiguration.FIELD_LICENSE_REQUEST_HEADERS, headers);
    byte[] keySetId = {1, 2, 3};
    b.putByteArray(DrmConfiguration.FIELD_KEY_SET_ID, keySetId);
    DrmConfiguration drm = (DrmConfiguration) new RequestDecoder().fromBundle(b);
    // The int header "b" is dropped, so only String header values reach licenseRequestHeaders.
    assertEquals(Map.of("a", "1"), drm.licenseRequestHeaders);
    // Changing the caller's array after decoding must leave drm.keySetId as {1, 2, 3}, so the
    // decoder keeps its own copy of the bytes.
    keySetId[0] = 9;
    assertArrayEquals(new byte[] {1, 2, 3}, drm.keySetId);
    // A scheme string that is not in UUID form is refused with IllegalArgumentException, not with
    // a null error.
    b.putString(DrmConfiguration.FIELD_SCHEME, "x");
    assertThrows(IllegalArgumentException.class, () -> new RequestDecoder().fromBundle(b));
  }

  @Test public void smallStaticHelpers() {
    assertEquals(2, BundleConverter.requireValidType(2));
    // Type 3 and type 0 both fail with NullPointerException, while 2 passes through and is named
    // "REALTIME".
    assertThrows(NullPointerException.class, () -> BundleConverter.requireValidType(3));
    assertEquals("REALTIME", BundleConverter.typeName(2));
    assertThrows(NullPointerException.class, () -> BundleConverter.typeName(0));
    HashMap<String, Integer> map = new HashMap<>();
    // The arguments alternate value, then key: 1→"a", 2→"b", 3→"a", 4→"c", so the later 3 replaces
    // the earlier 1 for "a".
    BundleConverter.putEntries(1, map, "a", 2, "b", 3, "a", 4, "c");
    assertEquals(Map.of("a", 3, "b", 2, "c", 4), map);
    // The expected 3100 equals (97 + 3) × 31, where 97 is "a".hashCode().
    assertEquals(3100, ExtrasParser.combineHash("a", 3, 31));
    StringBuilder sb = new StringBuilder(">");
    ExtrasParser.appendAll(sb, "a", "b", "c", "d");
    assertEquals(">abcd", sb.toString());
  }

  /**
   * enabledReports is a process-wide set, so it is emptied first. Calling e(false), or e(true)
   * while reporting is off, must leave it empty, and only e(true) with reporting on fills it with
   * every l.b_2 constant.
   */
  @Test public void reportCallbacksRegisterOnlyWhenAskedAndReportingIsOn() {
    Set<l.b_2> on = ReportManager.INSTANCE.enabledReports;
    on.clear();
    new RequestDecoder().e(false);
    SdkSettings.reportingEnabled = false;
    new RequestDecoder().e(true);
    assertTrue(on.isEmpty());
    SdkSettings.reportingEnabled = true;
    new RequestDecoder().e(true);
    assertEquals(EnumSet.allOf(l.b_2.class), on);
  }

  /**
   * RUNTIME retention is needed so that getAnnotations can see Marker through reflection at test
   * time.
   */
  @Retention(RetentionPolicy.RUNTIME) @interface Marker {}

  @Test @Deprecated @Marker public void annotationUtilsRequireFindListAndUrl() throws Exception {
    // A true condition returns without error even though "%d" cannot format a string, so the
    // message is left alone when the check passes.
    AnnotationUtils.require(true, "%d", "not formatted");
    assertEquals("a b", assertThrows(IllegalStateException.class, () -> AnnotationUtils.require(false, "a %s", "b")).getMessage());
    Annotation[] found = getClass().getMethod("annotationUtilsRequireFindListAndUrl").getAnnotations();
    // The nested type is named with dots ("LibraryJobsTest.Marker"), and lookup by that name
    // returns the wrapper holding the Marker instance.
    assertTrue(AnnotationUtils.findAnnotation(found, new FqName("librarytest.LibraryJobsTest.Marker")).annotation instanceof Marker);
    assertNull(AnnotationUtils.findAnnotation(found, new FqName("x.Y")));
    // The list keeps the array's positions, so entry 2 wraps found[2].
    assertEquals(found[2], AnnotationUtils.toAnnotationList(found).get(2).annotation);
    assertEquals("h?a=1", AnnotationUtils.toUrlString(new net.Url("h", "a=1")));
    // With a null query, only the first part is returned and no "?" is added.
    assertEquals("h", AnnotationUtils.toUrlString(new net.Url("h", null)));
  }

  /**
   * Records each setDeviceVolume call as "deviceId=volume", so one list shows both the order and
   * the values pushed to all devices.
   */
  public static final class Binder {
    public final List<String> calls = new ArrayList<>();

    public void setDeviceVolume(float volume, String deviceId) { calls.add(deviceId + "=" + volume); }
  }

  @Test public void volumeObserverPushesAChangedRatioToEveryDevice() {
    Context ctx = RuntimeEnvironment.getApplication();
    AudioManager audio = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
    Binder binder = new Binder();
    // DEFAULT is shared, so it is cleared first; after that only d1 and d2, both bound to the same
    // Binder, receive calls.
    VolumeRegistry.DEFAULT.entries.clear();
    for (String id : new String[] {"d1", "d2"}) VolumeRegistry.DEFAULT.entries.add(new device.DeviceEntry(new handle.ServiceHandle(binder, id)));
    VolumeSettings settings = new VolumeSettings();
    VolumeObserver observer = new VolumeObserver(null, ctx, new VolumeSource() {}, settings);
    audio.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0);
    shadowOf(audio).setStreamMaxVolume(12);
    // Current volume 6 over maximum 12 gives a ratio of 0.5, and that ratio is pushed to each
    // device in registry order.
    observer.onChange(false);
    // The second onChange sees the same 6/12 ratio and pushes nothing, so only two calls are
    // recorded.
    observer.onChange(false);
    assertEquals(List.of("d1=0.5", "d2=0.5"), binder.calls);
    shadowOf(audio).setStreamMaxVolume(3);
    // With a maximum of 3, the pushed value is 1.0 for both devices.
    observer.onChange(false);
    shadowOf(audio).setStreamMaxVolume(0);
    // A maximum of 0 yields 0.0 for each device rather than failing.
    observer.onChange(false);
    assertEquals(List.of("d1=0.5", "d2=0.5", "d1=1.0", "d2=1.0", "d1=0.0", "d2=0.0"), binder.calls);
  }

  @Test public void weakDownloadCacheCreatesUpdatesAndDropsCleared() {
    // second and newer both return 2, and that shared value is what lets newer take second's place
    // in the group.
    DownloadRequest first = () -> 1, second = () -> 2, newer = () -> 2;
    DownloadInfoFactory factory = new DownloadInfoFactory();
    factory.repository.groups.put(7, List.of(first, second));
    WeakDownloadCache cache = new WeakDownloadCache("ns", factory);
    // A fresh group for key 7 is filled from the factory repository's list for 7, in that order.
    WallpaperDownload group = cache.getOrCreate(7, DownloadListener.DOWNLOAD_ADDED);
    assertEquals(List.of(first, second), group.downloads);
    // An existing key returns the same group; the matching download is swapped in place, and the
    // passed download becomes trigger.
    assertSame(group, cache.obtainWithDownload(7, newer, DownloadListener.DOWNLOAD_COMPLETED));
    assertEquals(List.of(first, newer), group.downloads);
    assertSame(newer, group.trigger);
    // Updating key 8, which has no group, creates no entry.
    cache.updateDownload(8, newer, null);
    assertEquals(Set.of(7), cache.entries.keySet());
    cache.updateDownload(7, second, DownloadListener.DOWNLOAD_ADDED);
    assertEquals(List.of(first, second), group.downloads);
    // A WeakReference to null stands in for a collected group, which removeCleared must drop while
    // keeping 7.
    cache.entries.put(9, new WeakReference<>(null));
    cache.removeCleared();
    assertEquals(Set.of(7), cache.entries.keySet());
    assertThrows(NullPointerException.class, () -> cache.obtainWithDownload(7, null, null));
  }
}
