/*
 * Serializable bean for waypoint turn settings: turn mode, damping distance and a straight-line
 * flag.
 */
package com.dravivia.module_dji_airport.wpml.domain;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

@NoArgsConstructor
@Setter
@Getter
public class WaypointTurnReq implements Serializable {
    /**
     * 是否沿直线飞行
     */
    private Integer useStraightLine;

    /**
     * 航点阻尼距离
     */
    private Double waypointTurnDampingDist;

    /**
     * Turn mode is free text; this bean checks no allowed values.
     */
    private String waypointTurnMode;
}
