package app.drawing.trace

import app.drawing.fetchBase64Data

/** The chosen picture as Base64 text, as the sketch screen reads it. */
suspend fun loadStickerString(): String = fetchBase64Data()
