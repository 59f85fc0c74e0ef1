package components;

/** Builds a component from the container's components. */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
