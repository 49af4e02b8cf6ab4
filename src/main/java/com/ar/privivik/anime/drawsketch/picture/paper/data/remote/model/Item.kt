/*
 * Gson model for one drawable item: a base name, localized names for Hindi, Spanish, Portuguese
 * and French, an image and its categories. Missing fields deserialize to empty strings or an empty
 * list instead of null.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model

import android.support.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Item (
    @Expose @SerializedName("name") val name: String = "",
    @Expose @SerializedName("name_hi") val nameHi: String = "",
    @Expose @SerializedName("name_es") val nameEs: String = "",
    @Expose @SerializedName("name_pt") val namePt: String = "",
    @Expose @SerializedName("name_fr") val nameFr: String = "",
    @Expose @SerializedName("image") val image: String = "",
    @Expose @SerializedName("categories") val categories: List<Category> = emptyList()
)
