/*
 * Groups unrelated one-call helpers and interface callbacks that share no state, so each call
 * stands alone. Two static methods check or name the integer types 1 and 2, and one fills a map
 * with four key/value pairs. The interface methods either forward to another call or, in
 * fromBundle, rebuild clipping settings from a Bundle. Each setting that is missing from the
 * Bundle falls back to the value in ClippingConfiguration.UNSET.
 */
package app.database;

import android.os.Bundle;

import com.google.firebase.abt.component.AbtRegistrar;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.HashMap;

import media.MediaItem;

public final class BundleConverter implements androidx.arch.core.util.Function, media.Bundleable.Creator, com.vungle.ads.internal.util.f_2.a_2, components.ComponentFactory {
  // Accepts only the values 1 and 2.
  public static int requireValidType(int type) {
    if (type == 1) {
      return 1;
    }
    // Any value other than 1 or 2, such as 0 or 3, reaches throw null, which raises a
    // NullPointerException instead of returning.
    if (type != 2) {
      throw null;
    }
    return 2;
  }

  /**
   * Maps 1 to "BASE" and 2 to "REALTIME"; any other value fails the same way as requireValidType,
   * with a NullPointerException from throw null.
   */
  public static String typeName(int type) {
    if (type == 1) {
      return "BASE";
    }
    if (type == 2) {
      return "REALTIME";
    }
    throw null;
  }

  /**
   * Each int is autoboxed and stored under the key that follows it (value with str, value2 with
   * str2, and so on). Later puts overwrite earlier ones, so if str equals str4 the map keeps
   * value4.
   */
  public static void putEntries(int value, HashMap hashMap, String str, int value2, String str2, int value3, String str3, int value4, String str4) {
    hashMap.put(str, value);
    hashMap.put(str2, value2);
    hashMap.put(str3, value3);
    hashMap.put(str4, value4);
  }

  @Override
  public Object create(components.ComponentContainer componentContainer) {
    return AbtRegistrar.a(componentContainer);
  }

  @Override
  public Object apply(Object obj) {
    // A non-SqlStatement argument fails the cast with ClassCastException; the executeInsert result
    // is returned boxed.
    return ((sqlite.SqlStatement) obj).executeInsert();
  }

  @Override // media.Bundleable.Creator
  public media.Bundleable fromBundle(Bundle bundle) {
    MediaItem.ClippingConfiguration.Builder builder = new MediaItem.ClippingConfiguration.Builder();
    MediaItem.ClippingConfiguration defaults = MediaItem.ClippingConfiguration.UNSET;
    long startPositionMs = defaults.startPositionMs;
    // getLong returns the UNSET default when the key is absent, so an empty Bundle yields the
    // default start.
    startPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_START_POSITION_MS, startPositionMs);
    util.Assertions.checkArgument(startPositionMs >= 0);
    builder.startPositionMs = startPositionMs;
    long endPositionMs = defaults.endPositionMs;
    endPositionMs = bundle.getLong(MediaItem.ClippingConfiguration.FIELD_END_POSITION_MS, endPositionMs);
    // Any end of zero or more passes, and the only negative end accepted is Long.MIN_VALUE; for
    // example, -1 fails checkArgument.
    util.Assertions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0);
    builder.endPositionMs = endPositionMs;
    boolean relativeToLiveWindow = defaults.relativeToLiveWindow;
    builder.relativeToLiveWindow = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_LIVE_WINDOW, relativeToLiveWindow);
    boolean relativeToDefaultPosition = defaults.relativeToDefaultPosition;
    builder.relativeToDefaultPosition = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_RELATIVE_TO_DEFAULT_POSITION, relativeToDefaultPosition);
    boolean startsAtKeyFrame = defaults.startsAtKeyFrame;
    builder.startsAtKeyFrame = bundle.getBoolean(MediaItem.ClippingConfiguration.FIELD_STARTS_AT_KEY_FRAME, startsAtKeyFrame);
    // The builder is passed straight in, so every field set above must be assigned before this
    // line.
    return new MediaItem.ClippingProperties(builder);
  }

  @Override // com.vungle.ads.internal.util.f_2.a_2
  public ObjectInputStream provideObjectInputStream(InputStream inputStream) {
    return com.vungle.ads.internal.util.f_2.a(inputStream);
  }
}
