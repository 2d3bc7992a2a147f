/*
 * Supplies ProvinceInfo rows to AddressInfoActivity's list. Each new row is inflated from
 * item_spinner once, and its text view is cached in an AddressHolder kept as the view's tag so
 * recycled rows skip the lookup.
 */
package com.renlavan.ui.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renlavan.R;
import com.renlavan.buslogic.bean.ProvinceInfo;

import java.util.List;

class ProvinceAdapter extends BaseAdapter {

    final AddressInfoActivity activity;
    private List<ProvinceInfo> provinces;
    private Context context;
    private LayoutInflater inflater;

    public ProvinceAdapter(AddressInfoActivity activity, Context context, List provinces) {
        this.activity = activity;
        this.context = context;
        this.provinces = provinces;
        // getView inflates through this field, so the adapter needs a non-null context before any
        // row is built.
        if (context != null) {
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getCount() {
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than the ProvinceInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        AddressHolder infoHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner, null);
            infoHolder = new AddressHolder(activity);
            infoHolder.label = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(infoHolder);
        } else {
            infoHolder = (AddressHolder) convertView.getTag();
        }

        // The label is refilled on every call, whether the row is new or recycled, so a reused row
        // never keeps the previous province's name.
        ProvinceInfo province = provinces.get(index);
        infoHolder.label.setText(province.getProvinceName());

        return convertView;
    }

}
