/*
 * Serializable bean for waypoint heading settings: a mode, an angle, and a point-of-interest
 * coordinate stored as a string.
 */
package com.dravivia.module_dji_airport.wpml.domain;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

/**
 * Boxed fields stay null until set through the Lombok setters.
 */
@NoArgsConstructor
@Setter
@Getter
public class WaypointHeadingReq implements Serializable {
    /**
     * 航点航向角
     */
    private Double waypointHeadingAngle;

    /**
     * 航点航向模式
     */
    private String waypointHeadingMode;

    /**
     * 兴趣点坐标
     */
    private String waypointPoiPoint;
}
