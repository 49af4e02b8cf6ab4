package constraints

import androidx.work.s_2

/**
 * Built once when the file loads and private to this file.
 */
private val TAG = s_2.f("ConstraintTrkngWrkr")
