/*
 * Wraps one writable SQLite database, opened once in the constructor, that holds three tables.
 * Chat rows carry a conversation key in Userid and an autoincrement _id. A pending row points back
 * at its chat row through msg_row_id, so deleting a message or a whole conversation removes both.
 * Notification rows are written and updated by column name from Bundles and are read back newest
 * first, one page at a time.
 */
package com.seldenor.socketchat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

/**
 * The app's local chat store "BMchat_db": the chat messages of a conversation (Userid), the
 * messages still waiting to be sent, and the in-app notification list (Bm_Notification).
 */
public class SocketChatDB {
    public static final String DB_NAME = "BMchat_db";
    public static final String CHAT_TABLE = "Chat_Messages";
    public static final String PENDING_TABLE = "Pending_Messages";
    public static final String NOTIFICATION_TABLE = "Bm_Notification";

    public SqliteHelper SqlHelp;
    /**
     * The single writable handle that every method here uses, and that other classes use directly
     * for their own updates and queries.
     */
    public SQLiteDatabase sql_db;

    public SocketChatDB(Context context) {
        SqlHelp = new SqliteHelper(context);
        sql_db = SqlHelp.getWritableDatabase();
    }

    /**
     * Returns the new row's _id, or -1 if the insert fails; callers can store that _id as
     * msg_row_id in the pending table. The callers shown store the member's own messages with
     * Mssgfrom 0 and received ones with 1.
     */
    public long insertData(String userid, String message, String timestamp, int status, int from) {
        ContentValues cv = new ContentValues();
        cv.put("Userid", userid);
        cv.put("Message", message);
        cv.put("Mssgtimestamp", timestamp);
        cv.put("Mssgstatus", status);
        cv.put("Mssgfrom", from);
        return sql_db.insert(CHAT_TABLE, null, cv);
    }

    /**
     * msgRowId ties the pending copy to its chat row, so deletchatMsg and the server's send
     * confirmation can remove it by that id.
     */
    public void insertData_PendingMessgTable(String userid, String message, long msgRowId) {
        ContentValues cv = new ContentValues();
        cv.put("Userid", userid);
        cv.put("Message", message);
        cv.put("msg_row_id", msgRowId);
        sql_db.insert(PENDING_TABLE, null, cv);
    }

    public Cursor retriveData(String userid) {
        // Ascending _id is insertion order, which is the order the conversation is read back in.
        return sql_db.query(CHAT_TABLE, null, "Userid=?", new String[]{userid}, null, null, "_id ASC");
    }

    public Cursor retriveLastInsertedRow(String userid, String timestamp) {
        // _id DESC with limit "1" gives the newest row carrying exactly this timestamp, which is
        // the latest inserted when several rows share it.
        return sql_db.query(CHAT_TABLE, null, "Userid=? AND Mssgtimestamp=?", new String[]{userid, timestamp}, null, null, "_id DESC", "1");
    }

    /** The messages of the conversation stored after the last one shown. */
    public Cursor retriveLastInsertedRowOnResume(String userid, String timestamp) {
        // Mssgtimestamp is TEXT, so > compares strings; this follows numeric order for stamps of
        // equal length, for example "1700000000500" > "1700000000000".
        return sql_db.query(CHAT_TABLE, null, "Userid=? AND Mssgtimestamp>?", new String[]{userid, timestamp}, null, null, "_id ASC");
    }

    public void deletchatMsg(String userid, int uid) {
        // Both deletes use the same number: the chat row's _id and the pending row's msg_row_id.
        sql_db.delete(CHAT_TABLE, "Userid=? AND _id=?", new String[]{userid, String.valueOf(uid)});
        sql_db.delete(PENDING_TABLE, "Userid=? AND msg_row_id=?", new String[]{userid, String.valueOf(uid)});
    }

    public void deletecompleteDB(String userid) {
        sql_db.delete(CHAT_TABLE, "Userid=?", new String[]{userid});
        sql_db.delete(PENDING_TABLE, "Userid=?", new String[]{userid});
    }

    /** Stores one in-app notification; the bundle carries the columns by name. */
    public void insertNotification(Bundle bundle) {
        ContentValues cv = new ContentValues();
        // Only the listed column names are copied, so extra bundle keys never reach the insert.
        // Integer and Long keep their type, any other value is stored as its string, and null is
        // stored as SQL NULL.
        for (String key : NOTIFICATION_COLUMNS) {
            if (!bundle.containsKey(key)) continue;
            Object value = bundle.get(key);
            if (value instanceof Integer) cv.put(key, (Integer) value);
            else if (value instanceof Long) cv.put(key, (Long) value);
            else cv.put(key, value == null ? null : String.valueOf(value));
        }
        sql_db.insert(NOTIFICATION_TABLE, null, cv);
    }

    /**
     * Marks the notifications matching msg_id, matriid and ngrpid (and senderid when given) with
     * the bundle's readstatus.
     */
    public void updateReadStatus(Bundle options) {
        ContentValues cv = new ContentValues();
        cv.put("readstatus", options.getInt("readstatus"));
        String where = "msg_id=? AND matriid=? AND ngrpid=?";
        // A missing msg_id reads as 0 from getInt, and String.valueOf turns a missing matriid or
        // ngrpid into the text "null".
        String[] args = new String[]{String.valueOf(options.getInt("msg_id")), String.valueOf(options.getString("matriid")), String.valueOf(options.getString("ngrpid"))};
        if (options.containsKey("senderid")) {
            where += " AND senderid=?";
            // The array is rebuilt because a Java array cannot grow; its order must match the ?
            // placeholders in where.
            args = new String[]{args[0], args[1], args[2], options.getString("senderid")};
        }
        sql_db.update(NOTIFICATION_TABLE, cv, where, args);
    }

    /** The member's notifications, newest first, rows start..start+count-1. */
    public Cursor retriveNotifications(String matriid, int start, int count) {
        // "start,count" is SQLite's offset,count limit. For example, start 20 and count 10 give
        // "20,10", which is the 21st to the 30th newest rows.
        return sql_db.query(NOTIFICATION_TABLE, null, "matriid=?", new String[]{matriid}, null, null, "dateadded DESC", start + "," + count);
    }

    public static final String[] NOTIFICATION_COLUMNS = {"msg_id", "matriid", "senderid", "ngrpid", "notifyids", "message", "image", "readstatus", "msgtype", "primary_cta", "secondary_cta", "disp_status", "secondary_cnt", "primary_cnt", "sendername", "dateadded"};

    public static class SqliteHelper extends SQLiteOpenHelper {
        public SqliteHelper(Context context) {
            // Schema version 1; raising it makes SQLiteOpenHelper call onUpgrade on existing
            // installs.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // IF NOT EXISTS lets onUpgrade rerun these statements without failing on tables
            // already there. readstatus and disp_status start at 0 when an insert leaves them out.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + CHAT_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, Userid TEXT, Message TEXT, Mssgtimestamp TEXT, Mssgstatus INTEGER, Mssgfrom INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + PENDING_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, Userid TEXT, Message TEXT, msg_row_id INTEGER)");
            db.execSQL("CREATE TABLE IF NOT EXISTS " + NOTIFICATION_TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, matriid TEXT, senderid TEXT, ngrpid TEXT, notifyids TEXT, message TEXT, image TEXT, readstatus INTEGER DEFAULT 0, msgtype INTEGER, primary_cta INTEGER, secondary_cta INTEGER, disp_status INTEGER DEFAULT 0, secondary_cnt TEXT, primary_cnt TEXT, sendername TEXT, dateadded INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only creates tables that are missing; existing tables keep their columns and their
            // rows.
            onCreate(db);
        }
    }
}
