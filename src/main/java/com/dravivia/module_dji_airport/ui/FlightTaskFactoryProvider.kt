/*
 * Singleton function object that builds a new FlightTaskFactory on every call instead of sharing
 * one instance.
 */
package com.dravivia.module_dji_airport.ui

import com.dravivia.module_dji_airport.model.FlightTaskFactory

internal object FlightTaskFactoryProvider : () -> FlightTaskFactory {
    override fun invoke(): FlightTaskFactory = FlightTaskFactory()
}
