/*
 * Gson model for one category entry of an item, with an image and premium and favorite flags that
 * default to false when missing.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model

import android.support.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Category (
    @Expose @SerializedName("isPremium") val isPremium: Boolean = false,
    @Expose @SerializedName("image") val image: String = "",
    @Expose @SerializedName("isFavorite") val isFavorite: Boolean = false
)
