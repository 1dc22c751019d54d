/*
 * Shows delivery areas in a spinner. The closed spinner's view comes from cities_spinner_layout
 * with the area name, while dropdown rows are left to ArrayAdapter's own handling of the given
 * resource.
 */
package com.app.cheetay.v2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.app.cheetay.R
import com.app.cheetay.v2.models.address.DeliveryArea

class AddressSpinnerAdapter(context: Context, resource: Int, items: List<DeliveryArea>) : ArrayAdapter<DeliveryArea>(context, resource, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused as is, and a fresh row is inflated only when none is
        // supplied.
        val view = convertView ?: (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.cities_spinner_layout, parent, false)
        // A null item falls back to a new DeliveryArea, so binding never needs a null check.
        val item = getItem(position) ?: DeliveryArea()
        (view?.findViewById<View>(R.id.tv_city_name) as? TextView)?.text = item.name
        return view
    }
}
