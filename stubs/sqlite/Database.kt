package sqlite

/** Room's RoomDatabase under the name the code uses. */
typealias Database = androidx.room.RoomDatabase
