/*
 * Displays the Xoom plan detail screen from an activity-scoped XoomViewModel and relays user
 * actions back to it. Once the view exists, the fragment wires its views and observers, then asks
 * the view model to fetch the plan detail. Each emitted detail fills the data-bound layout and the
 * stats list. Screen-state and info-message streams handle the cancellation result and one-off
 * messages. Renew and confirmed cancellation are both delegated to the view model.
 */
package com.app.cheetay.v2.ui.xoom

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.BR
import com.app.cheetay.R
import com.app.cheetay.application.Constants
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.XoomPlanDetailFragmentBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.models.xoom.XoomPlanDetail
import com.app.cheetay.v2.utils.SpaceItemDecoration

class XoomPlanDetailFragment: AppSupportFragment() {

    lateinit var binding: XoomPlanDetailFragmentBinding
    // Shared with the hosting activity
    internal val viewModel: XoomViewModel by lazy {
        // The lazy block throws if it is first read before the fragment is attached; here that
        // first read happens in onViewCreated.
        val hostActivity = activity ?: throw IllegalStateException(
            "ViewModel can be accessed only when Fragment is attached")
        getViewModel(hostActivity.getViewModelFactory(), hostActivity, XoomViewModel::class.java)
    }
    /**
     * Built on first access, which is in setupViews, so a context is available by then.
     */
    private val statsAdapter by lazy { XoomStatsAdapter(contextOrThrow) }

    companion object{
        fun newInstance() = XoomPlanDetailFragment()
    }

    override fun getTitleResId() = R.string.title_your_xoom_account

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and not attached; the returned root is handed back for the
        // framework to attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.xoom_plan_detail_fragment, null, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and observers are set up before the fetch so the first result already reaches
        // populateData.
        setupViews()
        setupObservers()
        viewModel.fetchXoomPlanDetail()
    }

    fun setupViews(){
        // The retry click on the screen-info view repeats the same fetch that onViewCreated
        // starts.
        binding.screenInfo.init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener {
            viewModel.fetchXoomPlanDetail()
        })

        binding.rvPlanDetails.run {
            adapter = statsAdapter
            val spacingHeight = resources.getDimensionPixelSize(R.dimen.margin_design_30)
            addItemDecoration(SpaceItemDecoration(
                spacingHeight, true)
            )
        }

        binding.btnRenew.setOnClickListener {
            viewModel.navigateToXoomPlans()
        }

        binding.tvLabelCancelMembership.setOnClickListener {
            val dialog = AlertMessageDialog.newInstance(message = getString(R.string.text_xoom_cancel_dialog_title),
                okText = getString(R.string.yes), cancelText = getString(R.string.no))

            // Only the positive button triggers cancellation; any other button closes the dialog
            // without action.
            dialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback{
                override fun onButtonClick(whichButton: Int, result: Array<out Any>) {
                    when(whichButton){
                        DialogInterface.BUTTON_POSITIVE -> viewModel.performCancelXoomPlan()
                    }
                }

            })
        }
    }

    fun setupObservers(){
        viewModel.xoomDetail.observe(viewLifecycleOwner, Observer { xoomDetail->
            populateData(xoomDetail)
        })

        viewModel.screenState.observe(viewLifecycleOwner, Observer {
            when(it){
                // The sad-completed state is reused to show the cancellation result, and its
                // button leads home. Other states need no extra setup here.
                Constants.LOADING_STATE.COMPLETED_SAD -> {
                    binding.screenInfo.run {
                        setSuccessTitle(getString(R.string.text_cancel_xoom_sorry))
                        setErrorText(getString(R.string.text_cancel_xoom_success))
                        setButtonText(getString(R.string.text_label_okay).capitalize())
                        setClickListener(View.OnClickListener {
                            viewModel.navigateToHome()
                        })
                    }
                }
                else -> {}
            }
        })

        // Each info-message event opens a dialog with only an OK button.
        viewModel.infoMessage.observe(viewLifecycleOwner, EventObserver{
            val dialog = AlertMessageDialog.newInstance(message = it, okText = getString(R.string.ok))
            dialog.showDialog(childFragmentManager)
        })
    }

    private fun populateData(xoomDetail: XoomPlanDetail){
        binding.run {
            details.visibility = View.VISIBLE
            btnRenew.visibility = if(details.visibility == View.VISIBLE) View.VISIBLE else View.GONE
            // Hands the detail to the layout's data-binding variable, which fills the bound
            // fields.
            setVariable(BR.xoomDetail, xoomDetail)
            tvMembershipDays.text = getXoomDaysText(xoomDetail)
        }

        statsAdapter.run {
            // Each emission replaces the whole list, and notifyDataSetChanged then redraws every
            // row.
            clear()
            addAll(xoomDetail.stats)
            notifyDataSetChanged()
        }

    }

    /**
     * A negative day count shows the expired text. Otherwise the count picks the plural form and
     * also fills the number, e.g. 5 gives the plural entry for quantity 5 with 5 inserted.
     */
    private fun getXoomDaysText(xoomDetail: XoomPlanDetail): String{
        return xoomDetail.daysRemaining.let{
            if (it < 0)
                getString(R.string.text_xoom_membership_expired)
            else resources.getQuantityString(R.plurals.text_days_left_in_membership, it, it)
        }
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    override fun getViewResourceId() = R.layout.xoom_plan_detail_fragment
}
