/*
 * Shows a side drawer for editing a document-reference filter and hands the edited filter back
 * through callBack. On creation it binds the views, shows the incoming filterParam, then asks the
 * view model for option lists; each emission is stored in observedFilter and the views are
 * redrawn. The author and document-type rows open option popups built from observedFilter, the
 * species row navigates to a selector screen, and the date row opens a date-range picker. Each
 * choice is written straight into filterParam and shown again through fillViews; the two text
 * fields are copied into filterParam only on confirm.
 */
package com.lanlemex.doc.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.elranix.lib_base.base.popwindow.MultiOpPopup
import com.elranix.lib_base.base.popwindow.SingleOpPopup
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.bean.DocReferenceBean
import com.elranix.lib_base.data.bean.SpeciesName
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.util.DateTimeUtils
import com.elranix.lib_base.util.JsonUtils
import com.elranix.lib_base.util.MmkvStore
import com.elranix.lib_base.widget.EjDateTimePicker
import com.lanlemex.doc.viewmodel.DocReferenceViewModel
import com.dravivia.doc.R
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.XPopup
import java.io.Serializable

/**
 * filterParam is edited in place rather than copied, so the caller's object changes even if the
 * drawer is closed without confirming; when it is null every edit is dropped and callBack receives
 * null.
 */
class DocReferenceFilterPop(private val fragment: BaseFragment<*,*>, val callBack: ((DocReferenceBean.FilterData?) -> Unit)?
                            , var filterParam:  DocReferenceBean.FilterData?, var viewModel: DocReferenceViewModel
) :
    DrawerPopupView(fragment.requireContext()) {

    /**
     * These lateinit views are assigned in onCreate, so fillViews and updateSpecies must not run
     * before onCreate or the property access throws.
     */
    private lateinit var etKekWork:EditText
    private lateinit var tvAuth:TextView
    private lateinit var etSource:EditText
    private lateinit var tvRefSpecies:TextView
    private lateinit var tvDocType:TextView
    private lateinit  var tvReleaseDate:TextView

    // Filter options loaded from the view model
    private var observedFilter: DocReferenceBean.FilterData?=null
    override fun getImplLayoutId(): Int {
        return R.layout.info_doc_reference_filter
    }

    override fun onCreate() {
        super.onCreate()

        etKekWork=findViewById(R.id.etKekWork)
        tvAuth=findViewById(R.id.tvAuth)

        tvAuth.clickWithTrigger {
            // Until the view model has emitted options, or if it emits an empty author list,
            // tapping this row does nothing.
            observedFilter?.au?.let {
                if (it.isNotEmpty()) {
                    val list = mutableListOf<MultiOpPopup.MultiOpBean<String>>()
                    // An option is pre-selected when it equals any entry already in
                    // filterParam.au, so earlier picks show as checked.
                    observedFilter?.au?.forEach { itString->
                        var selected=false
                        filterParam?.au?.forEach {
                            if (it==itString){
                                selected= true
                            }
                        }
                        list.add( MultiOpPopup.MultiOpBean(name = itString, select = selected, t = itString))
                    }
                    showMultiOpPopup(list,"作者"){
                        // The picked list replaces au as a whole rather than being merged with it.
                        filterParam?.au=it
                        fillViews()
                    }
                }
            }
        }

        etSource=findViewById(R.id.etSource)
        tvRefSpecies=findViewById(R.id.tvRefSpecies)
        tvRefSpecies.clickWithTrigger {
            val bundle = Bundle()
            // The species options are saved as JSON under the route string before navigating, and
            // are read from there rather than passed in the bundle.
            observedFilter?.species?.let {
                val select = JsonUtils.toJson(it)
                MmkvStore.put("/base/SelectorSpeciesOnLineFragment", select)
            }
            bundle.putString("select_mode", "species_short_hand")
            val filter= mutableListOf<String>()
            // Only the ids of the current selection go in the bundle; a null id is sent as an
            // empty string.
            filterParam?.species?.forEach { filter.add(it.id?:"") }
            bundle.putSerializable("record", filter as Serializable)
            bundle.putBoolean("is_multiple", false)
           fragment.navigateForResult("/base/SelectorSpeciesOnLineFragment", bundle, 207)
        }
        tvDocType=findViewById(R.id.tvDocType)
        tvDocType.clickWithTrigger {
            observedFilter?.ty?.let {
                if (it.isNotEmpty()) {
                    val list = mutableListOf<SingleOpPopup.SingleOpBean<String>>()
                    // Stays -1 when nothing matches; otherwise it holds the index of the last
                    // option found in filterParam.ty, e.g. options [A, B, C] with ty [B] gives 1.
                    var initSelectKey=-1
                    observedFilter?.ty?.forEachIndexed { index, itString ->
                        filterParam?.ty?.forEach {
                            if (itString==it){
                                initSelectKey=index
                            }
                        }
                        list.add(SingleOpPopup.SingleOpBean(name = itString, t = itString))
                    }
                    showSingleOpPopup(list,"文献类型",initSelectKey){_,itData->
                        filterParam?.ty =  ArrayList<String>().apply {
                            itData?.let {
                                add(it)
                            }
                        }
                        fillViews()
                    }
                }
            }
        }
        tvReleaseDate=findViewById(R.id.tvReleaseDate)

        findViewById<View>(R.id.tv_confirm)?.clickWithTrigger {
            filterParam?.apply {
                // Keyword and source are read from the edit fields only here, trimmed; every other
                // field was already written when it was picked.
                this.kw2=etKekWork.text.toString().trim()
                this.jf=etSource.text.toString().trim()
            }
            callBack?.invoke(filterParam)
            dismiss()
        }
        findViewById<View>(R.id.tv_reset)?.clickWithTrigger {
            // Reset clears filterParam and the views but does not call callBack or dismiss, so the
            // caller sees the cleared filter only after confirm.
            filterParam?.apply {
                this.releaseEndDate=null
                this.releaseStartDate=null
                this.au=null
                this.jf=null
                this.ty=null
                this.kw2=null
                this.species=null
            }
            etKekWork.setText("")
            tvAuth.setText("")
            etSource.setText("")
            tvReleaseDate.setText("")
            tvRefSpecies.setText("")
            tvDocType.setText("")
        }
        findViewById<View>(R.id.ivClose)?.clickWithTrigger { dismiss() }
        // Runs before the options arrive so the incoming filter is visible while loading.
        fillViews()
        tvReleaseDate.clickWithTrigger {

            // The picker opens on the stored start and end dates, and on pick the row text becomes
            // "<start>--<end>" while both dates are stored separately in filterParam.
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(false)
                .asCustom(
                    EjDateTimePicker(
                        context,
                        EjDateTimePicker.DATE_ONLY,
                        "发布日期",
                        callBack = { start, end ->
                            val startEndDate = "${DateTimeUtils.formatDay(start.toDate())}--${
                                DateTimeUtils.formatDay(
                                    end.toDate(),
                                )
                            }"
                            tvReleaseDate.setText(startEndDate)
                            filterParam?.releaseStartDate = DateTimeUtils.formatDay(start.toDate())
                            filterParam?.releaseEndDate = DateTimeUtils.formatDay(end.toDate())
                        },
                        sDate = DateTimeUtils.parseDay(filterParam?.releaseStartDate),
                        eDate = DateTimeUtils.parseDay(filterParam?.releaseEndDate)
                    ),
                )
                .show()

        }

        // The observer is registered before fetchFilterData so the result is not missed, and every
        // emission hides the loading indicator started below.
        viewModel.filterLiveData?.observe(this){
            fragment.dismissLoading()
            observedFilter=it
            fillViews()
        }
        fragment.showLoading()
        viewModel.fetchFilterData()
    }

    /**
     * Rebuilds every row from filterParam. The edit fields are reset to kw2 and jf too, so text
     * typed but not yet confirmed is replaced whenever this runs, for example after an author
     * pick.
     */
    private fun fillViews(){

        etKekWork.setText(filterParam?.kw2?:"")
        val stringBuffer=StringBuffer()
        // Joins with commas and no spaces: ["a", "b"] becomes "a,b", and an empty or null list
        // gives an empty string.
        filterParam?.au?.forEachIndexed { index, s ->
            if (index!=0){
                stringBuffer.append(",")
            }
            stringBuffer.append(s)
        }
        tvAuth.setText(stringBuffer.toString())

        val speciesBuffer=StringBuffer()
        filterParam?.species?.forEachIndexed { index, speciesName ->
            if (index!=0){
                speciesBuffer.append(",")
            }
            // Species are shown by their colcnNameCn value, not their id.
            speciesBuffer.append(speciesName.colcnNameCn)
        }
        tvRefSpecies.setText(speciesBuffer.toString())

        val docTypeBuffer=StringBuffer()
        filterParam?.ty?.forEachIndexed { index, itString ->
            if (index!=0){
                docTypeBuffer.append(",")
            }
            docTypeBuffer.append(itString)
        }
        tvDocType.setText(docTypeBuffer.toString())

        etSource.setText(filterParam?.jf?:"")
        filterParam?.apply {
            // The date row is set only when a start date exists; otherwise it keeps its current
            // text.
            if (!TextUtils.isEmpty(filterParam?.releaseStartDate)){
                tvReleaseDate.setText("$releaseStartDate--$releaseEndDate")
            }

        }
    }

    /**
     * Replaces the species selection from outside the drawer and redraws.
     */
    fun updateSpecies(speciesNames:List<SpeciesName>?){
        filterParam?.species=speciesNames
        fillViews()
    }
    private fun <T> showMultiOpPopup(
        list: MutableList<MultiOpPopup.MultiOpBean<T>>,
        title: String,
        selectCallBack: ((List<T>) -> Unit)?,
    ) {
        // The popup is not destroyed on dismiss, closes on an outside touch but not on back press,
        // and search is hidden; selectLimit 1 is passed through to MultiOpPopup.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                MultiOpPopup<T>(context, null, null, { items ->
                    //选择回调-T为范型，自己确定
                    selectCallBack?.invoke(items.filterNotNull())
                }, {
                }, title, selectLimit = 1, datas = list, showSearch = false),
            )
            .show()
    }

    private fun <T> showSingleOpPopup(
        list: MutableList<SingleOpPopup.SingleOpBean<T>>,
        title: String,
        selectIndex: Int,
        selectCallBack: ((Int, T?) -> Unit)?,
    ) {
        // needConfirm is false and the index and item are forwarded as received; selectIndex -1 is
        // passed when nothing was pre-selected.
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(false)
            .dismissOnBackPressed(false)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(
                SingleOpPopup<T>(context, null, {index, itData ->
                    //选择回调实现
                    selectCallBack?.invoke(index, itData)
                }, { _, _ ->
                }, selectIndex, title, needConfirm = false, datas = list, showSearch = false),
            )
            .show()
    }
}
