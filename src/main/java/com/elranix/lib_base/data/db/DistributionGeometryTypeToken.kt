/*
 * Captures the Geometry type as a Gson TypeToken for decoding distribution JSON.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.SpeciesBean
import com.google.gson.reflect.TypeToken

class DistributionGeometryTypeToken :TypeToken<SpeciesBean.Data.DistributionData.Geometry>()
