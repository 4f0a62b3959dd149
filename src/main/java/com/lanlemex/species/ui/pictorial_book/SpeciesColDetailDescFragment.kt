/*
 * Shows the description groups for one species within one collection as a vertical list, using the
 * shared species view model. initData reads "collect_id" and "species_id" from the arguments, and
 * initView requests descriptions for that pair, including again when the empty view is tapped.
 * initAdapter observes descList and passes each emitted list to the group adapter through setList,
 * so every update replaces the rows shown before.
 */
package com.lanlemex.species.ui.pictorial_book

import androidx.recyclerview.widget.LinearLayoutManager
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.lanlemex.species.adapter.pictorial_book.SpeciesColDescGroupAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.databinding.InfoSpeciesColDetailDescBinding

class SpeciesColDetailDescFragment :
    BaseFragment<InfoSpeciesColDetailDescBinding, SpeciesColViewModel>() {

    private var collectId: String? = null
    private var speciesId: String? = null

    private val adapter by lazy { SpeciesColDescGroupAdapter() }

    override fun initView() {
        super.initView()
        val binding = binding
        binding.rv.setEmptyView(binding.emptyView.flEmpty)
        // Tapping the empty view reloads the descriptions
        binding.emptyView.flEmpty.clickWithTrigger {
            // A null id is sent as an empty string, the same as in the first load below.
            viewModel.loadDescriptions(collectId ?: "", speciesId ?: "")
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // Starts the first request; its rows arrive through the descList observer registered in
        // initAdapter.
        viewModel.loadDescriptions(collectId ?: "", speciesId ?: "")
    }


    override fun initData() {
        super.initData()
        arguments?.let {
            collectId = it.getString("collect_id")
            speciesId = it.getString("species_id")
        }
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun initAdapter() {
        super.initAdapter()
        // The fragment itself is the lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel.descList.observe(this) { data ->
            adapter.setList(data)
        }
    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
