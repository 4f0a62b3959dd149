/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.dravivia.module_dji_airport.view

internal val EmptyNoArgCallback: () -> Unit = {}
