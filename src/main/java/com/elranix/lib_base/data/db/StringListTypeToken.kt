/*
 * Gson type token for reading a JSON array as an ArrayList of String.
 */
package com.elranix.lib_base.data.db

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<ArrayList<String>>()
