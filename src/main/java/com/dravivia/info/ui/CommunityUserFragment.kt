/*
 * Shows a community's members in a list with a local name search. The community arrives in the
 * arguments, its id is passed to the view model's page load, and each publicizeList emission
 * replaces the list contents. Searching filters the current publicizeListObservable snapshot by
 * name, and emptying the search box restores that snapshot.
 */
package com.dravivia.info.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import app.community.adapter.MemberAdapter
import app.community.CommunityMemberModel
import app.community.CommunityUiModel
import com.elranix.lib_base.base.ui.BaseBindingFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.elranix.lib_base.widget.DebouncedTextWatcher
import com.dravivia.info.databinding.InfoCommunityDetailUserBinding
import com.dravivia.info.viewmodel.CommunityViewModel

class CommunityUserFragment:
    BaseBindingFragment<InfoCommunityDetailUserBinding,CommunityViewModel>() {

    private val adapter: MemberAdapter by lazy{ MemberAdapter() }
    var community: CommunityUiModel? = null
    override fun parseArguments() {
        super.parseArguments()
        arguments?.let {
            // Any other Serializable stored under this key makes the cast throw.
            it.getSerializable("serializable_bean")?.let { bean -> community = bean as CommunityUiModel }
        }
    }

    override fun isLazyLoad(): Boolean {
         return false
    }

    override fun initView() {
        super.initView()
        binding.rv.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        binding.rv.setEmptyView(binding.emptyView.flEmpty)
        loadMembers()
        binding.includeSearch.ivDel?.clickWithTrigger {
            it.visibility = View.GONE
            binding.includeSearch.etSearch?.setText("")
        }

        binding.includeSearch.etSearch?.addTextChangedListener(object : DebouncedTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // The clear button is visible only while the box has text.
                binding.includeSearch.ivDel?.visibility = if (s.toString().length > 0) View.VISIBLE else View.GONE

                // 如果输入框为空，显示全部数据
                if (s?.toString()?.isEmpty() == true) {
                    // Typing non-empty text does not filter; filtering happens only on search.
                    adapter.setList(viewModel.publicizeListObservable.get())
                }
            }
        })
        binding.includeSearch.etSearch?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event != null && event.keyCode == KeyEvent.KEYCODE_SEARCH)) {
                // Sends the keyboard search through the search button's click listener, so the
                // same trim and empty check apply.
                binding.includeSearch.tvSearch?.performClick()
                true
            } else {
                false
            }
        }
        binding.includeSearch.tvSearch?.clickWithTrigger {
            val query = binding.includeSearch.etSearch?.text?.toString()?.trim()
            // A blank or whitespace-only query leaves the list as it is.
            if (query.isNullOrEmpty()) return@clickWithTrigger
            filterMembers(query)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.publicizeList.observe(this) {
            adapter.setList(it)
        }
    }
    private fun loadMembers() {
        // Without a community nothing loads; a null id is sent as "".
        community?.let { viewModel.loadCommunityPage(it.id ?: "") }
    }
    private fun filterMembers(query: String) {
        val filtered = mutableListOf<CommunityMemberModel>()
        viewModel.publicizeListObservable.get()?.forEach { member ->
            if (member.name?.contains(query) == true) {
                filtered.add(member)
            }
        }
        adapter.setList(filtered)
    }
}
