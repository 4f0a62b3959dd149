/*
 * Shows a side drawer for filtering map atlas entries by a name and a set of tags. onCreate binds
 * the name field and tag label, prefills them from filterParam and wires the buttons; tapping the
 * tag label runs pickTags, which reads the cached tag list and opens a multi-select label popup
 * through showTagPicker. The chosen tags are written back into filterParam's own list. Confirm
 * stores the trimmed name, passes filterParam to callBack and dismisses. Because filterParam is
 * edited in place, the same object the caller passed in carries every change.
 */
package com.dravivia.module_map.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.elranix.lib_base.base.popwindow.LabelOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.CommonUtils
import com.elranix.lib_base.util.TextFormatUtils
import com.dravivia.module_map.R
import com.dravivia.module_map.viewmodel.MapAtlasViewModel
import com.lxj.xpopup.core.DrawerPopupView
import app.prefs.ListCache
import java.io.Serializable
import com.lxj.xpopup.XPopup

class MapAltasFilterDrawerPop(
    private val fragment: BaseFragment<*, *>,
    val callBack: ((MapAltasFilterParam?) -> Unit)?,
    var filterParam: MapAltasFilterParam?,
    var viewModel: MapAtlasViewModel,
) : DrawerPopupView(fragment.requireContext()) {

    private lateinit var etName: EditText
    private lateinit var tvTag: TextView

    /**
     * tags is a mutable list so that pickTags and reset can clear and refill it in place rather
     * than replace it.
     */
    data class MapAltasFilterParam(
        var name: String? = null,
        var tags: ArrayList<String>
    ) : Serializable


    fun showTagPicker(
        labels: List<String>?,
        checkLabels: List<String>?,
        title: String,
        selectCallBack: ((List<String>?) -> Unit)?,
        addNewLabel: ((String?) -> Unit)?,
    ) {
        // Each label becomes a bean that is checked only if it also appears in checkLabels; for
        // example, labels [A, B, C] with checkLabels [B] marks only B. A null checkLabels leaves
        // all unchecked, and a null labels list opens an empty picker.
        val labelBeans = ArrayList<LabelOpPopup.LabelBean<String>>()
        if (labels != null)
            for (label in labels) {
                labelBeans.add(
                    LabelOpPopup.LabelBean(
                        label ?: "",
                        checkLabels?.any { f -> f == label } ?: false,
                        label
                    )
                )
            }


        // A new picker is built on each call and destroyed on dismiss. Its selection result goes
        // straight to selectCallBack, and new labels go to addNewLabel.
        XPopup.Builder(context).isDestroyOnDismiss(true)
            .enableDrag(false)
            .moveUpToKeyboard(false)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                LabelOpPopup(
                    context,
                    { addNewLabel?.invoke(it) },
                    null,
                    { items -> selectCallBack?.invoke(items) },
                    onBack = {
                    },
                    title = title,
                    maxSelect = -1,
                    showSearch = false,
                    showConfirm = true,
                    initialItems = labelBeans,
                )
            )
            .show()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.map_altas_list_drawerlayout
    }

    override fun getMaxWidth(): Int {
        // Caps the drawer at 311dp, converted to pixels for the current screen density.
        return SizeUtils.dp2px(311f)
    }

    private fun pickTags() {
        val list = ListCache.getMapAtlas()

        showTagPicker(
            list, filterParam?.tags, "标签",
            {
                // A null result keeps the previous tags and label text. If filterParam is null,
                // the label still changes but no tags are stored.
                if (it != null) {
                    filterParam?.tags?.clear()
                    filterParam?.tags?.addAll(it)
                    tvTag.text = TextFormatUtils.joinStrings(it)
                }
            }, {
            }
        )


    }

    override fun onCreate() {
        super.onCreate()

        etName = findViewById(R.id.etName)
        tvTag = findViewById(R.id.tvTag)


        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            // A whitespace-only entry counts as empty, so "   " becomes a null name rather than a
            // blank filter.
            if (etName.text.toString().trim() == "") {
                filterParam?.name = null
            } else {
                filterParam?.name = etName.text.toString().trim()
            }
            callBack?.invoke(filterParam)
            dismiss()

        }


        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Reset clears the shared filterParam and the form but neither invokes callBack nor
            // dismisses; the caller only hears of it on confirm.
            filterParam?.name = null
            filterParam?.tags?.clear()
            etName.setText("")
            tvTag.text = ""


        }

        findViewById<View>(R.id.ivClose)?.clickWithTrigger {
            dismiss()
        }
        // Prefills the form so that reopening with the same filter shows the earlier choices; a
        // null name appears as an empty field.
        filterParam?.let {
            tvTag.text = CommonUtils.joinStrings(it.tags)
            etName.setText(it.name ?: "")

        }


        tvTag.clickWithTrigger {
            pickTags()

        }

    }
}
