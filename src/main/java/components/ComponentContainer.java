package components;

/** Hands out the components a factory builds from. */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
