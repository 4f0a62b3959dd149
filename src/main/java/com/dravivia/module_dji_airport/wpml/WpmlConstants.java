package com.dravivia.module_dji_airport.wpml;

/**
 * @description Dji Pilot Api 相关常量接口
 */
public interface WpmlConstants {

    /**
     * Lowercase file-type tag; its value also appears in ROUTE_SUPPORT_TYPE.
     */
    String KML = "kml";

    String WPML = "wpml";

    /**
     * The KMZ constant holds "zip", not "kmz".
     */
    String KMZ = "zip";

    /**
     * Comma-separated with no spaces; it repeats the KML and KMZ values, so changing either means
     * changing this string too.
     */
    String ROUTE_SUPPORT_TYPE = "kml,zip";

    // 航线模板类型：waypoint航点飞行，mapping2d 建图航拍，mapping3d建图航拍，mappingStrip航带飞行
    // 航点飞行
    String TEMPLATE_TYPE_WAYPOINT = "waypoint";

    // 建图航拍
    String TEMPLATE_TYPE_MAPPING_2D = "mapping2d";

    // 3D航拍
    String TEMPLATE_TYPE_MAPPING_3D = "mapping3d";

    // 航带飞行
    String TEMPLATE_TYPE_MAPPING_STRIP = "mappingStrip";
}
