package app.lanvarex

/**
 * 病虫害记录列表
 *
 * @property dataList 病虫害记录数据
 * @property hasMore 是否还有更多数据未展示
 */
data class PestsDiseasesRecordList(
    var dataList: List<LanvaRexItem>?,
    var hasMore: Boolean,
) {

    /**
     * Prints "null" when dataList is unset. Items show their default object string, since
     * LanvaRexItem does not override toString.
     */
    override fun toString(): String {
        return "PestsDiseasesRecordListItemVO(dataList=$dataList, hasMore=$hasMore)"
    }
}
