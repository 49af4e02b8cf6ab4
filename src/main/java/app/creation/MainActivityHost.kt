package app.creation

/** The my-creations screen as its presenter sees it (MyCreationActivity). */
interface MainActivityHost {
    fun onUpdateState(boolean: Boolean)
}
