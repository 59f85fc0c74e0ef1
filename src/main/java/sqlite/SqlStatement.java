package sqlite;

/** A compiled statement. */
public interface SqlStatement extends ArgumentBinder {
    /** Returns the row id of the inserted row, or -1. */
    long executeInsert();

    /** Returns the number of rows changed. */
    int executeUpdateDelete();
}
