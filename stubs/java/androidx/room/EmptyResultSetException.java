package androidx.room;

/**
 * Stand-in for room-rxjava2's exception (room-rxjava2 is not served at 2.5): a query that must
 * return a row returned none.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
