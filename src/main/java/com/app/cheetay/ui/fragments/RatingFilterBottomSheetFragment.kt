/*
 * Shows a ratings bottom sheet whose layout is data-bound to a RatingFilterViewModel and seeded
 * from the SearchRestaurantRequest in the arguments. onCreateView builds the binding, and
 * onViewCreated copies the stored rating into the title and the view model. Apply logs through the
 * view model and reports its value to the parent fragment when that fragment implements
 * OnRatingsChanged.
 */
package com.app.cheetay.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.databinding.ContentFoodFilerRatingsBottomSheetBinding
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.RatingFilterViewModel

class RatingFilterBottomSheetFragment : BaseFilterBottomSheetFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: ContentFoodFilerRatingsBottomSheetBinding
    private val callback: OnRatingsChanged? by lazy {
        parentFragment as? OnRatingsChanged
    }
    private val currentFilters: SearchRestaurantRequest? by lazy {
        arguments?.getParcelable<SearchRestaurantRequest>("ARG_CURRENT_FILTERS")
    }
    /**
     * Constructed with the fragment rather than taken from a provider, so each fragment instance
     * starts with fresh state.
     */
    val ratingFilterViewModel: RatingFilterViewModel = RatingFilterViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=DataBindingUtil.inflate(inflater,
                R.layout.content_food_filer_ratings_bottom_sheet,container,false)
        binding.ratingViewModel=ratingFilterViewModel
        // Ties the binding's lifecycle-aware observation to this fragment.
        binding.lifecycleOwner=this
        // Applies the view model to the views at once, before the root is returned.
        binding.executePendingBindings()
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without filters, the title and view model keep their defaults. With a rating of 4, the
        // title reads "4+" and the view model is set to 4.
        currentFilters?.let { filters ->
            val rating = filters.ratings
            val diffText = requireView().findViewById<TextView>(R.id.rating_title)
            diffText.text = "$rating+"
            ratingFilterViewModel.setValue(rating)
        }

        binding.btnApply .setOnClickListener {

            ratingFilterViewModel.logEvent()
            // Reports the value the view model holds after logging; with no listener, only the log
            // happens.
            callback?.onRatingsUpdated(this,ratingFilterViewModel.getValue())
        }

    }

    companion object {
        fun newInstance(request: SearchRestaurantRequest?): RatingFilterBottomSheetFragment {
           val ratingFilterBottomSheetFragment = RatingFilterBottomSheetFragment()
           val args = Bundle()
           args.putParcelable("ARG_CURRENT_FILTERS", request)
           ratingFilterBottomSheetFragment.arguments = args
           return ratingFilterBottomSheetFragment
        }
    }

    interface OnRatingsChanged {
        fun onRatingsUpdated(sheet: BaseFilterBottomSheetFragment, value: Int)
    }
}
