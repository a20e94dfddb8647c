package com.quasavik.androidapp.database

import androidx.room.RoomDatabase
import app.connections3.ConnectionWithUserDao
import app.connections3.DiscoverDao
import app.connections3.MyConnectionDao
import app.connections3.PageSourceLoader

/** The app's Room database (discover and My Connections caches); Room builds its generated AppDatabase_Impl. */
abstract class AppDatabase : RoomDatabase() {
    abstract fun q(): DiscoverDao

    abstract fun r(): ConnectionWithUserDao

    abstract fun s(): MyConnectionDao

    val primaryDao: DiscoverDao get() = q()

    /** Typed by the interface, whose suspend loadRange gives the rows, not the Java DAO's raw Object. */
    val secondaryDao: PageSourceLoader get() = r()

    val tertiaryDao: MyConnectionDao get() = s()

    fun connectionDao(): PageSourceLoader = r()
}
