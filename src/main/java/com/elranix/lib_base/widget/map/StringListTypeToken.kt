package com.elranix.lib_base.widget.map

import ef.a_2

/**
 * The type argument is fixed here: the list and each element may be null.
 */
internal class StringListTypeToken : a_2<List<String?>?>() {
}
