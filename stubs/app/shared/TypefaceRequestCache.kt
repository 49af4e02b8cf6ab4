// Stand-in for Compose's typeface request cache (UI toolkit internal, renamed
// app.shared.TypefaceRequestCache): the lock its results are read and written under.
package app.shared

class TypefaceRequestCache {
    val lock = Any()
}
