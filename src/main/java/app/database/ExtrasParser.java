/*
 * Holds small stateless helpers and callbacks: a string-hash formula, a four-part append, a
 * forwarding decoder and a Bundle decoder for heart ratings. Both constructors ignore their
 * arguments.
 */
package app.database;

import android.os.Bundle;

import com.applovin.impl.go;
import com.applovin.impl.m2_2;

import media.HeartRating;
import media.Rating;

public final class ExtrasParser implements m2_2.a_2, media.Bundleable.Creator, util.ListenerSet.Event {

    public ExtrasParser() {}

    public ExtrasParser(int i, long l, analytics.AnalyticsListener.EventTime eventTime) {}

    /**
     * For example, "a" has hashCode 97, so with offset 1 and multiplier 31 the result is (97 + 1)
     * * 31 = 3038. Large values wrap around in int arithmetic.
     */
    public static int combineHash(String s, int offset, int multiplier) {
        return (s.hashCode() + offset) * multiplier;
    }

    public static void appendAll(StringBuilder builder, String s, String s1, String s2, String s3) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
    }

    @Override
    public m2_2 a(Bundle bundle) {
        return go.d_2.b(bundle);
    }

    @Override
    public media.Bundleable fromBundle(Bundle bundle) {
        // The rating type must be 0; a missing key reads as -1 and fails checkArgument.
        util.Assertions.checkArgument(bundle.getInt(Rating.FIELD_RATING_TYPE, -1) == 0);
        // An unrated bundle yields the no-argument HeartRating, and a rated one passes the heart
        // flag, which defaults to false.
        return bundle.getBoolean(HeartRating.FIELD_RATED, false)
                ? new HeartRating(bundle.getBoolean(HeartRating.FIELD_IS_HEART, false))
                : new HeartRating();
    }

    @Override
    public void invoke(Object o) {
        ((analytics.AnalyticsListener) o).getClass();
    }
}
