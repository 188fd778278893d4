/*
 * Parcelable creator that rebuilds SslEntry objects from a Parcel and allocates SslEntry arrays.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class SslEntryCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new SslEntry(parcel);
   }

   public final Object[] newArray(int size) {
      return new SslEntry[size];
   }
}
