/*
 * Holds one captcha string that Gson reads from the "captcha" key, and @Keep stops it from being
 * shrunk away.
 */
package com.dravivia.base.model.resp.org

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class CaptchaResp(
    @SerializedName("captcha")
    val captcha: String
) : Serializable
