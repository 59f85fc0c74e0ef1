package media;

/** A rating that is either unrated, or rated as a heart or not. */
public final class HeartRating extends Rating {
    public static final String FIELD_RATED = "1";
    public static final String FIELD_IS_HEART = "2";

    public final boolean rated;
    public final boolean isHeart;

    /** An unrated rating. */
    public HeartRating() {
        rated = false;
        isHeart = false;
    }

    /** A rated rating, a heart or not. */
    public HeartRating(boolean isHeart) {
        rated = true;
        this.isHeart = isHeart;
    }
}
