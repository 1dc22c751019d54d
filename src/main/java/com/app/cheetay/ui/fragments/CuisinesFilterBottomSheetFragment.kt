/*
 * Shows a bottom sheet with a three-column grid of cuisine chips, pre-checked from the
 * comma-separated cuisinesFilter in the request stored in the arguments, and reports the checked
 * names to the parent fragment. The list comes from the LiveData handed to newInstance or, if that
 * field is null, from the parent DashboardPartnerFragment's view model. Each emission checks items
 * against selectedCuisines and builds a fresh adapter. LiveData delivers only once
 * viewLifecycleOwner is started, after onViewCreated returns, so selectedCuisines is filled before
 * the first emission even though observation begins first.
 */
package com.app.cheetay.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.application.Constants
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.databinding.ContentFoodFilerCuisinesBottomSheetBinding
import com.app.cheetay.v2.adapters.CuisinesChipsAdapter
import com.app.cheetay.v2.models.restaurant.Cuisine
import com.app.cheetay.v2.ui.food.DashboardPartnerFragment
import com.app.cheetay.v2.utils.SpaceItemDecoration

class CuisinesFilterBottomSheetFragment : BaseFilterBottomSheetFragment() {

    /**
     * Implemented by the parent fragment; if the parent does not implement it, callback is null
     * and Apply only logs the analytics event.
     */
    interface OnCuisinesSelected {
        fun onCuisinesUpdated(sheet: BaseFilterBottomSheetFragment, value: String)
    }

    lateinit var binding: ContentFoodFilerCuisinesBottomSheetBinding
    private var adapter: CuisinesChipsAdapter?= null
    private val callback: CuisinesFilterBottomSheetFragment.OnCuisinesSelected?
            by lazy { parentFragment as? CuisinesFilterBottomSheetFragment.OnCuisinesSelected }
    /**
     * Shared selection count: set from the initial filter, handed to every adapter, zeroed by
     * Reset and bound to the layout through binding.count.
     */
    private var cuisinesCountLiveData: ObservableInt = ObservableInt()
    private var cuisinesLiveData: LiveData<List<Cuisine>>? = null
    /**
     * Trimmed names from the incoming filter; the sequence is lazy, so each count or contains call
     * splits the string again.
     */
    private var selectedCuisines: Sequence<String> = emptySequence()
    /**
     * Throws on first access if there are no arguments or the request was null, so the nullable
     * type is never actually null here.
     */
    private val currentFilters: SearchRestaurantRequest? by lazy {
        arguments?.getParcelable<SearchRestaurantRequest>("ARG_CURRENT_FILTERS")
            ?: throw TypeCastException(
                "null cannot be cast to non-null type " +
                        "com.app.cheetay.data.network.SearchRestaurantRequest"
            )
    }

    companion object {
        /**
         * Creates a new instance of [CuisinesFilterBottomSheetFragment]
         */
        fun newInstance(request: SearchRestaurantRequest?,
                        cuisinesLiveData: LiveData<List<Cuisine>>) =
            CuisinesFilterBottomSheetFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putParcelable("ARG_CURRENT_FILTERS", request)
                        }
                    // Held only in this field, not in the Bundle; a fragment recreated from saved
                    // state has null here and observeCuisines takes the parent's list instead.
                    this.cuisinesLiveData = cuisinesLiveData
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.content_food_filer_cuisines_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeCuisines()
        binding.count = cuisinesCountLiveData

        val applyBtn = view.findViewById<Button>(R.id.apply)

        val cuisinesFilter = currentFilters?.cuisinesFilter

        // The empty check matters because splitting "" yields one empty element, which would give
        // a count of 1 instead of 0.
        selectedCuisines =
                if (cuisinesFilter?.isEmpty() == true)
                    emptySequence()
                else
                    cuisinesFilter?.splitToSequence(",")?.map {
                        it.trim()
                    } ?: emptySequence()

        cuisinesCountLiveData.set(selectedCuisines.count())

        binding.root.findViewById<TextView>(R.id.selection_count_text)
            .apply {
                // Set once from the initial count; nothing in this code updates this text
                // afterwards.
                text = "${cuisinesCountLiveData.get()}"
            }

        val selectionRv = binding.root.findViewById<RecyclerView>(R.id.cuisines_rv)

        val layoutManager = GridLayoutManager(selectionRv.context,
            3, RecyclerView.VERTICAL, false)

        binding.root.findViewById<RecyclerView>(R.id.cuisines_rv)
            .apply {
                this.layoutManager = layoutManager
                addItemDecoration(
                    SpaceItemDecoration(
                        selectionRv.resources.getDimensionPixelSize(R.dimen.margin_design_40),
                        false
                    )
                )
                setHasFixedSize(true)
            }

        applyBtn.setOnClickListener {
            // joinToString uses ", " by default, so checked Pizza and Chinese give "Pizza,
            // Chinese", which the trim above parses back into the same names; with no adapter the
            // value is "".
            val value = adapter?.cuisines?.filter { it.isChecked }?.map { it.name }?.joinToString { it.toString() }
                    ?: ""
            EventsManager.getInstance().applyFilter(
                Constants.Filters.CUISINES,
                value
            )
            callback?.onCuisinesUpdated(this, value)
        }

        binding.root.findViewById<TextView>(R.id.btn_reset)
            .apply {
                setOnClickListener {
                    // Reset clears only the checked flags and the count; it neither notifies the
                    // callback nor changes selectedCuisines.
                    adapter?.cuisines?.forEach {
                        it.isChecked = false
                    }
                    adapter?.notifyDataSetChanged()
                    cuisinesCountLiveData.set(0)
                }
            }

    }

    private fun observeCuisines()  {
        (cuisinesLiveData ?: (parentFragment as? DashboardPartnerFragment)?.viewModel?.cuisinesLiveData)
            ?.observe(viewLifecycleOwner, object : Observer<List<Cuisine>> {
            override fun onChanged(t: List<Cuisine>?) {
                t?.forEach {
                    // we need to preload selection before loading cuisines in RV
                    it.isChecked = selectedCuisines.contains(it.name.trim())
                }
                // A new emission replaces the adapter, and the checked flags come from the
                // original filter, so taps made since opening the sheet are lost.
                adapter = CuisinesChipsAdapter(t?.sortedBy { it.name } ?: emptyList(), cuisinesCountLiveData)
                val selectionRv = binding.root.findViewById<RecyclerView>(R.id.cuisines_rv)
                selectionRv.adapter = adapter
            }
        })
    }
}
