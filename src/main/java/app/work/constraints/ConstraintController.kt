/*
 * Contract for tracking a replaceable WorkSpec set and resetting it.
 */
package app.work.constraints

import androidx.work.impl.model.WorkSpec

interface ConstraintController {
    /** 替换被跟踪的 WorkSpec 集合。*/
    fun replace(workSpecs: Iterable<WorkSpec>)

    fun reset()
}
