package functions;

/** Maps an input to an output. */
public interface Function<I, O> {
    O apply(I input);
}
