/*
 * Turns a spinner into a multi-choice picker. setAdapter stores the items and a fresh flag array,
 * performClick opens a dialog bound to that array, onClick writes each tick into it, and OK
 * redraws the summary and hands the listener a copy. The spinner's own adapter only ever holds one
 * string, the joined labels. Call setAdapter before setSelected, since selected starts empty.
 */
package com.seldenor.common;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner whose tap opens a multi-choice list of its adapter's items; the choices are shown
 * joined by ", " and reported to the listener as one flag per item.
 */
public class MultiSelectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener {

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }

    private ArrayAdapter<?> items;
    private boolean[] selected = new boolean[0];
    private MultiSpinnerListener listener;

    public MultiSelectionSpinner(Context context) {
        super(context);
    }

    public MultiSelectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The items to choose from; allSelected starts with every item chosen. */
    public void setAdapter(ArrayAdapter<?> adapter, boolean allSelected, MultiSpinnerListener listener) {
        this.items = adapter;
        this.listener = listener;
        // Replaces any earlier choices with one flag per current item.
        selected = new boolean[adapter.getCount()];
        java.util.Arrays.fill(selected, allSelected);
        showSelection();
    }

    public void setSelected(boolean[] selection) {
        // Copies only the overlapping prefix: five flags onto three items copy three, and two
        // flags onto three items leave the third as it was.
        System.arraycopy(selection, 0, selected, 0, Math.min(selection.length, selected.length));
        showSelection();
    }

    public boolean[] getSelectedFlags() {
        return selected.clone();
    }

    @Override
    public boolean performClick() {
        if (items == null) {
            return super.performClick();
        }
        CharSequence[] labels = new CharSequence[items.getCount()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.getItem(i));
        }
        // The dialog gets selected itself, so it opens with the current ticks and each tick
        // changes the flags at once; OK only redraws and notifies.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(labels, selected, this)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    showSelection();
                    if (listener != null) {
                        listener.onItemsSelected(selected.clone());
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (which < selected.length) {
            selected[which] = isChecked;
        }
    }

    private void showSelection() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; items != null && i < selected.length; i++) {
            if (selected[i]) {
                // Items A, B, C with flags true, false, true give "A, C"; no flags give an empty
                // string.
                text.append(text.length() > 0 ? ", " : "").append(items.getItem(i));
            }
        }
        SpinnerAdapter shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text.toString()});
        // super is needed because this class's own setAdapter takes different arguments.
        super.setAdapter(shown);
    }
}
