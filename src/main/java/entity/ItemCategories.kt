package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A catalogue category with its pictures: one row of ITEM_CATEGORIES. */
@Entity(tableName = "ITEM_CATEGORIES")
data class ItemCategories(
    @PrimaryKey(autoGenerate = true) val id: Int?,
    val name: String?,
    @ColumnInfo(name = "name_hi") val nameHi: String?,
    @ColumnInfo(name = "name_es") val nameEs: String?,
    @ColumnInfo(name = "name_pt") val namePt: String?,
    @ColumnInfo(name = "name_fr") val nameFr: String?,
    val image: String?,
    val categories: ArrayList<Category2>
)
