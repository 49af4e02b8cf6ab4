package com.ar.privivik.anime.drawsketch.picture.paper.data.local

import android.content.Context
import dao.CategoryDao
import dao.FavoriteDao
import database.DatabaseOpenDelegate
import app.tracking.c0_2
import app.tracking.m_2
import java.util.Arrays
import java.util.Collections
import androidx.room.migration.Migration

public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var _categoryDao: CategoryDao? = null

  @Volatile
  private var _favoriteDao: FavoriteDao? = null

  override fun e(config: j3.d_2): n3.d_2 {
    val _openCallback: c0_2 = c0_2(config, DatabaseOpenDelegate(this, 1, 1),
        "9ab8278a6abd9d5e97bd5f083d2d1d4a", "06ec9520137e3e272f341d70d3a9ae43")
    val context: Context = config.a
    val _sqliteConfig: n3.b_2 = n3.b_2(context, config.b, _openCallback,
        false, false)
    val _helper: n3.d_2 = config.c.a(_sqliteConfig)
    return _helper
  }

  public override fun d(): m_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only the ITEM_CATEGORIES and FAVORITE tables are tracked; there are no shadow tables or
    // views.
    return m_2(this, _shadowTablesMap, _viewTables, "ITEM_CATEGORIES", "FAVORITE")
  }

  public override  fun f(autoMigrationSpecs: LinkedHashMap<Class<*>, Any?>): List<Migration> {
    // No auto-migrations are provided.
    return Arrays.asList()
  }

  public override  fun h(): Set<Class<*>> {
    return HashSet<Class<*>>()
  }

  public override  fun i(): Map<Class<*>, List<Any?>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Any?>> = HashMap<Class<*>, List<Any?>>()
    // Each DAO is registered with an empty converter list.
    _typeConvertersMap.put(CategoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(FavoriteDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  /**
   * Double-checked lazy init. The volatile read skips the lock once the DAO is set; creation locks
   * this database, so only one instance is ever built.
   */
  override fun getCategoryDao(): CategoryDao {
    if (_categoryDao != null) {
      return _categoryDao!!
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = CategoryDao(this)
        }
        return _categoryDao!!
      }
    }
  }

  override fun getFavoriteDao(): FavoriteDao {
    if (_favoriteDao != null) {
      return _favoriteDao!!
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = FavoriteDao(this)
        }
        return _favoriteDao!!
      }
    }
  }
}
