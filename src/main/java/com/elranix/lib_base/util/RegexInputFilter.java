package com.elranix.lib_base.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * @class: RegexInputFilter
 * @description: 正则的输入过滤器
 */
public class RegexInputFilter implements InputFilter {

    public String pattern;

    public RegexInputFilter(String pattern) {
        this.pattern = pattern;
    }
    /**
     * Returning source or null keeps the typed text, and returning "" rejects it.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (pattern == null){
            return source;
        }
        // An empty edit at the start of an empty position changes nothing, so it is accepted.
        if (dstart == 0 && dend == 0 && TextUtils.isEmpty(source)){
            return null;
        }
        CharSequence returnStr = source;
        // Every edit, including replacing a selection, is checked against the pattern.
        // The check matches the text as it reads after the edit is applied.
        // 整个字符串拼接成
        StringBuilder builder = new StringBuilder(dest);
        builder.replace(dstart, dend, source.subSequence(start, end).toString());
        String s = builder.toString();
        if (s.matches(pattern)) {
            returnStr = source;
        } else {
            returnStr = "";
        }
        return returnStr;
    }
}
