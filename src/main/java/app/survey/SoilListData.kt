/*
 * Pairs a page of soil entries with a hasMore flag and compares both by value; a null list equals
 * only another null list.
 */
package app.survey

class SoilListData(
    var dataList :List<SoilAdapterData>?,
    var hasMore:Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SoilListData) return false

        if (dataList != other.dataList) return false
        if (hasMore != other.hasMore) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes as 0 before the flag is mixed in.
        var result = dataList?.hashCode() ?: 0
        result = 31 * result + (if (hasMore) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SoilListData(dataList=$dataList, hasMore=$hasMore)"
    }


}
