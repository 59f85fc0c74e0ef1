package sqlite;

/** An open database. */
public interface SqlDatabase {
    SqlStatement compileStatement(String sql);
}
