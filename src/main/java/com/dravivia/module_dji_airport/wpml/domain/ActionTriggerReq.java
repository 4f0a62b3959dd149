/*
 * Serializable bean holding a waypoint action's trigger type and numeric trigger parameter; Lombok
 * generates accessors and a no-argument constructor.
 */
package com.dravivia.module_dji_airport.wpml.domain;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import java.io.Serializable;

@NoArgsConstructor
@Setter
@Getter
public class ActionTriggerReq implements Serializable {
    /**
     * 航点动作触发参数
     */
    private Double actionTriggerParam;

    /**
     * 航点动作触发类型
     */
    private String actionTriggerType;
}
