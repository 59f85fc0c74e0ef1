package util;

/** A set of listeners that events are sent to. */
public final class ListenerSet<T> {
    /** An event sent to one listener. */
    public interface Event<T> {
        void invoke(T listener);
    }
}
