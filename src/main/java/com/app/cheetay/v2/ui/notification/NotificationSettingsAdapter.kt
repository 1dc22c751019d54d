/*
 * Lists notification settings as labelled switches and writes each toggle straight back into the
 * shown NotificationSetting, flagging it with isChanged. setData copies the given entries into the
 * adapter's own list and redraws every row, so later adds or removes on the caller's list don't
 * show here. The setting objects themselves are shared, so toggles are visible to whoever holds
 * them.
 */
package com.app.cheetay.v2.ui.notification

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.app.cheetay.R
import com.app.cheetay.databinding.ItemNotificationSettingBinding
import com.app.cheetay.v2.models.notification.NotificationSetting

class NotificationSettingsAdapter: RecyclerView.Adapter<NotificationSettingsAdapter.ViewHolder>() {

    private val notificationSettings = ArrayList<NotificationSetting>()

    fun setData(data: ArrayList<NotificationSetting>) {
        notificationSettings.clear()
        notificationSettings.addAll(data)
        notifyDataSetChanged()
    }

    inner class ViewHolder(internal var binding: ItemNotificationSettingBinding) : RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationSettingsAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemNotificationSettingBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_notification_setting,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationSettingsAdapter.ViewHolder, position: Int) {
        val setting = notificationSettings[position]
        holder.binding.labelSetting.text = setting.name
        // The listener is detached before isChecked is set; otherwise a recycled row's old
        // listener would fire and mark the previous setting as changed.
        holder.binding.switchSetting.setOnCheckedChangeListener(null)
        holder.binding.switchSetting.isChecked = setting.value

        // Captures this row's setting; isChanged is only ever set to true here, even if the switch
        // is toggled back to its first value.
        holder.binding.switchSetting.setOnCheckedChangeListener { _, isChecked ->
            setting.value = isChecked
            setting.isChanged = true
        }
    }

    override fun getItemCount(): Int {
        return notificationSettings.size
    }
}
