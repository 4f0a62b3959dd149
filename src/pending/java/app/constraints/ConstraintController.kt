/*
 * Base class for controllers that each watch one tracked value and tell a listener whether the
 * work specs needing that constraint can run. replace selects the matching specs and keeps this
 * controller registered with the tracker only while there is at least one. The tracker pushes new
 * values through onConstraintChanged, and every value change, replacement or listener change ends
 * in notifyListener. Subclasses supply hasConstraint to pick specs and isValueConstrained to judge
 * a value.
 */
package app.constraints

import app.work.constraints.ConstraintListenerBase
import trackers.ConstraintTracker
import model.WorkSpec

abstract class ConstraintController<T>(protected val tracker: ConstraintTracker<T>) :
    ConstraintListenerBase<T> {

    /**
     * Always holds the ids of matchingWorkSpecs in the same order; both lists are cleared and
     * refilled together.
     */
    private val matchingWorkSpecIds = mutableListOf<String>()
    private val matchingWorkSpecs = mutableListOf<WorkSpec>()
    private var listener: ConstraintListener? = null

    protected abstract fun hasConstraint(workSpec: WorkSpec): Boolean

    protected abstract fun isValueConstrained(value: T): Boolean

    /**
     * Stays null until the tracker delivers its first value.
     */
    var value: T? = null
        private set

    override fun onConstraintChanged(newValue: T) {
        value = newValue
        notifyListener(listener, value)
    }

    /**
     * Returns false while no value has arrived, whereas notifyListener treats a missing value as
     * not met; for example, a null value gives false here but onConstraintsNotMet there.
     */
    fun isWorkSpecConstrained(workSpecId: String): Boolean {
        val current = value
        return current != null &&
            isValueConstrained(current) &&
            matchingWorkSpecIds.contains(workSpecId)
    }
    /**
     * Example: three specs with only one passing hasConstraint leave one match, and the controller
     * is added as a tracker listener; if none match, it is removed instead.
     */
    fun replace(workSpecs: Iterable<WorkSpec>) {
        matchingWorkSpecs.clear()
        matchingWorkSpecIds.clear()
        matchingWorkSpecs.addAll(workSpecs.filter { hasConstraint(it) })
        matchingWorkSpecIds.addAll(matchingWorkSpecs.map { workSpec -> workSpec.id })

        if (matchingWorkSpecs.isEmpty()) {
            tracker.removeListener(this)
        } else {
            tracker.addListener(this)
        }
        notifyListener(listener,value)
    }

    /**
     * Unsubscribes only if something matched, and unlike replace it does not notify the listener.
     */
    fun reset() {
        if (matchingWorkSpecs.isNotEmpty()) {
            matchingWorkSpecs.clear()
            matchingWorkSpecIds.clear()
            tracker.removeListener(this)
        }
    }

    /**
     * The != comparison uses equals, so setting the same listener again does nothing, while a new
     * listener immediately receives the current state.
     */
    fun setListener(listener: ConstraintListener?) {
        if (this.listener != listener) {
            this.listener = listener
            notifyListener(listener,value)
        }
    }

    /**
     * Nothing is sent when no spec matches or no listener is set; otherwise the whole matching
     * list goes to exactly one of the two callbacks.
     */
    private fun notifyListener(listener: ConstraintListener?, current: T?) {
        if (matchingWorkSpecs.isEmpty() || listener == null) return

        if (current == null || isValueConstrained(current)) {
            listener.onConstraintsNotMet(matchingWorkSpecs)
        } else {
            listener.onConstraintsMet(matchingWorkSpecs)
       }
    }

    interface ConstraintListener {
        fun onConstraintsMet(workSpecId: List<WorkSpec>)

        fun onConstraintsNotMet(workSpecId: List<WorkSpec>)
    }
}
