package com.seldenor.registration;

import android.app.Activity;
import android.app.DatePickerDialog;

import com.seldenor.databinding.RegistrationFirstBinding;

import java.util.Calendar;
import java.util.Locale;

import app.state.ByWhomConstants;

/**
 * Date-of-birth picker of registration step 1. The latest date offered is the minimum age for the
 * chosen gender (18 for a bride, 21 for a groom), the earliest 70 years back; the dialog opens
 * on the date already entered (dd-MM-yyyy) or on the latest allowed one. The chosen date is
 * stored in ByWhomConstants (day, month, year, age) and shown in the controller's MemDob.
 */
public class DOBDataPicker {

    private final DatePickerDialog dialog;

    public DOBDataPicker(Activity activity, String gender, final RegisterController controller,
                         final RegistrationFirstBinding binding, String dob) {
        final Calendar today = Calendar.getInstance();
        Calendar latest = (Calendar) today.clone();
        latest.add(Calendar.YEAR, "F".equals(gender) ? -18 : -21);
        Calendar earliest = (Calendar) today.clone();
        earliest.add(Calendar.YEAR, -70);
        Calendar shown = (Calendar) latest.clone();
        if (dob != null && dob.matches("\\d{1,2}-\\d{1,2}-\\d{4}")) {
            String[] parts = dob.split("-");
            shown.set(Integer.parseInt(parts[2]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[0]));
        }
        dialog = new DatePickerDialog(activity, (view, year, month, day) -> {
            int age = today.get(Calendar.YEAR) - year;
            int nowMonth = today.get(Calendar.MONTH);
            if (nowMonth < month || (nowMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) age--;
            ByWhomConstants.dobDay = day;
            ByWhomConstants.dobMonth = month + 1;
            ByWhomConstants.dobYear = year;
            ByWhomConstants.age = age;
            controller.MemDob.set(String.format(Locale.US, "%02d-%02d-%04d", day, month + 1, year));
            binding.errDobTxt.setVisibility(android.view.View.GONE);
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(latest.getTimeInMillis());
        dialog.getDatePicker().setMinDate(earliest.getTimeInMillis());
    }

    public void show() {
        dialog.show();
    }
}
