/*
 * Gathers one session's data into a report and turns it into JSON for a request. buildRequest
 * reads user events, SSL entries and render entries from one JSON file and drops incomplete ones.
 * It then takes exception, device, recording, crash or ANR log, config response, start time, image
 * number, session id and crash type from the "TordaZa" shared preferences and helper utilities,
 * and clears several stored values once it has read them. The report can also pass between Android
 * components as a Parcelable, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.tordaza.report.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.tordaza.capture.settings.model.CaptureSettings;
import com.tordaza.capture.settings.model.ScreenSettings;
import com.tordaza.google.gson.FieldNamingPolicy;
import com.tordaza.google.gson.Gson;
import com.tordaza.google.gson.LongSerializationPolicy;
import com.tordaza.google.gson.annotations.SerializedName;
import com.tordaza.google.gson.internal.Excluder;
import com.tordaza.report.info.DeviceInfo;
import com.tordaza.report.info.RecordingDetails;
import com.tordaza.utilities.AppLogger;
import com.tordaza.utilities.CaptureUtils;
import com.tordaza.utilities.DeviceUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class SessionReport implements Parcelable {
   public static final String TAG = "b";
   /**
    * Filled by buildRequest; only non-null entries that have a name are kept.
    */
   @SerializedName(
      value = "rtl"
   )
   public List<RenderEntry> renderEntries;
   /**
    * Session start in epoch milliseconds, taken from DeviceUtils or, when that returns 0, from the
    * current time, which is then stored back.
    */
   @SerializedName(
      value = "set"
   )
   public long sessionTime;
   /**
    * Only entries whose type is nonzero are added.
    */
   @SerializedName(
      value = "ssl"
   )
   public List<SslEntry> sslEntries;
   /**
    * Starts as "NA"; buildRequest replaces it with the stored crashType, which is null when none
    * is stored.
    */
   @SerializedName(
      value = "crt"
   )
   public String crashType;
   /**
    * Null when the recording mode says no recording applies; otherwise built from capture and
    * screen settings.
    */
   @SerializedName(
      value = "recordingDetails"
   )
   public RecordingDetails recordingDetails;
   @SerializedName(
      value = "asi"
   )
   public String appSessionId;
   /**
    * Read once from preferences and removed there, so a following buildRequest gets null unless a
    * new value has been stored.
    */
   @SerializedName(
      value = "cr"
   )
   public String configResponse;
   /**
    * Events with a null name are dropped when merged in.
    */
   @SerializedName(
      value = "eventList"
   ) public List<UserEvent> events;
   @SerializedName(
      value = "hasExceptionOccurred"
   )
   public boolean hasException;
   /**
    * Taken from the lastImageNum preference, 0 if absent, and then cleared through DeviceUtils.
    */
   @SerializedName(
      value = "lin"
   )
   public int lastImageNum;
   /**
    * Holds a crash log file name, else an ANR log file name, else "NA"; a crash log wins when both
    * are stored.
    */
   @SerializedName(
      value = "crashLog"
   )
   public String crashLog;
   /**
    * Null until buildRequest populates it.
    */
   @SerializedName(
      value = "userDevice"
   )
   public DeviceInfo device;
   /**
    * Required by the Parcelable contract; builds instances through the Parcel constructor.
    */
   public static final Parcelable.Creator<SessionReport> CREATOR = new SessionReportCreator();

   /**
    * Empty linked lists let the add methods append straight away; text fields start as "NA"
    * placeholders and recordingDetails stays null.
    */
   public SessionReport() {
      this.events = new LinkedList();
      this.sslEntries = new LinkedList();
      this.renderEntries = new LinkedList();
      this.hasException = false;
      this.device = null;
      this.crashLog = "NA";
      this.configResponse = "NA";
      this.sessionTime = 0L;
      this.lastImageNum = 0;
      this.appSessionId = "";
      this.crashType = "NA";
   }

   /**
    * Reads fields in exactly the order writeToParcel writes them; a change on one side must be
    * mirrored on the other, or every later field is misread.
    */
   public SessionReport(Parcel in) {
      this.events = in.createTypedArrayList(UserEvent.CREATOR);
      this.sslEntries = in.createTypedArrayList(SslEntry.CREATOR);
      this.renderEntries = in.createTypedArrayList(RenderEntry.CREATOR);
      // The boolean travels as a single byte, 1 for true.
      this.hasException = in.readByte() == 1;
      this.device = (DeviceInfo)in.readParcelable(DeviceInfo.class.getClassLoader());
      this.recordingDetails = (RecordingDetails)in.readParcelable(RecordingDetails.class.getClassLoader());
      this.crashLog = in.readString();
      this.configResponse = in.readString();
      this.sessionTime = in.readLong();
      this.lastImageNum = in.readInt();
      this.appSessionId = in.readString();
      this.crashType = in.readString();
   }

   /**
    * Loads the entries stored in the given file, collects the stored session state and serializes the report to JSON.
    */
   public final String buildRequest(Context ctx, String fname) {
      // Gson with identity field naming and no extra type adapters
      Excluder excluder = Excluder.DEFAULT;
      LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
      FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
      HashMap instanceCreators = new HashMap<>();
      ArrayList factories = new ArrayList<>();
      ArrayList hierarchyFactories = new ArrayList<>();
      // Both source lists are empty, so allFactories ends up empty and Gson works with its
      // built-in adapters plus the @SerializedName keys.
      List allFactories = new ArrayList<>();
      allFactories.addAll(factories);
      Collections.reverse(allFactories);
      allFactories.addAll(hierarchyFactories);
      // This one Gson instance reads the file and writes the final JSON, so both directions use
      // the same field keys.
      Gson gson = new Gson(excluder, namingPolicy, instanceCreators, false, false, false, true, false, true, false, longPolicy, allFactories);
      // With a null file name no entries are loaded and the lists keep only what they already
      // hold.
      if (fname != null) {
         // Each fromJson call consumes its reader, so the file is opened three times and every
         // element is parsed as each of the three types; fields missing from an element are left
         // at their defaults, which is why the add methods drop entries with a null name or a zero
         // type.
         try (FileReader eventReader = new FileReader(new File(fname));
              FileReader sslReader = new FileReader(new File(fname));
              FileReader renderReader = new FileReader(new File(fname))) {
            List eventList = (List)gson.fromJson(eventReader, new UserEventListType(this).type);
            this.addEvents(eventList);
            List sslList = (List)gson.fromJson(sslReader, new SslEntryListType(this).type);
            this.addSslEntries(sslList);
            List renderList = (List)gson.fromJson(renderReader, new RenderEntryListType(this).type);
            this.addRenderEntries(renderList);
         } catch (FileNotFoundException e) {
            // A missing file is logged and the build carries on with the rest of the data.
            Level level = Level.SEVERE;
            String formattedMessage = "Error getEventCaptureRequest(): " + e.getMessage();
            AppLogger.logger.log(level, formattedMessage);
            e.printStackTrace();
            e.getMessage();
         } catch (Exception e) {
            // Any other failure, such as malformed JSON, is printed and skipped; lists merged
            // before it keep their entries.
            e.getMessage();
            e.printStackTrace();
         }
      }

      // Everything from here runs whether or not the file could be read.
      this.hasException = DeviceUtils.hasExceptionOccurred(ctx);
      this.device = (new DeviceInfo()).populate(ctx);
      String recordingMode = DeviceUtils.getRecordingMode(ctx);
      // Example: mode "2" with neither trigger nor request gives null details, while mode "2" with
      // a trigger builds them; mode "3" builds them only when recording is enabled, and a null
      // mode or any mode other than "0", "2" or "3" always builds them.
      boolean recordingEnabled = DeviceUtils.isRecordingEnabled(ctx);
      // No recording details for mode "0", for mode "2" without a trigger, and for mode "3" while recording is disabled
      if (recordingMode != null && (recordingMode.equalsIgnoreCase("0")
            || (recordingMode.equalsIgnoreCase("2") ? !DeviceUtils.isRecordingTriggered(ctx) && !DeviceUtils.isRecordingRequested(ctx) : recordingMode.equalsIgnoreCase("3") && !recordingEnabled))) {
         this.recordingDetails = null;
      } else {
         this.recordingDetails = createRecordingDetails(ctx);
      }

      // Only the log name that gets used is cleared, so a stored ANR name waits for a later report
      // whenever a crash name is also present.
      SharedPreferences crashPrefs = ctx.getSharedPreferences("TordaZa", 0);
      String crashLogFile = crashPrefs.getString("crashLogFileName", (String)null);
      SharedPreferences anrPrefs = ctx.getSharedPreferences("TordaZa", 0);
      String anrLogFile = anrPrefs.getString("anrLogFileName", (String)null);
      if (crashLogFile != null) {
         this.crashLog = crashLogFile;
         DeviceUtils.clearCrashLogFileName(ctx);
      } else if (anrLogFile != null) {
         this.crashLog = anrLogFile;
         DeviceUtils.clearAnrLogFileName(ctx);
      } else {
         this.crashLog = "NA";
      }

      SharedPreferences prefs = ctx.getSharedPreferences("TordaZa", 0);
      this.configResponse = prefs.getString("configResponse", (String)null);
      // Removing configResponse right after reading it makes each stored response go out in only
      // one report; apply writes the change asynchronously.
      SharedPreferences editPrefs = ctx.getSharedPreferences("TordaZa", 0);
      SharedPreferences.Editor editor = editPrefs.edit();
      editor.remove("configResponse");
      editor.apply();
      long startTime;
      // A zero start time means none is stored yet; saving the current time lets later reports in
      // the same session share it.
      if (DeviceUtils.getSessionStartTime(ctx) == 0L) {
         startTime = System.currentTimeMillis();
         DeviceUtils.setSessionStartTime(ctx, startTime);
      } else {
         startTime = DeviceUtils.getSessionStartTime(ctx);
      }

      this.sessionTime = startTime;
      prefs = ctx.getSharedPreferences("TordaZa", 0);
      this.lastImageNum = prefs.getInt("lastImageNum", 0);
      DeviceUtils.clearLastImageNum(ctx);
      this.appSessionId = DeviceUtils.getAppSessionId(ctx);
      prefs = ctx.getSharedPreferences("TordaZa", 0);
      // Replaces the "NA" default with null when no crash type is stored.
      this.crashType = prefs.getString("crashType", (String)null);
      DeviceUtils.clearCrashType(ctx);
      // Serializes the whole report, including the entries merged above, under the @SerializedName
      // keys.
      return gson.toJson(this);
   }

   /**
    * Create recording details from the stored capture and screen settings.
    */
   public static RecordingDetails createRecordingDetails(Context context) {
      CaptureSettings captureSettings = CaptureUtils.getCaptureSettings(context);
      ScreenSettings screenSettings = CaptureUtils.getScreenSettings(context);
      // The image format is fixed to "webp" whatever the settings hold.
      return new RecordingDetails(captureSettings, screenSettings, "webp");
   }

   /**
    * Add event list to session report.
    */
   private void addEvents(List<UserEvent> list) {
      // Null or empty input leaves the list unchanged; entries are appended without checking for
      // duplicates, so reading the same file twice adds them twice.
      if (list != null && !list.isEmpty()) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            UserEvent event = (UserEvent)iterator.next();
            if (event != null && event.name != null) {
               this.events.add(event);
            }
         }

      }
   }

   /**
    * Appends entries whose type is nonzero; Gson leaves the int at 0 for elements with no "ty"
    * key, so those are skipped.
    */
   private void addSslEntries(List<SslEntry> list) {
      if (list != null && !list.isEmpty()) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            SslEntry entry = (SslEntry)iterator.next();
            if (entry != null && entry.type != 0) {
               this.sslEntries.add(entry);
            }
         }

      }
   }

   /**
    * Appends non-null entries that have a name; a null or empty list does nothing.
    */
   private void addRenderEntries(List<RenderEntry> list) {
      if (list != null && !list.isEmpty()) {
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            RenderEntry entry = (RenderEntry)iterator.next();
            if (entry != null && entry.name != null) {
               this.renderEntries.add(entry);
            }
         }

      }
   }

   /**
    * The flattened form holds no file descriptors, so 0.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Field order must match the Parcel constructor. Null crashLog, configResponse and crashType
    * are written as "NA", so a round trip turns null into "NA"; appSessionId is written as it is.
    */
   public void writeToParcel(Parcel o, int i) {
      o.writeTypedList(this.events);
      o.writeTypedList(this.sslEntries);
      o.writeTypedList(this.renderEntries);
      o.writeByte((byte) (this.hasException ? 1 : 0));
      o.writeParcelable(this.device, i);
      o.writeParcelable(this.recordingDetails, i);
      if (this.crashLog == null) {
         o.writeString("NA");
      }
      else {
         o.writeString(this.crashLog);
      }
      if (this.configResponse == null) {
         o.writeString("NA");
      }
      else {
         o.writeString(this.configResponse);
      }
      o.writeLong(this.sessionTime);
      o.writeInt(this.lastImageNum);
      o.writeString(this.appSessionId);
      if (this.crashType == null) {
         o.writeString("NA");
      }
      else {
         o.writeString(this.crashType);
      }
   }
}
