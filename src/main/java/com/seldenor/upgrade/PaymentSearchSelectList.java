/*
 * Shows, as a drawer list, whichever adapter the caller stored in
 * AppState.Payment_Array_List_Adpter, and reports the tapped row to the host activity. A
 * PaymentArrayClass row goes to getUserSelectedVal. Any other item goes to emptyselected.
 */
package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;

/**
 * The right-drawer pick list of the payment screens: shows the adapter the caller left in
 * AppState.Payment_Array_List_Adpter (banks, states) and hands the picked entry to the host's
 * PaymentListInterface.
 */
public class PaymentSearchSelectList extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Must be implemented by the activity hosting this fragment; onItemClick casts to it.
     */
    public interface PaymentListInterface {
        void getUserSelectedVal(PaymentArrayClass selected);

        void emptyselected();
    }

    public ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(getActivity());
        // Read once, when the view is created, so the caller has to store the adapter before the
        // drawer opens; later changes to the field are not seen.
        BaseAdapter adapter = AppState.getInstance().Payment_Array_List_Adpter;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // An activity that does not implement PaymentListInterface makes this cast throw
        // ClassCastException.
        PaymentListInterface host = (PaymentListInterface) getActivity();
        // Items that are not PaymentArrayClass, including null, are reported as an empty
        // selection.
        if (item instanceof PaymentArrayClass) {
            host.getUserSelectedVal((PaymentArrayClass) item);
        } else {
            host.emptyselected();
        }
    }
}
