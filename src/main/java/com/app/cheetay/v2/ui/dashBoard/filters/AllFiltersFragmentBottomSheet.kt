/*
 * Shows every filter for one partner category as a bottom sheet, starting from the search request
 * and cuisine list passed in the arguments, and hands the final choice back through
 * selectedFilters. newInstance packs those arguments. onCreateView binds the layout to
 * AllFilterViewModel, and onViewCreated attaches the observers before giving the arguments to the
 * view model through setupValues. After that, the view model drives the sheet: its scheduled time
 * moves the time picker, its dismissDialog and selectedFilters close the sheet, and a time
 * conflict shows a toast. Scrolling sets canColaps, and the sheet callback reads it to decide
 * whether a drag may collapse the sheet.
 */
package com.app.cheetay.v2.ui.dashBoard.filters

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TimePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.app.cheetay.R
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.data.network.SearchRestaurantRequest
import com.app.cheetay.databinding.ContentFoodAllFilterBottomSheetBinding
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.extensions.setHours
import com.app.cheetay.extensions.setMinutes
import com.app.cheetay.ui.fragments.BaseFilterBottomSheetFragment
import com.app.cheetay.v2.models.restaurant.Cuisine
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilterViewModel
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.AllFilters
import com.app.cheetay.v2.ui.dashBoard.filters.viewModels.DeliveryTypeModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class AllFiltersFragmentBottomSheet : BaseFilterBottomSheetFragment() {

    companion object {
        private const val ARG_CURRENT_FILTERS = "ARG_CURRENT_FILTERS"
        private const val ARG_CURRENT_CUISINE = "ARG_CURRENT_CUISINES"

        /**
         * The category is stored by its enum name. A null cuisine list is stored as an empty
         * ArrayList, while a null currentFilters is stored as null.
         */
        fun newInstance(
            category: PartnerCategory,
            currentFilters: SearchRestaurantRequest?,
            cuisines: List<Cuisine>?
        ): AllFiltersFragmentBottomSheet {
            return AllFiltersFragmentBottomSheet().also {
                it.arguments = Bundle().apply {
                    putString("partner_type", category.name)
                    putParcelable(ARG_CURRENT_FILTERS, currentFilters)
                    putParcelableArrayList(
                        ARG_CURRENT_CUISINE, ArrayList<Cuisine>().also { array ->
                            cuisines?.let { list -> array.addAll(list) }
                        }
                    )
                }
            }
        }
    }

    /**
     * The caller observes this to receive the chosen filters, which are set just before the sheet
     * dismisses itself.
     */
    val selectedFilters = MutableLiveData<AllFilters>()

    private lateinit var allFiltersBinding: ContentFoodAllFilterBottomSheetBinding
    private val partnerCategory by getPartnerCategoryLazy()
    /**
     * The view model is built lazily on first access because it needs a context. Any access before
     * the fragment is attached throws IllegalStateException.
     */
    private val viewModel by lazy {
        val ctx = context
            ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(ctx.getViewModelFactory(), AllFilterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        allFiltersBinding = DataBindingUtil.inflate(inflater, R.layout.content_food_all_filter_bottom_sheet, container, false)
        allFiltersBinding.viewModel = viewModel
        // Setting a lifecycle owner lets the layout's bindings observe LiveData exposed by the
        // view model.
        allFiltersBinding.lifecycleOwner = this
        allFiltersBinding.executePendingBindings()
        return allFiltersBinding.root
    }

    // The sheet may only be dragged down while the content is scrolled to the top
    var canColaps = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run after onCreateView, because changeBottomSheetState reads
        // allFiltersBinding.
        observeViewModel()

        val requestObj: SearchRestaurantRequest? =
            arguments?.getParcelable(ARG_CURRENT_FILTERS) as SearchRestaurantRequest?
        val cuisines = arguments?.getParcelableArrayList<Cuisine>(
            ARG_CURRENT_CUISINE
        )
        // If there are no arguments, setupValues receives null for both the request and the
        // cuisines.
        viewModel.setupValues(requestObj, cuisines, partnerCategory)

        // The lambda's hourOfDay and minute are ignored, and the values are read back from the
        // picker instead. On API 23 and above it uses getHour/getMinute, and below that
        // currentHour/currentMinute.
        requireView().findViewById<TimePicker>(R.id.time_picker).setOnTimeChangedListener { view, hourOfDay, minute ->
             viewModel.deliveryTypeFilter.apply {
                selectedHours = if (Build.VERSION.SDK_INT >= 23) view.getHour() else view.currentHour
                selectedMinutes = if (Build.VERSION.SDK_INT >= 23) view.getMinute() else view.currentMinute
            }
        }

        // Every scroll recomputes canColaps. For example, scrollY 0 gives true and scrollY 120
        // gives false.
        requireView().findViewById<ScrollView>(R.id.scrollView).viewTreeObserver.addOnScrollChangedListener(
            ViewTreeObserver.OnScrollChangedListener {
                val scrollView = requireView().findViewById<ScrollView>(R.id.scrollView)
                val scrollViewY =  scrollView.scrollY
                canColaps = (scrollViewY == 0)
            }
        )
    }

    private fun observeViewModel() {
        changeBottomSheetState()
        // If the filter value or its scheduledTime is null, the safe-call chain stops and no
        // observer is attached.
        viewModel.deliveryTypeFilter.getFilterValue().get()?.scheduledTime?.observe(this, {
            val timePicker = requireView().findViewById<TimePicker>(R.id.time_picker)
            timePicker.setHours(it.hours)
            timePicker.setMinutes(it.minutes)
        })
        viewModel.dismissDialog.observe(this, { shouldDismissDialog ->
            if(shouldDismissDialog){
                dismiss()
            }
        })
        // Only a true value shows the warning; false is ignored.
        viewModel.deliveryTypeFilter.timeConflict.observe(this, { isTimeConflict ->
            if (isTimeConflict) {
                requireContext().run {
                    Toast.makeText(
                        this,
                        this.resources.getString(R.string.warning_delivery_time_conflict),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
        // The value is forwarded to the public LiveData first and then the sheet is dismissed, so
        // observers receive the filters as the sheet closes.
        viewModel.selectedFilters.observe(this){
            selectedFilters.value = it
            dismiss()
        }
    }

    /**
     * The bottom sheet frame only exists inside the dialog once it is laid out, so it is looked up
     * in a global layout listener on the root. That listener stays registered, so each layout pass
     * forces the sheet expanded again and installs the callback again.
     */
    private fun changeBottomSheetState() {
        var bottomSheetBehaviour: BottomSheetBehavior<*>? = null

        allFiltersBinding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // This cast requires the fragment's dialog to be a BottomSheetDialog.
                val dialog = dialog as BottomSheetDialog
                val sheet =
                    dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)

                sheet?.let {
                    bottomSheetBehaviour =
                        BottomSheetBehavior.from(sheet)
                    bottomSheetBehaviour?.state =
                        BottomSheetBehavior.STATE_EXPANDED

                    bottomSheetBehaviour?.setBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(
                            bottomSheet: View,
                            newState: Int
                        ) {
                            // If the user drags while the content is scrolled away from the top,
                            // the sheet snaps back to expanded, so the swipe does not close it.
                            if (newState == BottomSheetBehavior.STATE_DRAGGING && (!canColaps)) {
                                bottomSheetBehaviour?.state =
                                    BottomSheetBehavior.STATE_EXPANDED

                            } else {
                                // Settled states are written back to the behaviour; the transient
                                // dragging and settling states are passed over.
                                if (newState != BottomSheetBehavior.STATE_DRAGGING && newState != BottomSheetBehavior.STATE_SETTLING) {
                                    bottomSheetBehaviour?.state = newState
                                }
                                // When the sheet is swiped fully hidden, the fragment is
                                // dismissed.
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    dismiss()
                                }
                            }
                        }

                        override fun onSlide(
                            bottomSheet: View,
                            slideOffset: Float
                        ) {
                        }
                    })
                }
            }
        })
    }
}
