/*
 * Declares a final class with no fields, constructors or methods of its own.
 */
package com.dravivia.module_dji_airport.ui;

public final class DjiAirportUtils {
}
