/*
 * Carries the nested string list type that Gson needs to parse user_id_tip.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.google.gson.reflect.TypeToken

class UserIdTipType : TypeToken<List<List<String?>?>?>() {}
