/*
 * Maps the wpml:payloadInfo element for XStream, carrying three payload values under wpml-prefixed
 * element names.
 */
package com.dravivia.module_dji_airport.wpml.domain.kml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("wpml:payloadInfo")
public class KmlPayloadInfo {

    /**
     * All three values are Strings, so XStream reads and writes them as raw element text with no
     * numeric parsing or range check.
     */
    @XStreamAlias("wpml:payloadEnumValue")
    private String payloadEnumValue;

    @XStreamAlias("wpml:payloadPositionIndex")
    private String payloadPositionIndex;

    /**
     * The sub-enum value is stored apart from the main enum value and the position index, and
     * nothing here checks that the three agree.
     */
    @XStreamAlias("wpml:payloadSubEnumValue")
    private String payloadSubEnumValue;

    public String getPayloadEnumValue() {
        return payloadEnumValue;
    }

    public String getPayloadPositionIndex() {
        return payloadPositionIndex;
    }

    public String getPayloadSubEnumValue() {
        return payloadSubEnumValue;
    }

    public void setPayloadEnumValue(String payloadEnumValue) {
        this.payloadEnumValue = payloadEnumValue;
    }

    public void setPayloadPositionIndex(String payloadPositionIndex) {
        this.payloadPositionIndex = payloadPositionIndex;
    }

    public void setPayloadSubEnumValue(String payloadSubEnumValue) {
        this.payloadSubEnumValue = payloadSubEnumValue;
    }
}
