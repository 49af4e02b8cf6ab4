/*
 * Wraps a path string; the companion defines DEFAULT_VALUE as 0.
 */
package app.gallery

data class SampleGalleryModel(val path: String) {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
