/*
 * Carries the generic type List<String?>? for Gson, which a plain Class cannot express.
 */
package com.elranix.lib_base.widget.map

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<List<String?>?>() {
}
