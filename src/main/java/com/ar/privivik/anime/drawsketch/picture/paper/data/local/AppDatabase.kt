/*
 * An abstract Room database that declares accessors for the favorite and category DAOs,
 * implemented by AppDatabase_Impl.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.data.local

import dao.CategoryDao
import dao.FavoriteDao
import app.tracking.RoomDatabaseBase

abstract class AppDatabase : RoomDatabaseBase() {

    abstract fun getFavoriteDao(): FavoriteDao
    abstract fun getCategoryDao(): CategoryDao

}
