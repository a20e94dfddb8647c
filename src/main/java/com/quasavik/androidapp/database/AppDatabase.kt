package com.quasavik.androidapp.database

import androidx.room.RoomDatabase
import app.connections3.ConnectionWithUserDao
import app.connections3.DiscoverDao
import app.connections3.MyConnectionDao

/** The app's Room database (discover and My Connections caches); Room builds its generated AppDatabase_Impl. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun q(): DiscoverDao

    abstract fun r(): ConnectionWithUserDao

    abstract fun s(): MyConnectionDao

    val primaryDao: DiscoverDao get() = q()

    val secondaryDao: ConnectionWithUserDao get() = r()

    val tertiaryDao: MyConnectionDao get() = s()

    fun connectionDao(): ConnectionWithUserDao = r()
}
