/*
 * Selects work specs that require an unmetered network, and treats the network as constrained when
 * it is disconnected or metered; for example, a connected but metered network holds the work back.
 */
package app.constraints

import android.os.Build
import app.work.constraints.NetworkState
import work.NetworkType
import trackers.ConstraintTracker
import model.WorkSpec

class NetworkUnmeteredController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean {
        val networkType = workSpec.constraints.requiredNetworkType()
        // TEMPORARILY_UNMETERED is matched only on API level R or higher, so on older devices this
        // controller does not select such specs at all.
        return networkType === NetworkType.UNMETERED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType === NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isValueConstrained(value: NetworkState): Boolean = !value.isConnected || value.isMetered
}
