/*
 * Stand-in for androidx.room.EmptyResultSetException of room-rxjava2 2.6, which is not served at
 * that version: a query that must return a row returned none.
 */
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
