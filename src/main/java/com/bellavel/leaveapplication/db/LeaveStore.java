/*
 * Stores leave applications in the leaveDetails table. saveLeave opens a writable database through
 * a lazily created DatabaseHelper, has insertLeave fill one reused ContentValues and insert it,
 * then closes the helper. The helper, database handle and ContentValues are instance state shared
 * across these calls, so each save depends on open having run first in the same sequence.
 */
package com.bellavel.leaveapplication.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class LeaveStore {

    private static final String[] LEAVE_COLUMNS = {DatabaseHelper.ID,
            DatabaseHelper.NAME,
            DatabaseHelper.EMPLOYEE_ID,
            DatabaseHelper.DESIGNATION,
            DatabaseHelper.LEAVE_TYPE,
            DatabaseHelper.FROM_DATE,
            DatabaseHelper.TO_DATE,
            DatabaseHelper.NO_OF_DAYS,
            DatabaseHelper.REASON,
            DatabaseHelper.EMAIL,
            DatabaseHelper.MOBILE_NO,
            DatabaseHelper.SIGNATURE};
    private static final String[] PERMISSION_COLUMNS = {DatabaseHelper.ID,
            DatabaseHelper.NAME,
            DatabaseHelper.EMPLOYEE_ID,
            DatabaseHelper.DESIGNATION,
            DatabaseHelper.REASON,
            DatabaseHelper.PERMISSION_DATE,
            DatabaseHelper.FROM_TIME,
            DatabaseHelper.TO_TIME,
            DatabaseHelper.DURATION,
            DatabaseHelper.EMAIL,
            DatabaseHelper.MOBILE_NO,
            DatabaseHelper.SIGNATURE};
    private final Context context;
    /**
     * Created on the first open and kept after close, since close only closes it; the next open
     * reopens it through getWritableDatabase.
     */
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * Cleared before each insert so that keys from an earlier row cannot carry over.
     */
    private ContentValues values;

    public LeaveStore(Context context) {
        this.context = context;
        values = new ContentValues();
    }

    public SQLiteDatabase open() {
        if(dbHelper == null) {
            dbHelper = new DatabaseHelper(context);
        }
        // On the first call for a new install this creates the file and runs
        // DatabaseHelper.onCreate.
        database = dbHelper.getWritableDatabase();
        return database;
    }

    private long insertLeave(String name, String employeeId, String designation,
                             String leavetype, String fromDate, String toDate, String noOfDays, String
                                     reason, String email, String mobile, byte[] signature) {
        values.clear();
        values.put(DatabaseHelper.NAME, name);
        values.put(DatabaseHelper.EMPLOYEE_ID, employeeId);
        values.put(DatabaseHelper.DESIGNATION, designation);
        values.put(DatabaseHelper.LEAVE_TYPE, leavetype);
        values.put(DatabaseHelper.FROM_DATE, fromDate);
        values.put(DatabaseHelper.TO_DATE, toDate);
        values.put(DatabaseHelper.NO_OF_DAYS, noOfDays);
        values.put(DatabaseHelper.REASON, reason);
        values.put(DatabaseHelper.EMAIL, email);
        // The mobile column has text affinity, so leading zeros are kept, e.g. "09876543210".
        values.put(DatabaseHelper.MOBILE_NO, mobile);
        values.put(DatabaseHelper.SIGNATURE, signature);
        // Returns the new row id, or -1 if the insert fails; the null argument only matters when
        // values is empty, which never happens here.
        return database.insert(DatabaseHelper
                .LEAVE_DETAILS_TABLE, null, values);
    }

    /**
     * Stores one submitted leave as a row of leaveDetails: open, insert, close.
     */
    public void saveLeave(String name, String employeeId, String designation,
                            String leavetype, String fromDate, String toDate, String noOfDays, String
                                    reason, String email, String mobile, byte[] signature) {
        // Must come first, because database is null until open assigns it.
        open();
        insertLeave(name, employeeId, designation, leavetype, fromDate, toDate, noOfDays, reason,
                email, mobile, signature);
        close();
    }

    private void close() {
        // Guards against a close before any open, when no helper exists yet.
        if(dbHelper != null) {
            dbHelper.close();
        }
    }
}
