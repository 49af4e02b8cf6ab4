package com.ar.privivik.anime.drawsketch.picture.paper.data.local

import dao.CategoryDao
import dao.FavoriteDao
import app.tracking.z_2

/**
 * Database exposing the favorite and category DAOs; AppDatabase_Impl supplies them.
 */
abstract class AppDatabase : z_2() {

    abstract fun getFavoriteDao(): FavoriteDao
    abstract fun getCategoryDao(): CategoryDao

}
