package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import serialization.JsonFieldName
import java.io.Serializable

/**
 * The captcha field is non-null and has no default, so it is always required.
 */
@Keep
data class CaptchaResp(
    @JsonFieldName("captcha")
    val captcha: String
) : Serializable
