package app.survey

class BirdsSurveyListVO(
    var dataList: List<BirdSurveyRecordAdapterVO>?,
    var hasMore: Boolean,
) {
    override fun toString(): String {
        return "BirdsSurveyListVO(dataList=$dataList, hasMore=$hasMore)"
    }

    /**
     * dataList is compared with the list's own equals, so item equality decides; a null list
     * equals only null and hashes to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BirdsSurveyListVO) return false

        if (dataList != other.dataList) return false
        if (hasMore != other.hasMore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataList?.hashCode() ?: 0
        result = 31 * result + (if (hasMore) 1 else 0)
        return result
    }

}
