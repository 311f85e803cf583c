package app.filters

import app.storage.Row

/** Stand-in for the row filter of DivKit's div-storage: whether a stored row is to be taken. */
interface RowPredicate : (Row) -> Boolean
