/*
 * Estimates the area enclosed by a ring of geographic points on a sphere.
 */
package com.dravivia.module_map.util

import kotlin.math.abs
import kotlin.math.sin
import org.osmdroid.api.IGeoPoint

/**
 * 用于计算闭合多边形面积（单位：平方米）
 * 此算法基于 Shoelace formula（多边形面积公式）
 */
object PolygonArea {

    /**
     * 计算经纬度组成的闭合多边形的面积（平方米）
     * @param path 多边形顶点列表（按顺序闭合）
     * @return 面积（平方米）
     */
    fun computeArea(path: List<IGeoPoint>): Double {
        val earthRadius = 6378137.0 // 地球半径（单位：米）
        val size = path.size
        if (size < 3) return 0.0 // 不足以构成面积

        var total = 0.0
        for (i in 0 until size) {
            val point1 = path[i]
            val point2 = path[(i + 1) % size]
            val point3 = path[(i + 2) % size]

            val lon1 = Math.toRadians(point1.longitude)
            val lat2 = Math.toRadians(point2.latitude)
            val lon3 = Math.toRadians(point3.longitude)

            // Each vertex adds sin(lat) times the longitude difference of its two neighbours;
            // indexes wrap, and a repeated closing vertex gives the same total.
            total += (lon3 - lon1) * sin(lat2)
        }

        val area = total * (earthRadius * earthRadius) / 2
        // A 1°×1° square at the equator gives about 1.239e10 square meters; abs removes the sign
        // set by winding direction.
        return abs(area)
    }
}
