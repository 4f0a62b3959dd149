/*
 * Selects work specs whose constraints require the device to be idle; a tracked value of false
 * holds them back, and true lets them run.
 */
package app.constraints

import trackers.ConstraintTracker
import model.WorkSpec

class DeviceIdleController(tracker: ConstraintTracker<Boolean>) :
    ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiresDeviceIdle()

    override fun isValueConstrained(value: Boolean): Boolean = !value
}
