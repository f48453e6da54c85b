package search;

/**
 * The state a search node holds; SearchEntry compares and hashes it.
 */
public interface SearchState {
}
