package app.network

import androidx.room.RoomDatabase

/**
 * Stand-in for the WorkTagDao's EntityInsertionAdapter (kind 6), which inserts tag rows
 * ("INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"); only built here.
 */
class EntityAdapter(@JvmField val dao: NetworkRequest, @JvmField val database: RoomDatabase?, @JvmField val kind: Int)
