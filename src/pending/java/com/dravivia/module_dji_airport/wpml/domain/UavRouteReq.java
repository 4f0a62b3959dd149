/*
 * Serializable request for a whole route: global speed, height, turn and heading defaults,
 * take-off reference, behaviour on lost control and on finish, payload and drone codes, mapping
 * settings, the waypoint list and the template type.
 */
package com.dravivia.module_dji_airport.wpml.domain;

import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

/**
 * Only a no-argument constructor is declared; all fields are private and boxed, so each starts as
 * null.
 */
@NoArgsConstructor
public class UavRouteReq implements Serializable {
    /**
     * 全局航线飞行速度
     */
    private Double autoFlightSpeed;

    /**
     * 云台俯仰角控制模式
     */
    private String gimbalPitchMode;

    /**
     * 任务完成后的航线行为
     */
    private String finishAction;

    /**
     * 全局航线高度
     */
    private Double globalHeight;

    /**
     * 全局航点转弯参数
     */
    private WaypointTurnReq waypointTurnReq;

    /**
     * 全局航点航向参数
     */
    private WaypointHeadingReq waypointHeadingReq;

    /**
     * 航线任务从地面起飞时定位类型
     */
    private String takeOffRefPoint;

    /**
     * 航线丢控行为
     */
    private String exitOnRcLostAction;

    /**
     * 拍照存储格式
     */
    private String imageFormat;

    /**
     * 负载编码信息
     */
    private Integer payloadType;

    /**
     * Integer code kept beside payloadType; nothing here checks its values.
     */
    private Integer payloadPosition;

    private Integer subDroneType;

    private Integer droneType;

    /**
     * 测绘航线信息
     */
    private MappingTypeReq mappingTypeReq;

    /**
     * 航点信息
     */
    private List<RoutePointReq> routePointList;

    /**
     * 航线模板类型：单航点飞行、2D建图、3D建图等
     */
    private String templateType;

}
