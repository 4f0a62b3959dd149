/*
 * Shows the reference documents for one collection and species pair as a list. It reads both ids
 * from the fragment arguments, asks the view model to load them, and fills the adapter whenever
 * docRefList emits. Tapping a row opens the detail route with that row's id, and tapping the empty
 * view runs the same load again as a retry.
 */
package com.lanlemex.species.ui.pictorial_book

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.elranix.lib_base.base.ui.BaseFragment
import com.elranix.lib_base.extension.clickWithTrigger
import com.lanlemex.species.adapter.pictorial_book.DocReferenceAdapter
import com.lanlemex.species.viewmodel.SpeciesColViewModel
import com.dravivia.species.databinding.InfoSpeciesColDetailDescBinding

class ReferenceListFragment : BaseFragment<InfoSpeciesColDetailDescBinding, SpeciesColViewModel>() {


    private val adapter by lazy {
        DocReferenceAdapter()
    }


    private var collectId: String? = null
    private var speciesId: String? = null


    override fun isAutoLoad(): Boolean {
        return false
    }

    /**
     * These keys match the ones SpeciesColDetailTabFragment.buildArguments writes; a missing key
     * leaves the field null.
     */
    override fun readArguments() {
        super.readArguments()
        arguments?.apply {
            collectId = getString("collect_id")
            speciesId = getString("species_id")
        }
    }


    override fun initView() {
        super.initView()


        binding.rv.layoutManager = LinearLayoutManager(requireContext())

        binding.rv.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->

            val item = adapter.getItem(position)

            val args = Bundle().apply {
                // The detail screen receives only the row id, under "uuid", and none of this
                // fragment's ids.
                putString("uuid", item.id)
            }

            navigateTo("/doc/DocReferenceDetailFragment", args)
        }

        binding.rv.setEmptyView(binding.emptyView.flEmpty)

        binding.emptyView.flEmpty.clickWithTrigger {
            viewModel.loadDocReferences(collectId ?: "", speciesId ?: "")
        }

        // Null ids are passed as empty strings, so the load is always requested, even when no
        // arguments were supplied.
        viewModel.loadDocReferences(collectId ?: "", speciesId ?: "")
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each emission replaces the whole adapter contents through setList rather than appending
        // to them.
        viewModel.docRefList.observe(this) {
            adapter.setList(it)
        }
    }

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
