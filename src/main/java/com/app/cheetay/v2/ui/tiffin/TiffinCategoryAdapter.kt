/*
 * Binds tiffin products to expandable cards, each holding a nested horizontal list. On every bind
 * the adapter gives the item a fresh isWeeklyPlanSelected LiveData seeded from isSelected. The
 * ViewHolder then builds a new TiffinCategoryViewModel, detaches the previous model's timer and
 * observers, and observes the new model through the adapter's lifecycleOwner to drive expansion,
 * the timer and the requirement label. All rows' child lists share one RecycledViewPool. The
 * requirement text and its colour depend on the model's tiffinType and the product's flags.
 */
package com.app.cheetay.v2.ui.tiffin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.cheetay.R
import com.app.cheetay.databinding.TiffinCategoryCardBinding
import com.app.cheetay.v2.models.tiffin.TiffinProduct
import com.app.cheetay.v2.ui.tiffin.callbacks.TiffinCart
import com.app.cheetay.v2.ui.tiffin.viewmodels.TiffinCategoryViewModel

/**
 * type is handed to each TiffinCategoryViewModel built here. context may be null, and then every
 * requirement label comes out null or empty.
 */
class TiffinCategoryAdapter(
  val items: ArrayList<TiffinProduct>,
  callback: TiffinCart,
  private val lifecycleOwner: LifecycleOwner,
  private val context: Context?,
  val type: Int
) : RecyclerView.Adapter<TiffinCategoryAdapter.ViewHolder>() {

  private val tiffinCallback: TiffinCart = callback

  override fun
      onCreateViewHolder(parent: ViewGroup, viewType: Int): TiffinCategoryAdapter.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = DataBindingUtil.inflate<TiffinCategoryCardBinding>(
      inflater, R.layout.tiffin_category_card, parent, false
    )
    return ViewHolder(binding)
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val foodItem = items[position]
    // Replaces the item's LiveData on each bind. The holder's boundPlanSelected still points at
    // the object it observed before, so those observers can be removed.
    foodItem.isWeeklyPlanSelected = MutableLiveData(foodItem.isSelected)
    holder.bind(foodItem)
  }

  // shared pool for the nested child lists
  private val viewPool = RecyclerView.RecycledViewPool()

  inner class ViewHolder(var binding: TiffinCategoryCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Both fields record what the last bind observed, so the next bind can detach it. Both are
    // null before the first bind.
    private var boundModel: TiffinCategoryViewModel? = null
    private var boundPlanSelected: LiveData<Boolean>? = null

    fun bind(foodItem: TiffinProduct) {
      // A new view model is built on every bind. The countdown and the observers of the model and
      // item it replaces are stopped, and the row starts collapsed. The observers below attach to
      // it through the adapter's lifecycleOwner.
      boundModel?.run {
        cancelTimer()
        listOf(requirementChanged, expand, timerVisibility, timerLiveData)
          .forEach { it.removeObservers(lifecycleOwner) }
      }
      boundPlanSelected?.removeObservers(lifecycleOwner)
      binding.icPlanExpand.setImageResource(R.drawable.ic_tiffin_show)
      binding.childContainer.visibility = View.GONE
      binding.tvPlanDate.visibility = View.GONE
      val model = TiffinCategoryViewModel(foodItem, type, tiffinCallback)
      boundModel = model
      boundPlanSelected = foodItem.isWeeklyPlanSelected
      binding.tiffinCategory = model
      validateViews(binding, model)
      // Mirrors the selection LiveData into the radio button's selected state.
      foodItem.isWeeklyPlanSelected.observe(lifecycleOwner) {
        binding.rbPlanSelection.isSelected = it
      }
      model.requirementChanged.observe(lifecycleOwner) {
        binding.tvPlanRequirement.text = getRequirement(model, binding)
      }
      // The emitted value is ignored. Each emission flips the row based on the child container's
      // current visibility, switching the arrow icon, the child list and the date together.
      model.expand.observe(lifecycleOwner) {
        if (binding.childContainer.visibility == View.VISIBLE) {
          binding.icPlanExpand.setImageResource(R.drawable.ic_tiffin_show)
          binding.childContainer.visibility = View.GONE
          binding.tvPlanDate.visibility = View.GONE
        } else {
          binding.icPlanExpand.setImageResource(R.drawable.ic_tiffin_hide)
          binding.childContainer.visibility = View.VISIBLE
          binding.tvPlanDate.visibility = View.VISIBLE
        }
      }
      model.timerVisibility.observe(lifecycleOwner) {
        if (it) binding.tiffinTimerContainer.visibility = View.VISIBLE
        else binding.tiffinTimerContainer.visibility = View.GONE
      }
      model.timerLiveData.observe(lifecycleOwner) {
        binding.tiffinTime.text = it
      }
      // Applies the new tiffinCategory binding at once, so the row shows the new model's data
      // before RecyclerView lays it out.
      binding.executePendingBindings()
    }
  }

  /**
   * The nested list uses a one-span GridLayoutManager turned horizontal. It takes its adapter from
   * the model, or none when the model is null, and uses the shared pool. The initial requirement
   * label is written here, and later emissions of requirementChanged rewrite it.
   */
  private fun validateViews(binding: TiffinCategoryCardBinding, model: TiffinCategoryViewModel?) {
    binding.rvChild.apply {
      layoutManager = GridLayoutManager(context, 1).apply {
        orientation = RecyclerView.HORIZONTAL
      }
      adapter = model?.getCategoryAdapter(lifecycleOwner)
      setRecycledViewPool(viewPool)
    }
    binding.tvPlanRequirement.text = getRequirement(model, binding)
  }

  /**
   * Picks the label and its colour from tiffinType. For type 2: a product with required == false
   * gets grey optional, a met requirement gets grey fulfilled, and anything else gets orange
   * min-required filled with 1. For type 1: met gets grey fulfilled, otherwise orange filled with
   * minQuantity. Any other type or a null model returns an empty string and leaves the style
   * unchanged.
   */
  fun getRequirement(model: TiffinCategoryViewModel?, binding: TiffinCategoryCardBinding): String? {
    return when {
      model != null && model.tiffinType == 2 -> {
        // required false means it is optional
        if (model.product?.required == false) {
          markRequirementGrey(binding)
          context?.getString(R.string.label_optional)
        } else {
          // A null required value also lands here, so only an explicit false counts as optional.
          if (model.product?.isRequirementMet == true) {
            markRequirementGrey(binding)
            context?.getString(R.string.label_fulfilled)
          } else {
            markRequirementOrange(binding)
            // With a null context the format string is empty, so the result is an empty string.
            val requirement = context?.getString(R.string.label_min_required) ?: ""
            String.format(requirement, 1)
          }
        }
      }
      model != null && model.tiffinType == 1 -> {
        if (model.product?.isRequirementMet == true) {
          markRequirementGrey(binding)
          context?.getString(R.string.label_fulfilled)
        } else {
          markRequirementOrange(binding)
          val requirement = context?.getString(R.string.tiffin_label_min_max_required) ?: ""
          // The format's placeholder receives minQuantity; for example, minQuantity 3 fills it
          // with 3. A null product passes null into the format.
          String.format(requirement, model.product?.minQuantity)
        }
      }
      else -> ""
    }
  }

  private fun markRequirementGrey(binding: TiffinCategoryCardBinding) {
    // This runs on every requirement update, so the colour always follows the latest
    // getRequirement outcome.
    binding.tvPlanRequirement.setTextAppearance(context, R.style.text_grey_38_mont_light)
  }

  private fun markRequirementOrange(binding: TiffinCategoryCardBinding) {
    binding.tvPlanRequirement.setTextAppearance(context, R.style.text_orange_38_mont_light)
  }
}
