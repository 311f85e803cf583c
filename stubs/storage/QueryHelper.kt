package storage

import android.database.Cursor
import sqlite.BoundQuery
import androidx.room.RoomDatabase
/** Stand-in for Room's DBUtil.query: runs a bound query on the database. */
object QueryHelper {
    @JvmStatic
    fun query(db: RoomDatabase, query: BoundQuery): Cursor = db.query(query.query, null)
}
