/*
 * Tags the origin of a location fix: GPS, network or predicted.
 */
package com.dravivia.module_map.service

enum class LocationSource {
    GPS, NETWORK, PREDICTED
}
