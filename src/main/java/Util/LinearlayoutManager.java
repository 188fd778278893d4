package Util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The app's list layout: a vertical (or the given orientation) linear layout of a RecyclerView. */
public class LinearlayoutManager extends LinearLayoutManager {

    public LinearlayoutManager(Context context) {
        super(context);
    }

    public LinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
