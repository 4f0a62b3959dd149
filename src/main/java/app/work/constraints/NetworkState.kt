/*
 * Immutable snapshot of four network flags with value equality. Two states are equal exactly when
 * all four flags match, and hashCode uses the same flags, so equal states hash alike.
 */
package app.work.constraints

class NetworkState(val isConnected: Boolean, val isValidated: Boolean, val isMetered: Boolean, val isNotRoaming: Boolean) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is NetworkState -> false
            isConnected != other.isConnected -> false
            isValidated != other.isValidated -> false
            isMetered != other.isMetered -> false
            else -> isNotRoaming == other.isNotRoaming
        }
    }

    /**
     * Each flag maps to 1 or 0 and is folded with factor 31. All true gives ((1·31+1)·31+1)·31+1 =
     * 30784.
     */
    override fun hashCode(): Int {
        var result = (if (isConnected) 1 else 0)
        result = 31 * result + (if (isValidated) 1 else 0)
        result = 31 * result + (if (isMetered) 1 else 0)
        result = 31 * result + (if (isNotRoaming) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NetworkState(isConnected=$isConnected, isValidated=$isValidated, isMetered=$isMetered, isNotRoaming=$isNotRoaming)"
    }
}
