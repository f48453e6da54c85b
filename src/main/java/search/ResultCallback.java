package search;

/**
 * ResultCallback - Callback interface for search result
 */
public interface ResultCallback {
    /**
     * Called with a found solution and the progress at that point.
     */
    void onResult(Solution solution, Progress progress);
}
