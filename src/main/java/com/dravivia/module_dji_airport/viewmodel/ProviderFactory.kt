/*
 * Supplier that builds a new DjiAirportRepo on every call.
 */
package com.dravivia.module_dji_airport.viewmodel

import com.dravivia.module_dji_airport.provider.DjiAirportRepo

internal object ProviderFactory : () -> DjiAirportRepo {
    override fun invoke(): DjiAirportRepo = DjiAirportRepo()
}
