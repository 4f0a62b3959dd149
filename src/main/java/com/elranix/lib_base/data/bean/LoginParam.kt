/*
 * Groups four mutable login strings into one Serializable value.
 */
package com.elranix.lib_base.data.bean

import java.io.Serializable

data class LoginParam(
    var account: String,
    var password: String,
    var mobile: String,
    var captcha: String
) : Serializable
