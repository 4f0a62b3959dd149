/*
 * Supplies a new FloatWindowManager on every call rather than sharing one.
 */
package com.dravivia.module_map.ui.fragment

import com.dravivia.module_map.widget.floatwin.FloatWindowManager

val FLOAT_WIN_FACTORY: () -> FloatWindowManager = { FloatWindowManager() }
