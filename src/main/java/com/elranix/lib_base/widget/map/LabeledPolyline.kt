/*
 * Plain osmdroid polyline with a label string. The label must be assigned before it is read, or
 * reading it throws.
 */
package com.elranix.lib_base.widget.map

import org.osmdroid.views.overlay.Polyline

class LabeledPolyline : Polyline() {
    lateinit var label: String
}
