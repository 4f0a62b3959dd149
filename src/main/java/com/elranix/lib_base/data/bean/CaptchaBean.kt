package com.elranix.lib_base.data.bean

import bf.c_2
import java.io.Serializable

/**
 * The single captcha value is non-null and cannot change after construction.
 */
data class CaptchaBean(
    @c_2("captcha")
    val captcha: String
): Serializable
