package app.storage

/** Stand-in for div-storage's row reader: the column that holds a row's id. */
class RowFactory(@JvmField val idColumn: String)
