package app.network

import sqlite.Database

/**
 * Stand-in for the WorkTagDao's EntityInsertionAdapter (kind 6), which inserts tag rows
 * ("INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"); only built here.
 */
class EntityAdapter(@JvmField val dao: NetworkRequest, @JvmField val database: Database?, @JvmField val kind: Int)
