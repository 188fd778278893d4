/*
 * Adapts a list of PaymentArrayClass entries to plain single-line rows, showing each entry's
 * value. getItem returns the entry itself, which lets the pick list pass it on unchanged.
 */
package com.seldenor.upgrade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The rows of a payment pick list (PaymentSearchSelectList): each entry's text. */
public class PaymentListAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<PaymentArrayClass> items;

    public PaymentListAdapter(Activity activity, List<PaymentArrayClass> items) {
        this.activity = activity;
        // A null list becomes empty, so getCount returns 0 instead of failing.
        this.items = items != null ? items : new ArrayList<PaymentArrayClass>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public PaymentArrayClass getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position; entries have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(items.get(position).getValue());
        return row;
    }
}
