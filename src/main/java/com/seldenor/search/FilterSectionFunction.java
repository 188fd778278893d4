package com.seldenor.search;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seldenor.R;

/**
 * The filter buttons of a discover list's topic row (occupation, star, education; location when
 * location_filter is 1 a single choice): filterById marks the tapped button chosen and the others
 * of its row not; the load calls then show the list for the new choice from its first page.
 */
public class FilterSectionFunction {

    /** 1 when the location row takes a single choice. */
    public static int location_filter;

    /** The button tapped last; its screen is the list to reload. */
    public static View lastFilter;

    public static void filterById(View view) {
        lastFilter = view;
        ViewGroup row = view.getParent() instanceof ViewGroup ? (ViewGroup) view.getParent() : null;
        for (int i = 0; row != null && i < row.getChildCount(); i++) {
            mark(row.getChildAt(i), row.getChildAt(i) == view);
        }
        if (row == null) {
            mark(view, true);
        }
    }

    private static void mark(View button, boolean chosen) {
        button.setBackground(ContextCompat.getDrawable(button.getContext(), chosen ? R.drawable.discover_select : R.drawable.discover_default));
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(chosen ? Color.parseColor("#ffffff") : Color.parseColor("#FF9800"));
        }
    }

    /** The list for the chosen locations ("1": the first page). */
    public static void loadfilterloc(String page) {
        reload();
    }

    public static void loadfilterlocRadio() {
        reload();
    }

    public static void loadfilterOccuRadio() {
        reload();
    }

    /** The list for the chosen star. */
    public static void load_filterstarpp(Object discoverValue) {
        reload();
    }

    private static void reload() {
        if (lastFilter != null && lastFilter.getContext() instanceof SearchResultActivity) {
            ((SearchResultActivity) lastFilter.getContext()).reloadFromFilter();
        }
    }
}
