/*
 * Plain public coordinates with no checks or behaviour.
 */
package search;

/**
 * A mutable x, y pair that SearchEntry can record and restore.
 */
public class Position {
    public int x;
    public int y;
}
