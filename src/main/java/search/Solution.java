package search;

/**
 * A solution found by the search, handed to a ResultCallback.
 */
public interface Solution {
}
