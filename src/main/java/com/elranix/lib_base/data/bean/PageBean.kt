/*
 * Wraps one page of a paged response whose items arrive under the JSON key data, and says whether
 * more pages remain.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName

data class PageBean<T>(
	@SerializedName("total")
	private val total: Int = 0,
	@SerializedName("current")
	val current: Int,
	@SerializedName("size")
	val size: Int = 0,
	@SerializedName("data")
	val dataList: List<T>? = null
) {

	fun getTotalCount(): Int {
		return total
	}

	/**
	 * Example: total 25 and size 10 give 20 < 25 (true) on page 2 and 30 (false) on page 3. A
	 * total of zero is always false.
	 */
	fun hasNextPage(): Boolean {
		val totalCount = getTotalCount()
		return totalCount > 0 && current * size < totalCount
	}

	fun <R> mapData(list: List<R>?): PageBean<R> {
		return PageBean(total, current, size, list)
	}

}
