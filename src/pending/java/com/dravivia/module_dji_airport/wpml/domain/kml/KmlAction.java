/*
 * XStream-mapped XML element for one waypoint action, holding its ID, actuator function name and
 * nested parameter block.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@XStreamAlias("wpml:action")
public class KmlAction {

    /**
     * 动作指令的唯一ID
     */
    @XStreamAlias("wpml:actionId")
    private String actionId;

    /**
     * 航点动作的执行函数
     */
    @XStreamAlias("wpml:actionActuatorFunc")
    private String actionActuatorFunc;

    /**
     * Written as a nested wpml:actionActuatorFuncParam child element.
     */
    @XStreamAlias("wpml:actionActuatorFuncParam")
    private KmlActionActuatorFuncParam actionActuatorFuncParam;

}
