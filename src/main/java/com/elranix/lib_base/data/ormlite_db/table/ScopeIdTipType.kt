/*
 * Carries the List<List<String?>?>? type that Gson needs to parse scopeIdTip.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.google.gson.reflect.TypeToken

class ScopeIdTipType : TypeToken<List<List<String?>?>?>() {}
