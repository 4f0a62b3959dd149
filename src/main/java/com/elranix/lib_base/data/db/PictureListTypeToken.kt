/*
 * Captures the generic List of String type so Gson can decode picture lists.
 */
package com.elranix.lib_base.data.db

import com.google.gson.reflect.TypeToken

class PictureListTypeToken : TypeToken<List<String>>()
