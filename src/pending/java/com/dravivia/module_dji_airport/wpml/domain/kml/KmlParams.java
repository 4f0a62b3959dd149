/*
 * Gathers global route settings, payload details, nested mapping, heading and turn requests, and a
 * list of route points into one mutable holder. It carries no XStream aliases, so it is not itself
 * written out as KML. Callers fill it through setters and read it through getters. No value is
 * checked, defaulted or copied, so any field may be null.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.dravivia.module_dji_airport.wpml.domain.MappingTypeReq;
import com.dravivia.module_dji_airport.wpml.domain.RoutePointReq;
import com.dravivia.module_dji_airport.wpml.domain.WaypointHeadingReq;
import com.dravivia.module_dji_airport.wpml.domain.WaypointTurnReq;

import java.util.List;

public class KmlParams {
    /**
     * 全局航点飞行速度
     */
    private Double autoFlightSpeed;
    /**
     * Integer and Double fields are boxed, so an unset value reads as null rather than zero, and
     * unboxing it into a primitive would throw NullPointerException.
     */
    private Integer droneType;
    private String exitOnRcLostAction;
    private String finishAction;
    /**
     * 全局航线云台俯仰角模式
     */
    private String gimbalPitchMode;
    /**
     * 全局航线指定飞行高度
     */
    private String globalHeight;
    private String imageFormat;
    private MappingTypeReq mappingTypeReq;
    /**
     * Payload position and type are Integers here, while KmlPayloadInfo holds its payload values
     * as Strings, so any mapping between them must convert.
     */
    private Integer payloadPosition;
    private Integer payloadType;
    /**
     * The list is stored by reference, so a caller that changes it after setting it also changes
     * what this holder returns; it may be null or empty.
     */
    private List<RoutePointReq> routePointList;
    private Integer subDroneType;
    private String takeOffRefPoint;
    private String templateType;
    /**
     * Nested request objects are likewise held by reference, so edits made to them after setting
     * show through this holder.
     */
    private WaypointHeadingReq waypointHeadingReq;
    private WaypointTurnReq waypointTurnReq;

    public Double getAutoFlightSpeed() {
        return this.autoFlightSpeed;
    }

    public Integer getDroneType() {
        return this.droneType;
    }

    public String getExitOnRcLostAction() {
        return this.exitOnRcLostAction;
    }

    public String getFinishAction() {
        return this.finishAction;
    }

    public String getGimbalPitchMode() {
        return this.gimbalPitchMode;
    }

    public String getGlobalHeight() {
        return this.globalHeight;
    }

    public String getImageFormat() {
        return this.imageFormat;
    }

    public MappingTypeReq getMappingTypeReq() {
        return this.mappingTypeReq;
    }

    public Integer getPayloadPosition() {
        return this.payloadPosition;
    }

    public Integer getPayloadType() {
        return this.payloadType;
    }

    /**
     * Returns the same list object that was set, not a copy.
     */
    public List<RoutePointReq> getRoutePointList() {
        return this.routePointList;
    }

    public Integer getSubDroneType() {
        return this.subDroneType;
    }

    public String getTakeOffRefPoint() {
        return this.takeOffRefPoint;
    }

    public String getTemplateType() {
        return this.templateType;
    }

    public WaypointHeadingReq getWaypointHeadingReq() {
        return this.waypointHeadingReq;
    }

    public WaypointTurnReq getWaypointTurnReq() {
        return this.waypointTurnReq;
    }

    /**
     * Setters accept null and overwrite any earlier value without merging.
     */
    public void setAutoFlightSpeed(Double autoFlightSpeed) {
        this.autoFlightSpeed = autoFlightSpeed;
    }

    public void setDroneType(Integer droneType) {
        this.droneType = droneType;
    }

    public void setExitOnRcLostAction(String exitOnRcLostAction) {
        this.exitOnRcLostAction = exitOnRcLostAction;
    }

    public void setFinishAction(String finishAction) {
        this.finishAction = finishAction;
    }

    public void setGimbalPitchMode(String gimbalPitchMode) {
        this.gimbalPitchMode = gimbalPitchMode;
    }

    public void setGlobalHeight(String globalHeight) {
        this.globalHeight = globalHeight;
    }

    public void setImageFormat(String imageFormat) {
        this.imageFormat = imageFormat;
    }

    public void setMappingTypeReq(MappingTypeReq mappingTypeReq) {
        this.mappingTypeReq = mappingTypeReq;
    }

    public void setPayloadPosition(Integer payloadPosition) {
        this.payloadPosition = payloadPosition;
    }

    public void setPayloadType(Integer payloadType) {
        this.payloadType = payloadType;
    }

    /**
     * Stores the caller's list directly, with no defensive copy.
     */
    public void setRoutePointList(List<RoutePointReq> routePointList) {
        this.routePointList = routePointList;
    }

    public void setSubDroneType(Integer subDroneType) {
        this.subDroneType = subDroneType;
    }

    public void setTakeOffRefPoint(String takeOffRefPoint) {
        this.takeOffRefPoint = takeOffRefPoint;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setWaypointHeadingReq(WaypointHeadingReq waypointHeadingReq) {
        this.waypointHeadingReq = waypointHeadingReq;
    }

    /**
     * Replaces the turn request reference outright.
     */
    public void setWaypointTurnReq(WaypointTurnReq waypointTurnReq) {
        this.waypointTurnReq = waypointTurnReq;
    }
}
