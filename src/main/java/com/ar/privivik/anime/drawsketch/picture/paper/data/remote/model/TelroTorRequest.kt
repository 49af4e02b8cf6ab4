/*
 * Request body that carries a single image string.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.data.remote.model

data class TelroTorRequest (
    val image: String
)
