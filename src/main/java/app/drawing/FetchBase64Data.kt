package app.drawing

import app.util.Prefs

/** The chosen picture as Base64 text (pref "base64"), empty when none was chosen. */
suspend fun fetchBase64Data(): String = Prefs.getString("base64", "")
