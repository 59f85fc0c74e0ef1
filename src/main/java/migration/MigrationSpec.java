package migration;

/** A migration spec a database configuration lists. */
public interface MigrationSpec {
}
