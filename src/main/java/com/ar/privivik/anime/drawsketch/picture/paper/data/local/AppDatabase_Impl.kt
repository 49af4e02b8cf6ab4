/*
 * Builds the database's SQLite open helper from the Room configuration and watches the
 * ITEM_CATEGORIES and FAVORITE tables for invalidation. It declares no auto-migrations and no type
 * converters. Each DAO is created lazily, at most once per database object, and both getters lock
 * on the instance.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.data.local

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteOpenHelper
import dao.CategoryDao
import dao.FavoriteDao
import database.DatabaseOpenDelegate
import java.util.Arrays
import java.util.Collections
import androidx.room.migration.Migration

public class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var _categoryDao: CategoryDao? = null

  @Volatile
  private var _favoriteDao: FavoriteDao? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The two hash strings are schema identity hashes that RoomOpenHelper checks when the database
    // is opened.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, DatabaseOpenDelegate(this, 1, 1),
        "9ab8278a6abd9d5e97bd5f083d2d1d4a", "06ec9520137e3e272f341d70d3a9ae43")
    val context: Context = config.context
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback,
        false, false)
    // The concrete helper comes from the factory carried in config, so the caller chooses the
    // SQLite implementation.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow or view tables; changes to either named table notify observers
    // registered with the tracker.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ITEM_CATEGORIES", "FAVORITE")
  }

  /**
   * The list is empty, so no migration is generated automatically.
   */
  public override  fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>): List<Migration> {
    return Arrays.asList()
  }

  public override  fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet<Class<out AutoMigrationSpec>>()
  }

  public override  fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CategoryDao::class.java, Collections.emptyList())
    _typeConvertersMap.put(FavoriteDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getCategoryDao(): CategoryDao {
    // The fast path reads the volatile field without locking. If it is null, the check is repeated
    // under the lock, so two concurrent callers still create only one CategoryDao.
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
