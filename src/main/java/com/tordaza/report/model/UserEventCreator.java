/*
 * Parcelable creator that rebuilds UserEvent objects through their Parcel constructor and
 * allocates UserEvent arrays.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserEventCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      return new UserEvent(parcel);
   }

   public final Object[] newArray(int size) {
      return new UserEvent[size];
   }
}
