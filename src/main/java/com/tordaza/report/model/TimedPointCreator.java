/*
 * Parcelable creator that rebuilds TimedPoint objects through their Parcel constructor and
 * allocates TimedPoint arrays.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimedPointCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new TimedPoint(parcel);
   }

   public final Object[] newArray(int size) {
      return new TimedPoint[size];
   }
}
