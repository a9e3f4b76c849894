package di;

/**
 * Marker for the library's dependency graphs.
 */
public interface Component {
}
