/*
 * Gson type token for reading a JSON array as an ArrayList of McpRecordDetail.
 */
package com.elranix.lib_base.data.db

import com.elranix.lib_base.data.bean.McpRecordDetail
import com.google.gson.reflect.TypeToken

class RecordListTypeToken : TypeToken<ArrayList<McpRecordDetail>>()
