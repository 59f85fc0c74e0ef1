package media;

/** A rating; its type is stored under {@link #FIELD_RATING_TYPE} (0 for a heart rating). */
public abstract class Rating implements Bundleable {
    public static final String FIELD_RATING_TYPE = "0";
}
