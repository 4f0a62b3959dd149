package com.elranix.lib_base.widget.map

import org.osmdroid.util.BoundingBox
import org.osmdroid.util.GeoPoint

/**
 * 地理边界框(Bounding Box)类
 * 用于表示和操作地图上的矩形地理区域
 * 使用data class自动生成equals()、hashCode()、toString()等方法
 * 
 * @property south 南边界纬度（最小纬度）默认3.8558
 * @property north 北边界纬度（最大纬度）默认53.5606
 * @property east 东边界经度（最大经度）默认135.0418
 * @property west 西边界经度（最小经度）默认73.5574
 */
data class MutableBoundingBox(
    var south: Double = 3.8558,   // 南边界（最小纬度）
    var north: Double = 53.5606,  // 北边界（最大纬度）
    var east: Double = 135.0418,  // 东边界（最大经度）
    var west: Double = 73.5574    // 西边界（最小经度）
) {
    companion object
    /**
     * 规范化边界值，确保边界框的有效性
     * 处理以下情况：
     * 1. 修正南边界大于北边界的情况
     * 2. 修正东边界小于西边界的情况
     * 3. 将所有坐标值限制在有效范围内
     */
    fun normalize() {
        // 确保南边界不大于北边界
        if (north < south) {
            // Swapping runs before clamping, so south=95, north=10 ends as south=10, north=90.
            val tmp = north
            north = south
            south = tmp
        }
        // 确保西边界不大于东边界
        if (east < west) {
            val tmp = east
            east = west
            west = tmp
        }
        // 限制纬度在有效范围内 (-90° 到 90°)
        north = north.coerceIn(-90.0, 90.0)
        south = south.coerceIn(-90.0, 90.0)
        // 限制经度在有效范围内 (-180° 到 180°)
        east = east.coerceIn(-180.0, 180.0)
        west = west.coerceIn(-180.0, 180.0)
    }


    /**
     * 转换为OSMDroid的BoundingBox对象
     * 注意参数顺序：OSMDroid的BoundingBox构造函数参数顺序为(north, east, south, west)
     * 
     * @return OSMDroid的BoundingBox实例
     */
    fun toBoundingBox(): BoundingBox {
        return BoundingBox(north, east, south, west)
    }

    /**
     * 重置边界框到默认状态（中国地理范围）
     * 将所有坐标重置为初始值
     */
    fun reset() {
        south = 3.8558
        north = 53.5606
        east = 135.0418
        west = 73.5574
    }

    /**
     * 设置边界框为单个点
     * 将所有边界都设置为同一个点坐标
     * 
     * @param lat 纬度
     * @param lon 经度
     */
    fun setPoint(lat: Double, lon: Double) {
        north = lat
        south = lat
        east = lon
        west = lon
    }

    /**
     *    扩展边界框以包含指定点
     *
     *     如果边界框已经初始化，则更新各边界；
     *     如果未初始化（仍为默认值），则直接设置为该点。
     *
     *     @param lat 新点的纬度
     *     @param lon 新点的经度
     */
    fun expandToInclude(lat: Double, lon: Double) {
        // The default China box doubles as an "unset" marker. A box holding exactly these four
        // values, whether from reset or set by hand, is replaced by the point instead of being
        // expanded.
        if (south == 3.8558 && north == 53.5606 && east == 135.0418 && west == 73.5574) {
            setPoint(lat, lon)
        } else {
            if (lat > north) north = lat
            if (lat < south) south = lat
            if (lon > east) east = lon
            if (lon < west) west = lon
            // The min/max updates above already keep south <= north and west <= east, so normalize
            // here only clamps out-of-range coordinates.
            normalize()
        }
    }

    /**
     * 包含多个地理点
     * 计算能容纳所有点的最小边界框
     * 
     * @param points 地理点列表，使用GeoPoint类型（具有latitude和longitude属性）
     */
    fun includePoints(points: List<GeoPoint>) {
        if (points.isEmpty()) {
            // An empty list restores the default box, not a zero-size one.
            reset()
        } else {
            points.forEach { p ->
                expandToInclude(p.latitude, p.longitude)
            }
        }
    }
}
