package app.network

import sqlite.Database

/** Stand-in for the WorkTagDao's EntityInsertionAdapter (kind 6): the insert statement for a tag row. */
class EntityAdapter(@JvmField val dao: NetworkRequest, @JvmField val database: Database?, @JvmField val kind: Int) {
    fun createQuery(): String = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
}
