/*
 * Shows one retail_branch_row card per office. Each card has a name line built from locality and
 * city, the address, every phone number joined with commas, and the office timing.
 * onBindViewHolder builds each card from scratch. If an office has at least one number, tapping
 * its phone text opens the dialer with the first number filled in. A null office list is treated
 * as empty.
 */
package com.seldenor.upgrade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.CountryPhoneResponse;
import app.model.OfficeListResponse;

import com.seldenor.R;

/**
 * The branch offices of Retail_Branches, one card each: locality and city, address, phone
 * numbers (a tap dials the first), office hours.
 */
public class Rtgs_Neft_DataAdapter extends RecyclerView.Adapter<Rtgs_Neft_DataAdapter.Holder> {

    private final Activity activity;
    private final ArrayList<OfficeListResponse.OfficeDetails> offices;
    private final ArrayList<String> latitudes;
    private final ArrayList<CountryPhoneResponse.CountryPhoneList> countryPhones;
    private final String frompage;

    public Rtgs_Neft_DataAdapter(Activity activity, ArrayList<OfficeListResponse.OfficeDetails> offices,
                                 ArrayList<String> latitudes, ArrayList<CountryPhoneResponse.CountryPhoneList> countryPhones,
                                 String frompage) {
        this.activity = activity;
        // Null becomes an empty list, so getItemCount returns 0 and onBindViewHolder never touches
        // a null list.
        this.offices = offices != null ? offices : new ArrayList<OfficeListResponse.OfficeDetails>();
        this.latitudes = latitudes;
        this.countryPhones = countryPhones;
        this.frompage = frompage;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, address, phone, timing;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.branch_row_name);
            address = view.findViewById(R.id.branch_row_address);
            phone = view.findViewById(R.id.branch_row_phone);
            timing = view.findViewById(R.id.branch_row_timing);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.retail_branch_row, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OfficeListResponse.OfficeDetails office = offices.get(position);
        // Locality "Anna Nagar" with city "Chennai" gives "Anna Nagar, Chennai". A null or empty
        // locality gives just the city.
        String locality = office.LOCALITY != null && !office.LOCALITY.isEmpty() ? office.LOCALITY + ", " : "";
        holder.name.setText(locality + (office.CITY != null ? office.CITY : ""));
        holder.address.setText(office.ADDRESS);
        StringBuilder phones = new StringBuilder();
        // Kept final so the anonymous listener below can capture it. It is null when CONTACTNO is
        // null or empty, and then no click listener is set.
        final String first = office.CONTACTNO != null && !office.CONTACTNO.isEmpty() ? office.CONTACTNO.get(0).PHONE : null;
        if (office.CONTACTNO != null) {
            for (OfficeListResponse.OfficePhone phone : office.CONTACTNO) {
                // The separator goes only between numbers, so numbers A and B give "A, B" and a
                // single number has no comma.
                if (phones.length() > 0) {
                    phones.append(", ");
                }
                phones.append(phone.PHONE);
            }
        }
        holder.phone.setText(phones);
        // Set on every bind, including to null, so a recycled card never keeps the dial action of
        // the office it showed before.
        holder.phone.setOnClickListener(first == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the member still
                // places the call.
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + first)));
            }
        });
        holder.timing.setText(office.OFFICETIMING);
    }

    @Override
    public int getItemCount() {
        return offices.size();
    }
}
