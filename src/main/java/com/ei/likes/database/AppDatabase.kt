/*
 * Room database holding the User table at schema version 1, with its data reached through userDao.
 */
package com.ei.likes.database

import app.database.UserDao
import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.User

@Database(entities = [User::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
}
