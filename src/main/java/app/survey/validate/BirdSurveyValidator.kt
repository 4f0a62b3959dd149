/*
 * Checks a bird survey record field by field in a fixed order and returns false at the first
 * failure, showing a long toast only when showToast is true. Beyond the code, location and time
 * checks, birdTrace is read as a comma-separated code list. That list decides whether behavior
 * type and trace abundance are also required. The helper methods below do the code lookups.
 */
package app.survey.validate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.elranix.lib_base.data.bean.DTO.BirdSurveyRecordDTO
import com.dravivia.module_work2.R

object BirdSurveyValidator {
    fun validate(context: Context, showToast: Boolean, vo: BirdSurveyRecordDTO):Boolean{

        if(vo.recordCode.isNullOrEmpty()) {
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_input_survey_record_code))
            }
            return false
        }

        // The suffix must split on "-" into exactly three parts: "A-01-3" passes, while "A-01"
        // (two parts) or "A-01-3-4" (four parts) fails with the same message as a missing record
        // code.
        if(vo.suffixCode.isNullOrEmpty()|| vo.suffixCode!!.split("-").size != 3) {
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

        if(vo.birdTrace.isNullOrEmpty()){
            if (showToast) {
                ToastUtils.showLong(context.getString(R.string.work2_please_select_mammal_survey_record_trace))
            }
            return false
        }

        // Behavior type is only required when a trace code is "1" or "2". For example, "3,1"
        // splits to ["3","1"] and fails, while "3,4" passes. Items are matched exactly and not
        // trimmed, so "3, 1" yields " 1" and does not match.
        if(vo.birdBehaviorType.isNullOrEmpty()  ) {
            vo.birdTrace?.split(",")?.let {
                if(containsCode12(it)) {
                    if (showToast) {
                        ToastUtils.showLong(context.getString(R.string.work2_please_select_bird_survey_record_behavior_type))
                    }
                    return false
                }
            }
        }

        // Abundance is only required for trace codes 3, 4, 5, 7 or 9. For example, "1,7" fails
        // when traceAbundance is empty, but "1,2" passes.
        if(vo.traceAbundance.isNullOrEmpty()) {
            vo.birdTrace ?.split(",")?.let {
                if(containsCode34579(it)) {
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
    fun containsCode34579(codeList: List<String>?): Boolean {
        // A null list gives null from the safe call, and the == true comparison turns that into
        // false; an empty list also gives false.
        return codeList?.any { it == "3" || it == "4" || it == "5" || it== "7" || it == "9" } == true
    }

    // 辅助方法：检查列表中是否包含指定代码
    fun containsCode128(codeList: List<String>?): Boolean {
        return codeList?.any { it == "1" || it == "2" || it == "8" } == true
    }

    // 辅助方法：检查列表中是否包含指定代码
    fun containsCode12(codeList: List<String>?): Boolean {
        return codeList?.any { it == "2" || it == "1" } == true
    }
}
