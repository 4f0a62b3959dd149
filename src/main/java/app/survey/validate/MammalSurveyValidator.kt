/*
 * Checks a mammal survey record in a fixed order: code, suffix format, location, time, and a
 * non-empty mammalTrace. It then requires trace abundance when the comma-separated trace codes
 * include certain values. It returns false with an optional long toast at the first failure and
 * true otherwise. The helpers below match trace codes exactly as strings.
 */
package app.survey.validate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.MammalSurveyRecordDTO
import com.dravivia.module_work2.R

object MammalSurveyValidator {
    fun validate(context: Context, showToast: Boolean, vo: MammalSurveyRecordDTO):Boolean{

        if(vo.recordCode.isNullOrEmpty()) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_record_code))
            }
            return false
        }

        // The suffix must split on "-" into exactly three parts: "M-03-1" passes and "M-03" fails,
        // both reporting the record-code message.
        if(vo.suffixCode.isNullOrEmpty()|| vo.suffixCode.split("-").size != 3) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_record_code))
            }
            return false
        }

        if(vo.latitude==null || vo.longitude==null) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_survey_record_loc))
            }
            return false
        }

        if(vo.recordTime==null) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_sure_survey_record_time))
            }
            return false
        }

        if(vo.mammalTrace.isNullOrEmpty()){
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_select_mammal_survey_record_trace))
            }
            return false
        }

        // Unlike the bird check, code "2" also makes abundance required here. For example, a trace
        // of "1,2" fails when traceAbundance is empty, while "1,6" passes.
        if(vo.traceAbundance.isNullOrEmpty()) {
            vo.mammalTrace?.split(",")?.let {
                if(containsCode234579(it)) {
                    if (showToast) {

                        ToastUtils.showLong(context.getString(R.string.work2_please_select_mammal_survey_record_trace_abundance))
                    }
                    return false
                }
            }
        }

        return true
    }

    // 辅助方法：检查列表中是否包含指定代码
    fun containsCode234579(codeList: List<String>?): Boolean {
        // A null or empty list returns false because of the == true comparison. Each item must
        // equal the code exactly, with no trimming.
        return codeList?.any { it == "2" || it == "3" || it == "4" || it == "5" || it== "7" || it == "9" } == true
    }

    // 辅助方法：检查列表中是否包含指定代码
    fun containsCode6(codeList: List<String>?): Boolean {
        return codeList?.any { it == "6" } == true
    }

    // 辅助方法：检查列表中是否包含指定代码
    fun containsCode128(codeList: List<String>?): Boolean {
        return codeList?.any { it == "1" || it == "2" || it == "8" } == true
    }
}
