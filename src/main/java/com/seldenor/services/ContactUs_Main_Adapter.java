/*
 * Serves one of two lists to a ListView through BaseAdapter, picking between them on every call
 * through showOffices. getCount, getItem and getView therefore agree only while
 * Constants.contact_location and the office list stay the same between calls. Each row reuses the
 * recycled contactus_row view when one is passed in, then fills the title, the phone text and an
 * optional details block.
 */
package com.seldenor.services;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.CountryPhoneResponse;
import app.model.OfficeListResponse;

/**
 * Rows of the Contact Us list: the offices (address, city, phone numbers, timing, e-mail) when
 * Constants.contact_location is set, otherwise the helpline numbers of each country. The phone
 * text is the "<br/>"-separated ContactUs_combine Contactus_main builds.
 */
public class ContactUs_Main_Adapter extends BaseAdapter
{
    private final Activity activity;
    private final ArrayList<OfficeListResponse.OfficeDetails> offices;
    private final ArrayList<CountryPhoneResponse.CountryPhoneList> countries;

    public ContactUs_Main_Adapter(Activity activity, ArrayList<OfficeListResponse.OfficeDetails> offices,
                                 ArrayList<CountryPhoneResponse.CountryPhoneList> countries)
    {
        this.activity = activity;
        this.offices = offices;
        this.countries = countries;
    }

    /**
     * Falls back to the country list when offices is null, even with contact_location set.
     */
    private boolean showOffices()
    {
        return Constants.contact_location && offices != null;
    }

    @Override
    public int getCount()
    {
        if (showOffices())
            return offices.size();
        // A null country list gives an empty list view rather than an exception.
        return countries == null ? 0 : countries.size();
    }

    @Override
    public Object getItem(int position)
    {
        return showOffices() ? offices.get(position) : countries.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row position doubles as its id; ids are not stable if the lists change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A recycled row keeps the text and visibility of its previous binding, which is why both
        // branches below set every field they use.
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.contactus_row, parent, false);
        TextView title = (TextView) convertView.findViewById(R.id.contactus_title);
        TextView phones = (TextView) convertView.findViewById(R.id.contactus_phones);
        TextView details = (TextView) convertView.findViewById(R.id.contactus_details);
        if (showOffices())
        {
            OfficeListResponse.OfficeDetails office = offices.get(position);
            title.setText(office.ADDRESS);
            phones.setText(Constants.fromAppHtml(office.ContactUs_combine));
            StringBuilder more = new StringBuilder();
            // Null or empty parts are skipped, and a newline is placed only between kept parts.
            // With only locality and state set, for example, the text is those two values on two
            // lines, with no blank line for the missing city.
            for (String part : new String[]{office.LOCALITY, office.CITY, office.STATE, office.COUNTRY, office.OFFICETIMING, office.CONTACTEMAIL})
            {
                if (part != null && part.length() > 0)
                    more.append(more.length() > 0 ? "\n" : "").append(part);
            }
            details.setText(more.toString());
            // Hidden when every part was empty, so no blank gap is left under the phone numbers.
            details.setVisibility(more.length() > 0 ? View.VISIBLE : View.GONE);
        }
        else
        {
            CountryPhoneResponse.CountryPhoneList country = countries.get(position);
            title.setText(country.NAME);
            phones.setText(Constants.fromAppHtml(country.ContactUs_combine));
            // Set here as well because a recycled row may last have shown an office with its
            // details visible.
            details.setVisibility(View.GONE);
        }
        return convertView;
    }
}
