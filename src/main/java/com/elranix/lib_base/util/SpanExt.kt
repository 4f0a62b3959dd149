package com.elranix.lib_base.util

import android.text.SpannableString

/**
 * Kotlin forms of the SpanUtils helpers.
 */

/** 对 keyword 的首次出现着色 */
fun String.toColoredSpannable(keyword: String, colorId: Int): SpannableString =
    SpanUtils.toColoredSpannable(this, keyword, colorId)

@JvmName("toColoredSpannableOf")
fun toColoredSpannable(input: String, keyword: String, colorId: Int): SpannableString =
    SpanUtils.toColoredSpannable(input, keyword, colorId)

/** 多个关键词着色，可选字号、字体样式；fromHeader 为 true 时只处理开头的匹配 */
fun String.highlightKeywords(
    keywords: List<String>,
    color: Int?,
    size: Int?,
    typeface: Int?,
    fromHeader: Boolean
): SpannableString = SpanUtils.highlightKeywords(this, keywords, color, size, typeface, fromHeader)
