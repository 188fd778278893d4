/*
 * Carries the parameters for launching a profile view as a Parcelable with plain public fields.
 * Callers fill the fields, writeToParcel writes them in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.seldenor.newviewprofile;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ViewProfileIntentData implements Parcelable {

    /**
     * position is an index into the profile list, and page_type is passed on to the pager adapter.
     */
    public int position,page_type, messagetype, InterestPromo,CommunicationId,notes_position;
    public String inbox_photoviewer, toolbarcheck, MatriId, Member_Name, PHOTOURL, FromPage;
    public boolean MailerFlag, from_search_byid, DONT_BLOCK, from_refine_search;
    public int IntermediateCall;
    public Bundle compressImage;
    public int fromWhichActivity;
    public int chatUnreadCount,CardPosition;
    public int block,screenview;


    /**
     * Same as calling the no-argument constructor.
     */
    public static ViewProfileIntentData ViewProfileIntentOf(){
        return new ViewProfileIntentData();
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.MatriId);
        dest.writeString(this.Member_Name);
        dest.writeString(this.inbox_photoviewer);
        dest.writeString(this.PHOTOURL);
        dest.writeString(this.toolbarcheck);
        dest.writeInt(this.notes_position);
        dest.writeInt(this.position);
        dest.writeInt(this.page_type);
        dest.writeInt(this.messagetype);
        dest.writeInt(this.InterestPromo);
        dest.writeInt(this.CommunicationId);
        dest.writeInt(this.IntermediateCall);
        dest.writeInt(this.fromWhichActivity);
        dest.writeInt(this.block);
        dest.writeInt(this.screenview);
        dest.writeByte(this.DONT_BLOCK ? (byte) 1 : (byte) 0);
        dest.writeByte(this.from_search_byid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.from_refine_search ? (byte) 1 : (byte) 0);
        dest.writeByte(this.MailerFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(this.chatUnreadCount);
        dest.writeInt(this.CardPosition);
        dest.writeString(this.FromPage);
        dest.writeBundle(this.compressImage);
    }

    /**
     * Public so callers can build an instance and fill its fields; the Parcel constructor is
     * private.
     */
    public ViewProfileIntentData() {
    }

    private ViewProfileIntentData(Parcel in) {
        this.MatriId = in.readString();
        this.Member_Name = in.readString();
        this.inbox_photoviewer = in.readString();
        this.PHOTOURL = in.readString();
        this.toolbarcheck = in.readString();
        this.notes_position = in.readInt();
        this.position = in.readInt();
        this.page_type = in.readInt();
        this.messagetype =in.readInt();
        this.InterestPromo =in.readInt();
        this.CommunicationId =in.readInt();
        this.IntermediateCall =in.readInt();
        this.fromWhichActivity =in.readInt();
        this.block =in.readInt();
        this.screenview =in.readInt();
        // Any non-zero byte reads as true.
        this.DONT_BLOCK = in.readByte() != 0;
        this.from_search_byid = in.readByte() != 0;
        this.from_refine_search = in.readByte() != 0;
        this.MailerFlag = in.readByte() != 0;
        this.chatUnreadCount = in.readInt();
        this.CardPosition = in.readInt();
        this.FromPage = in.readString();
        ViewProfileIntentData temp = new ViewProfileIntentData();
        // This class's loader is passed so the classes of the values inside the bundle can be
        // resolved.
        this.compressImage = in.readBundle(ViewProfileIntentData.class.getClassLoader());
    }

    /**
     * Parcelable requires this CREATOR to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<ViewProfileIntentData> CREATOR = new Parcelable.Creator<ViewProfileIntentData>() {
        public ViewProfileIntentData createFromParcel(Parcel source) {
            return new ViewProfileIntentData(source);
        }

        public ViewProfileIntentData[] newArray(int size) {
            return new ViewProfileIntentData[size];
        }
    };
}
