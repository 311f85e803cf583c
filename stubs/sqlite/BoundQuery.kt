package sqlite

import androidx.room.RoomSQLiteQuery

/** Room's RoomSQLiteQuery under the name the code uses (acquire takes the argument count first). */
class BoundQuery private constructor(@JvmField val query: RoomSQLiteQuery) {
    fun bindNull(index: Int) = query.bindNull(index)

    fun bindString(index: Int, value: String) = query.bindString(index, value)

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun acquire(argumentCount: Int, sql: String): BoundQuery = BoundQuery(RoomSQLiteQuery.acquire(sql, argumentCount))
    }
}
