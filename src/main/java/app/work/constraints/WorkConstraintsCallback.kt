/*
 * Receives WorkSpec lists grouped by whether all constraints are met.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec

interface WorkConstraintsCallback {
    fun onAllConstraintsMet(workSpecs: List<WorkSpec>)
    fun onConstraintsNotMet(workSpecs: List<WorkSpec>)
}
