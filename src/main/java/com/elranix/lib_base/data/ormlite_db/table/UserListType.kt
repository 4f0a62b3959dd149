/*
 * Carries the List<UserBean?> type that Gson needs to parse the userList column.
 */
package com.elranix.lib_base.data.ormlite_db.table

import com.elranix.lib_base.data.bean.UserBean
import com.google.gson.reflect.TypeToken

class UserListType : TypeToken<List<UserBean?>?>() {}
