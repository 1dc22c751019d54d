/*
 * Lets the user pick a size cap for a group order and start it through the shared partner view
 * model. The seek bar drives both the on-screen label and groupLimit, which the start button reads
 * at click time. Choosing no limit opens a yes/no confirmation dialog, and only a yes starts the
 * order and logs an analytics event. Two observers show or hide the progress bar from showLoader
 * and turn each errorMessage event into an OK dialog.
 */
package com.app.cheetay.v2.ui.restaurant

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.app.cheetay.R
import com.app.cheetay.analytics.EventsManager
import com.app.cheetay.architecture.EventObserver
import com.app.cheetay.communication.CommonPageNavigationCallback
import com.app.cheetay.core.AlertDialogInterface
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.data.enums.PartnerCategory
import com.app.cheetay.databinding.FragmentInitiateGroupOrderBinding
import com.app.cheetay.extensions.addPartnerCategoryExtra
import com.app.cheetay.extensions.getPartnerCategoryLazy
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory
import com.app.cheetay.v2.dialog.AlertMessageDialog
import com.app.cheetay.v2.ui.food.Category
import com.app.cheetay.v2.ui.viewmodels.BasePartnerDetailsViewModel

class InitiateGroupOrderFragment : AppSupportFragment() {

    /**
     * Pairs with addPartnerCategoryExtra in newInstance, and it also keys the view model factory
     * below.
     */
    val partnerCategory by getPartnerCategoryLazy()
    val viewModel by lazy {
        // Reading this before the fragment is attached throws IllegalStateException. The host
        // activity is the owner passed to getViewModel, along with the partner category.
        checkNotNull(activity) { "ViewModel can be accessed only when Fragment is attached" }.run {
            getViewModel(getViewModelFactory(this, partnerCategory),
                    this, BasePartnerDetailsViewModel::class.java)
        }
    }
    lateinit var binding: FragmentInitiateGroupOrderBinding

    private val navigationCallback by lazy {
        // Null when the host does not implement the callback, so onResume then skips showTopBar.
        context as? CommonPageNavigationCallback
    }

    // -1 means no group limit
    val groupLimit get() = if (binding.seekbarGroupLimit.progress > 0) binding.seekbarGroupLimit.progress * 10 else -1

    override fun onResume() {
        super.onResume()
        navigationCallback?.showTopBar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_initiate_group_order, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding.seekbarGroupLimit.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The label shows ten times the bar's progress, so progress 3 shows "30". Progress
                // 0 shows "None", which matches groupLimit returning -1.
                setGroupLimit(progress * 10)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        binding.initiateGroupOrderButton.setOnClickListener {
            // groupLimit is read from the seek bar at click time. A progress of 0 gives -1,
            // meaning no cap, and that case needs confirmation first.
            if (groupLimit == -1) {
                val dialog = AlertMessageDialog.newInstance(null, "Are you sure you want to start group order with no limit?",
                        getString(R.string.yes), getString(R.string.no))
                dialog.showDialog(childFragmentManager, object : AlertDialogInterface.Callback {
                    override fun onButtonClick(whichButton: Int, result: Array<Any>) {
                        if (whichButton == DialogInterface.BUTTON_POSITIVE) {
                            // Only the positive button starts the order; any other button leaves
                            // nothing started.
                            viewModel.startGroupOrder(groupLimit)
                            // The analytics event is logged only on this confirmed no-limit path,
                            // and only when a partner is loaded. Its value is the label text as
                            // currently shown.
                            viewModel.partner?.run {
                                EventsManager.getInstance().initiateGroupOrder(vendorId = id().toString(),
                                        area = partnerArea(),
                                        value = binding.groupLimit.text.toString(),
                                        vendorName = partnerName(), category = Category.getType(getPartnerCategory()))
                            }
                        }
                    }
                })

            } else {
                // A capped order, for example progress 5 giving a limit of 50, starts at once with
                // no dialog and no analytics event.
                viewModel.startGroupOrder(groupLimit)
            }
        }
    }

    private fun setupObservers() {
        // Observing with viewLifecycleOwner ties these observers to the current view, so a
        // recreated view does not add a second set.
        viewModel.showLoader.observe(viewLifecycleOwner, Observer {
            binding.progress.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, EventObserver {
            val dialog = AlertMessageDialog.newInstance(null, it, getString(R.string.ok))
            dialog.showDialog(childFragmentManager)
        })
    }

    private fun setGroupLimit(seekValue: Int) {
        binding.groupLimit.text = if (seekValue > 0) seekValue.toString() else "None"
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_initiate_group_order
    }

    companion object {
        fun newInstance(category: PartnerCategory): InitiateGroupOrderFragment {
            val fragment = InitiateGroupOrderFragment()
            // The category is stored before any lazy read of partnerCategory or viewModel can
            // happen.
            return fragment.addPartnerCategoryExtra(category)
        }
    }
}
