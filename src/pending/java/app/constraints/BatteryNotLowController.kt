/*
 * Selects work specs whose constraints require the battery not to be low; a tracked value of false
 * holds them back, and true lets them run.
 */
package app.constraints

import trackers.ConstraintTracker
import model.WorkSpec

class BatteryNotLowController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiresBatteryNotLow()

    override fun isValueConstrained(value: Boolean): Boolean = !value
}
