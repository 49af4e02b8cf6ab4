/*
 * Wraps the content URI of one gallery image for listing.
 */
package app.gallery

import android.net.Uri

data class GalleryModel(val contentUri: Uri)
