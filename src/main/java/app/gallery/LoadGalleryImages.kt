package app.gallery

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import app.sticker.StickerEventHandler

/**
 * Loads the content URIs of all gallery images, newest first.
 * @return list of gallery images.
 */
fun loadGalleryImages(): ArrayList<GalleryModel> {
    val context: Context = StickerEventHandler.appContext
    val imageList = ArrayList<GalleryModel>()
    val contentResolver = context.contentResolver

    // Define projection to get the columns you want
    val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)

    // Sort order
    val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

    // Sorting by DATE_ADDED descending puts the newest images first. A null cursor leaves the list
    // empty rather than failing.
    val cursor = contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,  // External storage media
        projection,
        null,
        null,
        sortOrder
    )

    // use closes the cursor even if reading a row throws.
    cursor?.use {
        val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

        while (it.moveToNext()) {
            val imageId = it.getLong(idColumn)
            // Each URI is the external images collection plus the row _ID, so only _ID is read per
            // row.
            val imageUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId)
            imageList.add(GalleryModel(imageUri))
        }
    }

    return imageList
}
