/*
 * Shows the user's favourites under a filter radio group, swapping either a paged restaurant list
 * or a store product list into a child content frame. onViewCreated checks the group's first
 * child, hides store filters the user can't use, shows the food list and only then attaches the
 * change listener. From then on, each tap picks switchToFood or switchToStore.
 */
package com.app.cheetay.v2.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.app.cheetay.R
import com.app.cheetay.data.repositories.UserRepository
import com.app.cheetay.extensions.replaceFragmentInFragment
import com.app.cheetay.ui.widgets.AppSupportRadioButton
import com.app.cheetay.v2.models.food.FoodType
import com.app.cheetay.v2.ui.paging.PagedItemsFragment
import com.facebook.R as FacebookR

class UserFavoritesFragment : Fragment() {

    companion object {
        fun newInstance() = UserFavoritesFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_favorites, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //select first radio button
        requireView().findViewById<RadioGroup>(R.id.filters_container).check(requireView().findViewById<RadioGroup>(R.id.filters_container).getChildAt(0).id)
        // Runs after the first child is checked, and the check is not redone if setupObservers
        // hides that child.
        setupObservers()
        // The listener is attached only below, so the check above triggers nothing and the food
        // list has to be shown directly here.
        switchToFood()

        requireView().findViewById<RadioGroup>(R.id.filters_container).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when (checkedId) {
                    requireView().findViewById<AppSupportRadioButton>(R.id.filter_food).id -> {
                        switchToFood()
                    }

                    requireView().findViewById<AppSupportRadioButton>(R.id.filter_pantry).id -> {
                        // Pantry maps to store type 1, and pharma below maps to 2.
                        switchToStore(1)
                    }

                    requireView().findViewById<AppSupportRadioButton>(R.id.filter_pharma).id -> {
                        switchToStore(2)
                    }

                    else-> {
                        // Any other id, such as -1 after a cleared selection, falls back to the
                        // food list.
                        switchToFood()
                    }
                }
            }
        })
    }

    /**
     * Reads availability once from UserRepository when the view is created, so later changes don't
     * update the buttons.
     */
    private fun setupObservers() {
        requireView().findViewById<AppSupportRadioButton>(R.id.filter_pantry).visibility =
            if (UserRepository.getInstance().isPantryAvailable()) View.VISIBLE else View.GONE
        requireView().findViewById<AppSupportRadioButton>(R.id.filter_pharma).visibility =
            if (UserRepository.getInstance().isPharmaAvailable()) View.VISIBLE else View.GONE
    }

    /**
     * Each switch builds a new fragment that replaces whatever the content frame holds.
     */
    private fun switchToStore(storeType: Int) {
        replaceFragmentInFragment(fragment = UserFavoriteStoreProductFragment.newInstance(storeType), frameId = FacebookR.id.content
        )
    }

    private fun switchToFood() {
        replaceFragmentInFragment(fragment = PagedItemsFragment.getInstance(
            title = "",
            type = FoodType.FAVOURITES_RESTAURANTS
        ), frameId = FacebookR.id.content)
    }
}
