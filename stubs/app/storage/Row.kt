package app.storage

import android.database.Cursor

/** Stand-in for a row of DivKit's div-storage raw-json table, read from the cursor's current position. */
class Row(@JvmField val factory: RowFactory, cursor: Cursor) {
    @JvmField
    val id: String = cursor.getString(cursor.getColumnIndexOrThrow(factory.idColumn))

    /** Set once the cursor has moved on and the row may no longer be read. */
    @JvmField
    var closed: Boolean = false
}
