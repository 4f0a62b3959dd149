/*
 * Lets the user pick species codes in two steps driven by the "select_type" argument. Any value
 * other than 1 lists code types from DataRepository in a single-select list. Tapping a type opens
 * this same route again with select_type 1, the type's text as title and its id as species_id. In
 * that mode the codes of that id are shown with checkboxes, and the Save button returns the
 * checked ids to the host activity under "data". initParam must run before initData, because
 * initList reads the fields it fills.
 */
package com.lanlemex.species.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elranix.lib_base.adapter.MultiSelectCheckboxAdapter
import com.elranix.lib_base.adapter.SingleSelectArrowAdapter
import com.elranix.lib_base.base.ext.setFragmentRightText
import com.elranix.lib_base.base.ext.setFragmentTitle
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.data.support.select.ISelectItem
import com.elranix.lib_base.data.support.select.SelectItem
import com.lanlemex.species.viewmodel.SelectorViewModel
import com.dravivia.species.R
import com.dravivia.species.databinding.SpeciesFragmentSpeciesCodeSelectBinding
import app.ui.list.LineDividerDecoration
import app.repository.DataRepository

@Route(path = "/species/SpeciesCodeSelect")
class SpeciesCodeSelectFragment : BaseFragment<SpeciesFragmentSpeciesCodeSelectBinding, SelectorViewModel>() {

    /**
     * 1 selects the checkbox list of codes. Any other value, including the 0 that getInt gives
     * when the key is absent, selects the list of types.
     */
    private var selectType : Int = 0
    /**
     * Read only when selectType is 1. It holds the id of the type tapped in the parent screen and
     * stays empty in type mode.
     */
    private  var speciesId : String = ""
    private var selectTitle : String = ""


    override fun initData() {

        setFragmentTitle(selectTitle)
        initList()

    }

    override fun initParam() {

        // The parent stores these values with putSerializable, which still puts an Integer and a
        // String in the Bundle, so getInt and getString read them back normally.
        selectType = requireArguments().getInt("select_type")
        selectTitle = requireArguments().getString("select_title","")
        if (1==selectType){
            speciesId = requireArguments().getString("species_id","")
        }


    }

    override fun initViewObservable() {


    }

    private fun initList() {
        val recycleView = getBinding().recycleView
        if (1==selectType){
            val stringSave = resources.getString(R.string.save)

            // Only the checkbox mode gets a Save button, which is what makes the adapter cast in
            // submitSelection hold.
            setFragmentRightText(stringSave, R.color.app_main_green, clickCallBack = { submitSelection() })
            // The cast throws ClassCastException if the view model's model is not a
            // DataRepository.
            val mDao =  getViewModel().model as DataRepository
            val codes = mDao.listSpeciesCodeItems(speciesId)

            val arrayList = ArrayList<SelectItem>()

            // Null entries are dropped, and a null name or code_id becomes an empty string. Every
            // row starts unchecked, so earlier choices are not shown again.
            codes.filterNotNull().forEach {
                arrayList.add(SelectItem(it.name?:"",false,it.code_id?:""))
            }
            recycleView.adapter = MultiSelectCheckboxAdapter<SelectItem>().apply {
                setList(arrayList)
            }
        }else{
            val mDao =  getViewModel().model as DataRepository
            val types = mDao.listSpeciesCodeTypes(null)
            val arrayList = ArrayList<SelectItem>()

            types.filterNotNull().forEach {
                // type_id becomes the row id, which onItemClick forwards as species_id.
                arrayList.add(SelectItem(it.name,false,it.type_id))
            }

            recycleView.adapter = SingleSelectArrowAdapter<SelectItem>().apply {
                setList(arrayList)
                setOnItemClickListener { adapter, view, position ->
                    onItemClick(adapter, view, position)
                }
            }
        }

        // Both modes share the vertical layout and the 0.5f horizontal divider, which are set
        // after the adapter is chosen.
        recycleView.layoutManager = LinearLayoutManager(context)
        recycleView.addItemDecoration(LineDividerDecoration(this.requireContext(), 0.5f, LineDividerDecoration.LineDrawMode.HORIZONTAL))
    }


    /**
     * The tapped row's desc becomes the child screen's title and its id the child's species_id, so
     * the child lists only that type's codes. 162 is the request code for this navigation.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val checkableItem = adapter.getItem(position) as ISelectItem
        val args = Bundle()
        args.putSerializable("select_title", checkableItem.desc) // 父级标题
        args.putSerializable("species_id", checkableItem.id) // 选中ID
        args.putSerializable("select_type", 1)
        navigateForResult("/species/SpeciesCodeSelect", args, 162)
    }


    /**
     * Collects the ids of the checked rows in adapter order. With nothing checked it still reports
     * RESULT_OK, with an empty list. The unchecked cast assumes every selected item implements
     * ISelectItem.
     */
    private fun submitSelection() {
        val adapter = getBinding().recycleView.adapter as MultiSelectCheckboxAdapter<*>
        val selectedItems = adapter.getSelectedItems() as List<ISelectItem>
        val selectedIds = ArrayList<String>()
        selectedItems.forEach {
            LogUtils.e(it.toString())
            selectedIds.add( it.id)
        }
        // The result goes on the host activity, which is then finished. This step is skipped when
        // the fragment is no longer attached.
        activity?.let { activity ->
            activity.setResult(
                android.app.Activity.RESULT_OK,
                Intent().putStringArrayListExtra("data",selectedIds)
            )
            activity.finish()
        }

        back()
    }

    companion object {

    }
}
