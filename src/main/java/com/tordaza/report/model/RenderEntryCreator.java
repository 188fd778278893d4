/*
 * Rebuilds RenderEntry objects from a Parcel through their Parcel constructor and allocates typed
 * RenderEntry arrays.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class RenderEntryCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new RenderEntry(parcel);
   }

   public final Object[] newArray(int size) {
      return new RenderEntry[size];
   }
}
