/*
 * Selects work specs that require NetworkType.CONNECTED, comparing the type by identity. The
 * network counts as constrained unless it is both connected and validated; for example, a network
 * that is connected but not validated still holds the work back.
 */
package app.constraints

import app.work.constraints.NetworkState
import trackers.ConstraintTracker
import model.WorkSpec
import work.NetworkType

class NetworkConnectedController(tracker: ConstraintTracker<NetworkState>) :
    ConstraintController<NetworkState>(tracker) {
    override fun hasConstraint(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkType() === NetworkType.CONNECTED

    override fun isValueConstrained(value: NetworkState): Boolean = !value.isConnected || !value.isValidated
}
