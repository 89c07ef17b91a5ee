package com.ei.likes.database

import app.database.UserDao
import l.u.i

abstract class AppDatabase : i() {
    abstract fun dao(): UserDao
}
