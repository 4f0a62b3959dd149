/*
 * Serializable, mutable pair of a picture's name and URL.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

class PictureBean(var name: String, var url: String) : Serializable
