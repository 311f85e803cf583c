package app.network

import androidx.room.RoomDatabase

/**
 * Stand-in for the WorkTagDao's SharedSQLiteStatement (kind 2), which deletes a work spec's tags
 * ("DELETE FROM worktag WHERE work_spec_id=?"); only built here.
 */
class StatementHolder(@JvmField val dao: NetworkRequest, @JvmField val database: RoomDatabase?, @JvmField val kind: Int)
