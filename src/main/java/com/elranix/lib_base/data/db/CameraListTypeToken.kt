/*
 * Gson type token for reading a JSON array as an ArrayList of DeployCameraBean.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.DeployCameraBean
import com.google.gson.reflect.TypeToken

class CameraListTypeToken : TypeToken<ArrayList<DeployCameraBean>>()
