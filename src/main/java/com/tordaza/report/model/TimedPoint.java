/*
 * A coordinate pair with a timestamp, written to JSON as x, y and time and copied across a Parcel
 * as two doubles and a long.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordaza.google.gson.annotations.SerializedName;

public final class TimedPoint implements Parcelable {
   public static final Parcelable.Creator<TimedPoint> CREATOR = new TimedPointCreator();
   @SerializedName(
      value = "x"
   )
   public double x;
   @SerializedName(
      value = "y"
   )
   public double y;
   @SerializedName(
      value = "time"
   )
   public long time;

   public TimedPoint(double x, double y, long time) {
      this.x = x;
      this.y = y;
      this.time = time;
   }

   /**
    * Reads x, y and time in the same order writeToParcel writes them; changing one side breaks the
    * other.
    */
   public TimedPoint(Parcel parcel) {
      this.x = parcel.readDouble();
      this.y = parcel.readDouble();
      this.time = parcel.readLong();
   }

   public final int describeContents() {
      return 0;
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeDouble(this.x);
      parcel.writeDouble(this.y);
      parcel.writeLong(this.time);
   }
}
