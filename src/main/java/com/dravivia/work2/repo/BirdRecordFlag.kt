/*
 * Exposes the bird record setting as a callable that re-reads MapSettings on every call.
 */
package com.dravivia.work2.repo

import app.prefs.MapSettings

internal object BirdRecordFlag : (() -> Boolean) by MapSettings::isEsaBirdRecordEnabled
