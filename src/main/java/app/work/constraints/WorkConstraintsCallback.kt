package app.work.constraints

import m2.WorkSpec

/**
 * The two callbacks split WorkSpecs by whether their constraints are met.
 */
interface WorkConstraintsCallback {
    fun onAllConstraintsMet(workSpecs: List<WorkSpec>)
    fun onConstraintsNotMet(workSpecs: List<WorkSpec>)
}
