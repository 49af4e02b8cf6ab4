package app.common

import app.sticker.HomeConstants

/** The home draw tab's limits: rows shown, and pictures shown in a row before "see all". */
object Constants {
    const val NUMBER_OF_PARENT_HOME = 20
    const val NUMBER_OF_CHILD_HOME = HomeConstants.NUMBER_OF_CHILD_HOME
}
