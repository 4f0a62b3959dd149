/*
 * Holds one page of amphibian survey rows and a hasMore flag; two pages are equal only when both
 * the list and the flag match.
 */
package app.survey

class AmphibianSurveyListVO (
    var dataList :List<AmphibianSurveyRecordAdapterVO>?,
    var hasMore:Boolean
) {
    override fun toString(): String {
        return "AmphibianSurveyListVO(dataList=$dataList, hasMore=$hasMore)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmphibianSurveyListVO) return false

        if (dataList != other.dataList) return false
        if (hasMore != other.hasMore) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list counts as 0, then the result is multiplied by 31 and hasMore adds 1 or 0.
        var result = dataList?.hashCode() ?: 0
        result = 31 * result + (if (hasMore) 1 else 0)
        return result
    }
}
