/*
 * Pairs a string of level ids with one patrol map model.
 */
package com.elranix.lib_base.base.popwindow

import patrol.model.PatrolMapUiModel

data class LevelPatrolMap(
    var levelIds: String,
    var map: PatrolMapUiModel
)
