// Stand-in for Fetch2's download database (com.tonyodev.fetch2.database.DownloadDatabase; Fetch2 is not served):
// here a database of the project's own kind, so app.database.InsertAdapter takes it as written.
package com.tonyodev.fetch2.database;

public abstract class DownloadDatabase extends app.database.BaseDatabase {
}
