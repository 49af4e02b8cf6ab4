/*
 * Builds a prefixed WorkManager log tag for constraint-tracking messages.
 */
package constraints

import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("ConstraintTrkngWrkr")
