package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A favourite picture: one row of FAVORITE. indexParent/indexChild place it in the catalogue,
 * name is the picture's URL.
 */
@Entity(tableName = "FAVORITE")
data class FavoriteEntity(
    val indexParent: Int,
    val indexChild: Int,
    val name: String,
    @PrimaryKey(autoGenerate = true) val id: Int? = null
)
