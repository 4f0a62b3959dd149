/*
 * Serializable holder for the string read from the JSON key captcha.
 */
package com.elranix.lib_base.data.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CaptchaBean(
    @SerializedName("captcha")
    val captcha: String
): Serializable
