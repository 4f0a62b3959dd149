package app.work.constraints

import e2.Logger2

/**
 * This is a public top-level value, so a second top-level TAG in this package would clash.
 */
val TAG: String = Logger2.tagWithPrefix("WorkConstraintsTracker")
