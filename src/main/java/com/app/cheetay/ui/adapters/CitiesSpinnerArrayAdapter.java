/*
 * Shows DeliveryArea names in a spinner, inflating the given layout for both the closed and the
 * drop-down view and writing each area's name into tv_city_name. The items field is the list
 * handed to ArrayAdapter, so setList changes what the base class sees as well.
 */
package com.app.cheetay.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.cheetay.R;
import com.app.cheetay.v2.models.address.DeliveryArea;

import java.util.List;

public class CitiesSpinnerArrayAdapter extends ArrayAdapter<DeliveryArea> {

    private final int mResource;
    private final LayoutInflater mInflater;
    private final List<DeliveryArea> items;

    public CitiesSpinnerArrayAdapter(@NonNull Context context, int resource, @NonNull List<DeliveryArea> objects) {
        super(context, resource, 0, objects);
        mInflater = LayoutInflater.from(context);
        this.mResource = resource;
        this.items = objects;
    }

    public void setList(@NonNull List<DeliveryArea> list) {
        // Changes the caller's list in place, so it must be mutable; passing the same list the
        // adapter already holds would empty it before the copy.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public int getCount() {
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return createItemView(position, parent);
    }

    private View createItemView(int position, ViewGroup parent) {
        // convertView is not reused, so every row inflates a new view; the layout must contain
        // tv_city_name or the next line throws.
        final View view = mInflater.inflate(mResource, parent, false);
        TextView cityName = view.findViewById(R.id.tv_city_name);
        cityName.setText(items.get(position).getName());
        return view;
    }

}
