/*
 * Holds a mutable list of image options, each identified by its url, name and index.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class ImgSelBean(val options: MutableList<Info> = mutableListOf()) : Serializable {

    class Info(val url: String, val name: String, val index: Int) : Serializable {
        /**
         * Two Info values are equal only when url, name and index all match, so list lookups and
         * removals compare by value.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other !is Info) return false
            return url == other.url && name == other.name && index == other.index
        }

        /**
         * Uses the same three fields as equals, so equal Info values hash alike.
         */
        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + index
            return result
        }
    }


}
