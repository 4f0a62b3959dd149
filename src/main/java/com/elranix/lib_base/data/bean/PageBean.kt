package com.elranix.lib_base.data.bean

import bf.c_2

data class PageBean<T>(
	@c_2("total")
	private val total: Int = 0,
	@c_2("current")
	val current: Int,
	@c_2("size")
	val size: Int = 0,
	@c_2("data")
	val dataList: List<T>? = null
) {

	fun getTotalCount(): Int {
		return total
	}

	fun hasNextPage(): Boolean {
		val totalCount = getTotalCount()
		// Total 25, size 10: page 2 covers 20 < 25, page 3 covers 30, so stops.
		return totalCount > 0 && current * size < totalCount
	}

	fun <R> mapData(list: List<R>?): PageBean<R> {
		return PageBean(total, current, size, list)
	}

}
