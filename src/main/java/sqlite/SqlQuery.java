package sqlite;

/** A query with its SQL and the arguments it binds. */
public interface SqlQuery {
    String getSql();

    void bindTo(ArgumentBinder binder);
}
