package db

import android.database.Cursor

/** Stand-in for div-storage's read state: the cursor of a query. */
class CursorHolder(@JvmField val cursor: Cursor)
