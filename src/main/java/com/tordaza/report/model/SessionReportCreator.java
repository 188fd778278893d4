/*
 * Parcelable creator for SessionReport; rebuilds reports through the Parcel constructor and
 * allocates typed arrays.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SessionReportCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel input) {
        return new SessionReport(input);
    }

    public final Object[] newArray(int size) {
        return new SessionReport[size];
    }
}
