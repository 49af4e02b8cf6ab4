package app.sticker

/** Constants of the home screen and the remote config. */
object HomeConstants {
    /** Remote config's minimum fetch interval, in seconds. */
    const val Minimum_Fetch = 3600

    /** How many pictures a home row shows before "see all". */
    const val NUMBER_OF_CHILD_HOME = 10
}
