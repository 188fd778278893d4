package com.seldenor.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Groups the digits of an amount typed into a field with commas as the member types
 * (1234567 becomes 1,234,567), keeping the cursor at the end. Readers strip the commas again.
 */
public class NumberTextWatcher implements TextWatcher {

    private final EditText field;
    private final DecimalFormat format = new DecimalFormat("#,###", new DecimalFormatSymbols(Locale.US));

    public NumberTextWatcher(EditText field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "");
        if (digits.isEmpty() || !digits.matches("\\d{1,18}")) return;
        String grouped = format.format(Long.parseLong(digits));
        if (grouped.equals(s.toString())) return;
        field.removeTextChangedListener(this);
        field.setText(grouped);
        field.setSelection(grouped.length());
        field.addTextChangedListener(this);
    }
}
