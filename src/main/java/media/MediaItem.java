/*
 * Groups two nested value types for media items. One is a clipping configuration that selects the
 * span that plays, and the other is a DRM configuration describing how protected content is
 * licensed. Each is copied field by field from a mutable builder. Each type lists short numeric
 * string keys as the Bundle field names for its values. The keys restart at "0" in every type, so
 * they are only unique within one type.
 */
package media;

import android.net.Uri;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The parts of a media item that are rebuilt from bundles. */
public final class MediaItem {
    /**
     * Private so that the outer class, which only groups the nested types, is never instantiated.
     */
    private MediaItem() {
    }

    /** Which part of a media item plays. An end of {@link Long#MIN_VALUE} means the end of the source. */
    public static class ClippingConfiguration implements Bundleable {
        public static final String FIELD_START_POSITION_MS = "0";
        public static final String FIELD_END_POSITION_MS = "1";
        public static final String FIELD_RELATIVE_TO_LIVE_WINDOW = "2";
        public static final String FIELD_RELATIVE_TO_DEFAULT_POSITION = "3";
        public static final String FIELD_STARTS_AT_KEY_FRAME = "4";

        /**
         * UNSET comes from an untouched builder: start 0, end Long.MIN_VALUE and all three flags
         * false.
         */
        public static final ClippingConfiguration UNSET = new ClippingConfiguration(new Builder());

        public final long startPositionMs;
        public final long endPositionMs;
        public final boolean relativeToLiveWindow;
        public final boolean relativeToDefaultPosition;
        public final boolean startsAtKeyFrame;

        /**
         * Protected, so only subclasses such as ClippingProperties or code in this package can
         * build one. All values are primitives, so later changes to the builder do not reach the
         * built instance.
         */
        protected ClippingConfiguration(Builder builder) {
            startPositionMs = builder.startPositionMs;
            endPositionMs = builder.endPositionMs;
            relativeToLiveWindow = builder.relativeToLiveWindow;
            relativeToDefaultPosition = builder.relativeToDefaultPosition;
            startsAtKeyFrame = builder.startsAtKeyFrame;
        }

        public static final class Builder {
            public long startPositionMs;
            /**
             * Starting at Long.MIN_VALUE, the end-of-source marker, means a builder whose end is
             * never set clips nothing off the end.
             */
            public long endPositionMs = Long.MIN_VALUE;
            public boolean relativeToLiveWindow;
            public boolean relativeToDefaultPosition;
            public boolean startsAtKeyFrame;
        }
    }

    /** A clipping configuration built from a builder. */
    public static final class ClippingProperties extends ClippingConfiguration {
        public ClippingProperties(ClippingConfiguration.Builder builder) {
            super(builder);
        }
    }

    /** How protected content is licensed and played. */
    public static final class DrmConfiguration implements Bundleable {
        public static final String FIELD_SCHEME = "0";
        public static final String FIELD_LICENSE_URI = "1";
        public static final String FIELD_LICENSE_REQUEST_HEADERS = "2";
        public static final String FIELD_MULTI_SESSION = "3";
        public static final String FIELD_PLAY_CLEAR_CONTENT_WITHOUT_KEY = "4";
        public static final String FIELD_FORCE_DEFAULT_LICENSE_URI = "5";
        public static final String FIELD_FORCED_SESSION_TRACK_TYPES = "6";
        public static final String FIELD_KEY_SET_ID = "7";

        public final UUID scheme;
        public final Uri licenseUri;
        public final Map<String, String> licenseRequestHeaders;
        public final boolean multiSession;
        public final boolean playClearContentWithoutKey;
        public final boolean forceDefaultLicenseUri;
        public final List<Integer> forcedSessionTrackTypes;
        public final byte[] keySetId;

        /**
         * The boolean flags are copied. The header map, the track type list, the key set id array
         * and the scheme are shared with the builder, so changes made through the builder
         * afterwards show here too.
         */
        public DrmConfiguration(Builder builder) {
            scheme = builder.scheme;
            licenseUri = builder.licenseUri;
            licenseRequestHeaders = builder.licenseRequestHeaders;
            multiSession = builder.multiSession;
            playClearContentWithoutKey = builder.playClearContentWithoutKey;
            forceDefaultLicenseUri = builder.forceDefaultLicenseUri;
            forcedSessionTrackTypes = builder.forcedSessionTrackTypes;
            keySetId = builder.keySetId;
        }

        public static final class Builder {
            public UUID scheme;
            public Uri licenseUri;
            public Map<String, String> licenseRequestHeaders;
            public boolean multiSession;
            public boolean forceDefaultLicenseUri;
            public boolean playClearContentWithoutKey;
            public List<Integer> forcedSessionTrackTypes;
            public byte[] keySetId;

            /**
             * Only the scheme is given; every other field starts at null or false until set.
             */
            public Builder(UUID scheme) {
                this.scheme = scheme;
            }
        }
    }
}
