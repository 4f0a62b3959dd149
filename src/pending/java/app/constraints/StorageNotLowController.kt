package app.constraints

import trackers.BatteryTracker
import model.WorkSpec

class StorageNotLowController(tracker: BatteryTracker) :
    ConstraintController<Boolean>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiresStorageNotLow()

    /**
     * A false reading holds back every work spec that requires storage not low.
     */
    override fun isValueConstrained(value: Boolean): Boolean = !value
}
