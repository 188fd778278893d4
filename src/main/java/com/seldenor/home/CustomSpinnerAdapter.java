package com.seldenor.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * A spinner of names: the closed spinner shows an entry of titles, its drop-down list the entry
 * of the same position in items (the two may be the same list).
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    private final List<String> titles;
    private final List<String> items;

    public CustomSpinnerAdapter(Context context, List<String> titles, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, titles);
        this.titles = titles;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_spinner_item, convertView, parent, titles.get(position));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return text(android.R.layout.simple_spinner_dropdown_item, convertView, parent, items.get(position));
    }

    private View text(int layout, View convertView, ViewGroup parent, String value) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(value);
        return view;
    }
}
