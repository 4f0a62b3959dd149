/*
 * Immutable, serializable grouping of star, starCount and text.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class ScoreBean(val star: Int, val starCount: Int, val text: String) : Serializable
