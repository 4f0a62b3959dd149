/*
 * A bottom popup that lists CheckableItems in a RecyclerView, in either single-select or
 * multi-select mode. setData stores the list; in single mode it also reduces the list to at most
 * one checked item and records its index. onCreate builds the view, and setupAdapter creates a
 * default adapter when none was supplied, binds the click handler and hands over the list. A click
 * in single mode moves the check mark and closes the popup. A click in multi mode toggles a
 * checkbox; the cancel and confirm buttons, shown only in that mode, both dismiss the popup. The
 * adapter hooks onSelectAt and onRemoveAt repaint only the affected row instead of rebinding the
 * whole list.
 */
package com.elranix.lib_base.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elranix.lib_base.R;
import com.elranix.lib_base.adapter.ActionSelectAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;
import java.util.Objects;

import checkable.CheckableItem;

public class BtmPopSelectView extends BottomPopupView{
    private Context context;
    ActionSelectAdapter<CheckableItem> adapter;
    private List<CheckableItem> dataList;
    private Boolean singleSelect;
    private String title;
    /**
     * Index of the checked item in single mode, or -1 when none is checked; set by setData and
     * moved by onItemClick.
     */
    private int selectedIndex;

    /**
     * Example in single mode with selectedIndex 2: tapping row 0 unchecks item 2 and repaints it,
     * checks item 0 and repaints it, then sets selectedIndex to 0 and closes. Tapping the already
     * selected row just closes. In multi mode the item's flag is flipped, its checkbox is
     * repainted, and the popup stays open.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(singleSelect){
            if(selectedIndex != position){
                if(selectedIndex != -1){
                    this.adapter.getItem(selectedIndex).setChecked(false);
                    this.adapter.onRemoveAt(selectedIndex);
                }

                this.adapter.getItem(position).setChecked(true);
                this.adapter.onRemoveAt(position);
                selectedIndex = position;
            }
            close();
        }else{
            this.adapter.getItem(position).setChecked(!this.adapter.getItem(position).isChecked());
            this.adapter.onSelectAt(position);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        close();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.btm_pop_select;
    }

    private void initView(Context context){
        // Multi-select needs explicit cancel and confirm actions because item taps do not close
        // the popup in that mode.
        if(!singleSelect){
            findViewById(R.id.tv_left).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_right).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_left).setOnClickListener(this::onCancelClick);
            findViewById(R.id.tv_right).setOnClickListener(this::onConfirmClick);
        }
        if(title !=null){
            TextView tv_title = findViewById(R.id.tv_title);
            tv_title.setText(title);
        }

        RecyclerView recyclerView = findViewById(R.id.rv_select);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // Passes the current adapter field, so an adapter set before onCreate is kept and only
        // replaced when it is null.
        setupAdapter(recyclerView,adapter);
    }

    private void close() {
        dismiss();
    }

    @Override
    public void onCreate() {
        initView(context);
    }

    /**
     * Needs the popup content to exist already, because rv_select is looked up at once.
     */
    public void setAdapter(ActionSelectAdapter<CheckableItem> customeAdapter) {
        RecyclerView recyclerView = findViewById(R.id.rv_select);
        this.adapter = customeAdapter;
        setupAdapter(recyclerView,customeAdapter);
    }

    private void setupAdapter(RecyclerView rv, ActionSelectAdapter<CheckableItem> customeAdapter) {
        this.adapter = customeAdapter;
        if (null == adapter) {
            // The default adapter picks its row layout by mode: single rows have an iv_select
            // marker and multi rows have a cb_select checkbox.
            this.adapter = new ActionSelectAdapter<CheckableItem>(singleSelect?R.layout.item_btm_single_select:R.layout.item_btm_mutil_select) {
                @Override
                public void onSelectAt(int pos) {
                    // Requires a view for the position; requireNonNull throws at once if none is
                    // found.
                    View view = getViewByPosition(pos, R.id.cb_select);
                    ((CheckBox)Objects.requireNonNull(view)).setChecked(getItem(pos).isChecked());
                }

                @Override
                public void onRemoveAt(int pos) {
                    View view = getViewByPosition(pos, R.id.iv_select);
                    // Shows the single-select marker when the item is checked and hides it
                    // otherwise, while keeping its layout space.
                    Objects.requireNonNull(view).setVisibility(getItem(pos).isChecked() ? View.VISIBLE : View.INVISIBLE);
                }

                @Override
                protected void convert(BaseViewHolder helper, CheckableItem item) {
                    // Full binding, used when rows are created or rebound by setList.
                    helper.setText(R.id.tv_desc,item.getDesc());
                    if(singleSelect){
                        View view = helper.findView(R.id.iv_select);
                        Objects.requireNonNull(view).setVisibility(item.isChecked()?View.VISIBLE:View.INVISIBLE);
                    }else{
                        View view = helper.findView(R.id.cb_select);
                        ((CheckBox) Objects.requireNonNull(view)).setChecked(item.isChecked());
                    }
                }
            };
        }
        rv.setAdapter(adapter);
        // The click listener is attached before the list is set, so rows never appear without
        // click handling.
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setList(dataList);
    }

    /**
     * 设置数据
     * @param dataList
     */
    public void setData(List<CheckableItem> dataList) {
        // The caller's items are changed in place.
        this.dataList = dataList;

        if(singleSelect){
            if(this.dataList !=null){
                selectedIndex = -1;
                // Keeps the first checked item and unchecks every later one; for example, checks
                // [false, true, true] give selectedIndex 1 and item 2 is unchecked. A list with no
                // checked item leaves the index at -1.
                for(int i=0;i<this.dataList.size();i++){
                    if(selectedIndex == -1){
                        if(this.dataList.get(i).isChecked()){
                            selectedIndex = i;
                        }
                    }else{
                        this.dataList.get(i).setChecked(false);
                    }
                }
            }
        }

        // Before onCreate there is no adapter; setupAdapter delivers the stored list once the view
        // is built.
        if (null != adapter) {
            adapter.setList(this.dataList);
        }
    }

    public void setResultListener(ResultListener<CheckableItem> resultListener) {
    }

    protected BtmPopSelectView() {
        super(null);
    }

    public interface ResultListener<T> {
    }
}
