package app.network

import sqlite.Database

/** Stand-in for the WorkTagDao's SharedSQLiteStatement (kind 2): deletes a work spec's tags. */
class StatementHolder(@JvmField val dao: NetworkRequest, @JvmField val database: Database?, @JvmField val kind: Int) {
    fun createQuery(): String = "DELETE FROM worktag WHERE work_spec_id=?"
}
