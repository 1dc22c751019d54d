/*
 * Displays a paged, scrollable list of submitted prescriptions and handles the actions on each
 * card. onViewCreated first asks SubmittedPrescriptionViewModel to build its paged LiveData, then
 * sets up the RecyclerView and ScreenInfo, then observes that LiveData and passes each PagedList
 * to PagedPrescriptionTrackerListAdapter. Reloads started from this fragment all call invalidate
 * on the view model's current data factory, either from the ScreenInfo click listener or from
 * prescription notification actions on RxBus. Card callbacks send dismissals to the view model:
 * directly for upload-again, and after a yes/no dialog for dismiss.
 */
package com.app.cheetay.v2.ui.prescription

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.application.RxBus
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.extensions.checkEmptyState
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.ui.widgets.PrescriptionTrackingCardView
import com.app.cheetay.v2.adapters.PagedPrescriptionTrackerListAdapter
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.pharma.ActivePrescription
import com.app.cheetay.v2.ui.food.DashboardListCallback
import com.app.cheetay.v2.widget.ScreenInfo
import com.app.cheetay.v2.widget.SpaceDecoration

class SubmittedPrescriptionTrackingFragment : AppSupportFragment(),
    DashboardListCallback {

    /**
     * Resolved on first use; reading it before the fragment is attached throws
     * IllegalStateException, because the factory is obtained from the context.
     */
    private val viewModel: SubmittedPrescriptionViewModel by lazy {
        val context = context ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached"
        )
        getViewModel(
            context.getViewModelFactory(),
            this,
            SubmittedPrescriptionViewModel::class.java
        )
    }

    /**
     * Built with this fragment as the callback, so card clicks arrive at the DashboardListCallback
     * overrides below.
     */
    private val pagedAdapter = PagedPrescriptionTrackerListAdapter(callback = this)

    companion object {
        fun getInstance() = SubmittedPrescriptionTrackingFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fetchData must run before setupPaging, because it assigns the lateinit
        // prescriptionItemsPaginatedData that setupPaging observes; reversing the order throws
        // UninitializedPropertyAccessException.
        viewModel.fetchData()
        setupViews()
        setupPaging()
        setupObservers()
    }


    override fun onPrescriptionUploadAgainClick(
        view: View,
        item: PrescriptionTrackingCardView.DataProvider,
        position: Int
    ) {
        // Items of any other DataProvider type are ignored.
        if (item is ActivePrescription) {
            // The card is dismissed at once, with no confirmation, before the upload screen opens.
            viewModel.dismissPrescription(item)
            Intent(context, PrescriptionActivity::class.java).apply {
                putExtra("ARG_PRESCRIPTION_TYPE_CART", false)
                putExtra("ARG_PARTNER_ID", item.partner.id.toInt())
                // Launched from the activity, so the result for request code 5 goes to the
                // activity's onActivityResult and not to this fragment.
                activity?.startActivityForResult(this, 5)
            }
        }
    }

    override fun onPrescriptionDismissClick(
        view: View,
        item: PrescriptionTrackingCardView.DataProvider,
        position: Int
    ) {
        if (item is ActivePrescription) {
            AlertMessageDialog.newInstance(
                message = getString(R.string.dismiss_prescription_confirmation_message),
                btnOkText = getString(R.string.yes),
                btnCancelText = getString(R.string.no)
            ).also {
                it.showDialog(parentFragmentManager, object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                        // Only the positive (yes) button dismisses; the negative button and any
                        // other result leave the card in place.
                        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                            viewModel.dismissPrescription(item)
                        }
                    }
                })
            }
        }
    }

    private fun setupViews() {
        // The view!! calls depend on this running from onViewCreated, after the view exists.
        with(view!!.findViewById<RecyclerView>(R.id.prescriptions_recycler_view)) {
            layoutManager = LinearLayoutManager(context)

            addItemDecoration(
                SpaceDecoration(this, bottomSpace = resources.getDimensionPixelSize(R.dimen.margin_design_60))
            )
            adapter = pagedAdapter
        }

        view!!.findViewById<ScreenInfo>(R.id.screen_info).init(
            lifecycleOwner = this,
            observable = viewModel.loadingState,
            listener = View.OnClickListener {
                // Retry calls invalidate on the current factory; if fetchData has not published
                // one yet, the null check makes the click do nothing.
                viewModel.prescriptionsDataFactory.value?.invalidate()
            },
            skeletonViews = mapOf(
                view!!.findViewById<RecyclerView>(R.id.prescriptions_recycler_view) to
                        R.layout.list_item_prescription_tracking
            )
        )
    }

    private fun setupPaging() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed; each
        // emission first updates the empty-state check on loadingState and then gives the list to
        // the adapter.
        viewModel.prescriptionItemsPaginatedData.observe(viewLifecycleOwner, Observer { pagedList ->
            viewModel.loadingState.checkEmptyState(pagedList)
            pagedAdapter.submitList(pagedList)
        })
    }

    private fun setupObservers() {
        // Only these four prescription notification actions trigger a reload; any other action is
        // ignored.
        RxBus.notificationActionLiveData.observe(viewLifecycleOwner, Observer { notificationAction ->
            when (notificationAction) {
                "prescription-saved",
                "prescription-viewed",
                "prescription-expired",
                "prescription-rejected" -> {
                    viewModel.prescriptionsDataFactory.value?.invalidate()
                }
            }
        })
    }

    override fun getViewResourceId(): Int = R.layout.fragment_paged_prescription_tracking

}
