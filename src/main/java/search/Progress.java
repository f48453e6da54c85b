package search;

/**
 * How far the search had got when a solution was found.
 */
public interface Progress {
}
