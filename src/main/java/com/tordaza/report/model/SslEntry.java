/*
 * Holds one SSL record made of type, level and time, written to JSON under short keys and passed
 * between components as a Parcelable.
 */
package com.tordaza.report.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.tordaza.google.gson.annotations.SerializedName;

public class SslEntry implements Parcelable {
   public static final Parcelable.Creator<SslEntry> CREATOR = new SslEntryCreator();
   public static final String TAG = SslEntry.class.getSimpleName();
   @SerializedName(
           value = "lv"
   )
   public int level;
   @SerializedName(
           value = "tm"
   )
   public long time;
   @SerializedName(
           value = "ty"
   )
   public int type;

   public SslEntry(int type, int level, long time) {
      this.type = type;
      this.level = level;
      this.time = time;
   }

   /**
    * Reads type, level and time in the order writeToParcel writes them.
    */
   public SslEntry(Parcel in) {
      this.type = in.readInt();
      this.level = in.readInt();
      this.time = in.readLong();
   }

   /**
    * The byte parameter is ignored; this only forwards to the Parcel constructor.
    */
   public SslEntry(Parcel in, byte unused) {
      this(in);
   }

   public int describeContents() {
      return 0;
   }

   /**
    * Example: type 2, level 1, time 500 gives ssl[ty:2;lv:1;tm:500].
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("ssl");
      builder.append("[");
      builder.append("ty:");
      builder.append(this.type);
      builder.append(";");
      builder.append("lv:");
      builder.append(this.level);
      builder.append(";");
      builder.append("tm:");
      builder.append(this.time);
      builder.append("]");
      return builder.toString();
   }

   /**
    * Order must match the Parcel constructor.
    */
   public void writeToParcel(Parcel o, int i) {
      o.writeInt(this.type);
      o.writeInt(this.level);
      o.writeLong(this.time);
   }
}
