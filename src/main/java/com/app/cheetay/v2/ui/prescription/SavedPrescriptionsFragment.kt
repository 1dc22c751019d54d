/*
 * Shows the user's saved prescriptions in a paged list and lets them pick some for the current
 * order, using a view model shared with the host activity. onViewCreated binds the layout, resets
 * pagination, registers observers and then requests data; a startPaging event later attaches the
 * paged list to the adapter. A menu item toggles multi-select mode. Checkbox clicks rebuild
 * basketPrescriptions, which in turn drives the add button's visibility and refreshes the menu.
 * The add button either sends the selected ids to the basket or copies the basket into the upload
 * list and navigates.
 */
package com.app.cheetay.v2.ui.prescription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentSavedPrescriptionsBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.replaceFragmentInFragment
import com.app.cheetay.extensions.viewModelFactory
import com.app.cheetay.v2.models.Prescription
import com.app.cheetay.v2.widget.ScreenInfo

class SavedPrescriptionsFragment : AppSupportFragment(), OnListItemClickListener {

    lateinit var binding: FragmentSavedPrescriptionsBinding

    // Shared with the host activity
    private val viewModel: PrescriptionViewModel by lazy {
        // Throws if read before the fragment is attached to an activity; the first read happens in
        // onViewCreated, where an activity is always present.
        activity?.run {
            getViewModel(
                viewModelFactory,
                this,
                PrescriptionViewModel::class.java
            )
        } ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
    }

    val adapter: SavedPrescriptionsAdapter by lazy {
        // Reading adapter also creates the view model, so the same attachment rule applies to it.
        SavedPrescriptionsAdapter(this, viewModel.isMultiSelected)
    }

    private val prescriptionCallback: PrescriptionsCallback? by lazy {
        // Null when the host context does not implement PrescriptionsCallback, in which case
        // onResume does nothing.
        context as? PrescriptionsCallback
    }

    override fun onResume() {
        super.onResume()
        prescriptionCallback?.hideSavedPrescriptionText()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_saved_prescriptions,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = viewModel
        binding.adapter = adapter
        init()
        // Pagination is reset before observers are registered and data is requested, so a fresh
        // fetch starts from the first page.
        viewModel.resetPagination()
        setupObservers()
        setupData()
    }

    private fun init() {

        // The retry action on the screen-state widget simply reruns the same fetch as setupData.
        binding.screenInfo.init(
            this,
            viewModel.savedPrescriptionScreenState,
            View.OnClickListener { setupData() }
        )


        binding.addToCartButton.setOnClickListener {
            if (viewModel.cartBased) {
                // Gathers the ids of the checked rows in the adapter's current list; with three
                // rows of which two are checked, two ids are sent.
                val ids = ArrayList<Long>()
                adapter.getPrescriptions().forEach { prescription ->
                    if (prescription.isSelected) {
                        ids.add(prescription.id)
                    }
                }
                viewModel.addPrescriptionToBasket(
                    ids,
                    viewModel.savedPrescriptionScreenState
                )
            } else {
                // Every entry flagged as uploaded is removed before the basket selection is
                // appended.
                viewModel.prescriptions.removeAll { it.isUploaded }
                viewModel.basketPrescriptions.value?.forEach { prescription ->
                    viewModel.prescriptions.add(prescription)
                }
                viewModel.navigateToUploadPrescription()
            }
        }
    }

    private fun setupData() {
        viewModel.updateBasketPrescriptions(
            fetchSavedPrescriptions = true,
            notifier = viewModel.savedPrescriptionScreenState
        )
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_saved_prescriptions
    }

    private fun setupObservers() {

        viewModel.basketPrescriptions.observe(viewLifecycleOwner) { prescriptions ->
            if (viewModel.isMultiSelected.value == false) {
                return@observe
            }

            if (prescriptions.isNotEmpty()) {
                requireActivity().invalidateOptionsMenu()
            }
            binding.addToCartButton.visibility =
                if (!viewModel.showAddToOrderButton()) View.GONE else View.VISIBLE
        }

        viewModel.isMultiSelected.observe(viewLifecycleOwner) {
            // Ignores null so that an unset mode leaves the button and the list untouched.
            it ?: return@observe
            binding.addToCartButton.visibility =
                if (viewModel.showAddToOrderButton()) View.VISIBLE else View.GONE
            adapter.notifyDataSetChanged()
            requireActivity().invalidateOptionsMenu()
        }

        viewModel.savedPrescriptionScreenState.observe(viewLifecycleOwner) {
            // The options menu appears only after a successful load.
            setHasOptionsMenu(it == Constants.LOADING_STATE.SUCCESS)
        }

        viewModel.startPaging.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                // The event is consumed once, so the paged data observer is attached when paging
                // first starts.
                setupPaging()
            }
        })
    }

    private fun setupPaging() {
        viewModel.prescriptionsPaginatedData.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onListItemClick(view: View, item: Prescription, position: Int) {
        viewModel.prescriptionDetails = item
        PrescriptionDetailFragment.newInstance(navigateToEditDialog = false).apply {
            this@SavedPrescriptionsFragment.replaceFragmentInFragment(
                this,
                R.id.content_prescription,
                name,
                true
            )
        }
    }


    override fun onListCheckBoxClick(view: View, item: Prescription, position: Int) {
        // Edits the existing list in place, or a new empty one, then writes it back so observers
        // fire. Checking item 5 adds it; unchecking removes every entry with id 5.
        val list: ArrayList<Prescription> = viewModel.basketPrescriptions.value ?: arrayListOf()
        if (item.isSelected) {
            list.add(item)
        } else {
            list.removeAll { it.id == item.id }
        }
        viewModel.basketPrescriptions.value = list
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_saved_prescriptions, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.select_prescriptions -> {
                // A null mode counts as false, so the first tap turns multi-select on.
                viewModel.isMultiSelected.value = !(viewModel.isMultiSelected.value ?: false)
            }
        }
        // The super result is returned, so the selection is not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.select_prescriptions)
        // The title shows the action that switches to the other mode; invalidateOptionsMenu calls
        // in the observers re-run this method.
        item.title = if (viewModel.isMultiSelected.value == true)
            getString(R.string.text_lable_view_and_edit)
        else
            getString(R.string.text_label_select)
        super.onPrepareOptionsMenu(menu)
    }

    companion object {
        fun newInstance(): SavedPrescriptionsFragment {
            return SavedPrescriptionsFragment()
        }
    }
}
