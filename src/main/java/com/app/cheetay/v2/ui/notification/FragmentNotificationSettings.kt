/*
 * Lets the user view and change notification settings and save them through
 * NotificationSettingsViewModel. The view model owns the settings list adapter and the screenState
 * LiveData. screenState drives both the screenInfo loading view and the visibility of the Save
 * button. Saving reports progress through the update LiveData, which this fragment maps back onto
 * screenState and onto toasts.
 */
package com.app.cheetay.v2.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.cheetay.R
import com.app.cheetay.application.Constants.LOADING_STATE
import com.app.cheetay.core.AppSupportFragment
import com.app.cheetay.databinding.FragmentNotificationSettingsBinding
import com.app.cheetay.extensions.getViewModel
import com.app.cheetay.extensions.getViewModelFactory

class FragmentNotificationSettings : AppSupportFragment() {

    lateinit var binding: FragmentNotificationSettingsBinding

    /**
     * Created on first access. It throws if the fragment has no context at that point.
     * initRecyclerView is the first place that touches it.
     */
    private val viewModel: NotificationSettingsViewModel by lazy {
        val context = context
                ?: throw IllegalStateException("ViewModel can be accessed only when Fragment is attached")
        getViewModel(context.getViewModelFactory(), this, NotificationSettingsViewModel::class.java)
    }

    override fun getViewResourceId(): Int {
        return R.layout.fragment_notification_settings
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<FragmentNotificationSettingsBinding>(
                inflater, R.layout.fragment_notification_settings, container, false
        ).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before fetching, so the loaded settings have a list to go into.
        initRecyclerView()
        viewModel.fetchNotificationSettings()
        setupListeners()

    }

    private fun setupListeners() {
        // Retrying reloads the settings from the view model.
        binding.screenInfo.init(viewLifecycleOwner, viewModel.screenState, View.OnClickListener {
            viewModel.fetchNotificationSettings()
        })
        viewModel.screenState.observe(this, Observer {
            // Only show the save button once the settings have loaded successfully
            binding.btnSave.visibility = if (it == LOADING_STATE.SUCCESS) View.VISIBLE else View.GONE
        })
        // Turns save progress into screen state. While saving, LOADING hides the Save button. On
        // success the settings are fetched again, and that fetch sets screenState anew.
        viewModel.update.observe(this, Observer {
            it?.let {
                when (it) {
                    LOADING_STATE.LOADING -> {
                        viewModel.screenState.value = LOADING_STATE.LOADING
                    }
                    LOADING_STATE.SUCCESS -> {
                        Toast.makeText(
                                context,
                                getString(R.string.text_settings_update_success),
                                Toast.LENGTH_SHORT
                        ).show()
                        viewModel.fetchNotificationSettings()
                    }
                    LOADING_STATE.FAILURE -> {
                        // After a failed save the previous settings are still loaded, so the state
                        // goes back to SUCCESS and the Save button reappears.
                        viewModel.screenState.value = LOADING_STATE.SUCCESS
                        Toast.makeText(
                                context,
                                getString(R.string.text_settings_update_failure),
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                    }
                }
            }
        })
        binding.btnSave.setOnClickListener {
            // The result arrives through the update observer above.
            viewModel.performSaveOperation()

        }

    }

    private fun initRecyclerView() {
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        binding.rvNotificationSettings.layoutManager = llm
        // The adapter comes from the view model, so the fragment holds no copy of the settings
        // list itself.
        binding.rvNotificationSettings.adapter = viewModel.adapter
    }

    companion object {
        fun newInstance(): FragmentNotificationSettings {
            return FragmentNotificationSettings()
        }
    }

}
