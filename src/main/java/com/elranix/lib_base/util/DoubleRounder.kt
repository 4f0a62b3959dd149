package com.elranix.lib_base.util

import java.math.BigDecimal

/**
 * Double 工具类
 */
object DoubleRounder {
    /**
     * 对 double 类型的数据进行精度保留
     * @param d        需处理的数据
     * @param newScale 需要保留的 小数位 数量
     * @return 保留对应位数的结果
     */
    fun roundTo(d: Double, newScale: Int): Double =
        BigDecimal.valueOf(d).setScale(newScale, BigDecimal.ROUND_HALF_UP).toDouble()
}
