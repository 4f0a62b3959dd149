/*
 * Matches TextMarker overlays whose id contains both the project id and the form id as substrings,
 * in any order.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Overlay

internal class ProjectFormOverlayMatcher(
    private val projectId: String,
    private val formId: String,
) : (Overlay) -> Boolean { override fun invoke(overlay: Overlay): Boolean = overlay is TextMarker && overlay.id.contains(projectId) && overlay.id.contains(formId) }
