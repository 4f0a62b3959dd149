/*
 * Uses the same paging rule as PageBean, but reads items from the JSON key records and lets
 * current and dataList be reassigned.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName

data class RecordsPageBean<T>(
	@SerializedName("total")
	private val total: Int = 0,
	@SerializedName("current")
	var current: Int = 0,
	@SerializedName("size")
	val size: Int = 0,
	@SerializedName("records")
	var dataList: List<T>? = null
) {

	fun getTotalCount(): Int {
		return total
	}

	/**
	 * Example: total 5, size 10 and current 1 give 10 < 5 (false), so one short page ends paging.
	 */
	fun hasNextPage(): Boolean {
		val totalCount = getTotalCount()
		return totalCount > 0 && current * size < totalCount
	}

	/**
	 * Copies total, current and size, and puts in converted items of another type.
	 */
	fun <R> mapData(list: List<R>?): RecordsPageBean<R> {
		return RecordsPageBean(total, current, size, list)
	}

}
