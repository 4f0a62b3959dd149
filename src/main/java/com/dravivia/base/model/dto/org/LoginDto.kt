/*
 * Carries login form input as four non-null, mutable strings.
 */
package com.dravivia.base.model.dto.org

import androidx.annotation.Keep

@Keep
data class LoginDto(
    var account: String,
    var password: String,
    var mobile: String,
    var captcha: String
)
