/*
 * Creates and versions the SQLite file leaveletter.db with two tables, each keyed by an
 * autoincrement _id: leaveDetails for leave applications and permissionTable for permission
 * requests with a date, time range and duration. The public column-name constants feed both create
 * statements and the code that builds rows elsewhere, so renaming one changes the schema and those
 * callers together. SQLiteOpenHelper runs onCreate when the file is first made and onUpgrade when
 * DATABASE_VERSION rises above the stored version.
 */
package com.bellavel.leaveapplication.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    public static final String ID = "_id";

    public static final String NAME = "name";
    public static final String LEAVE_TYPE = "leaveType";
    public static final String FROM_DATE = "fromDate";
    public static final String TO_DATE = "toDate";
    public static final String EMPLOYEE_ID = "employeeId";
    public static final String DESIGNATION = "designation";
    public static final String NO_OF_DAYS = "noOfDays";
    public static final String REASON = "reason";
    public static final String EMAIL = "email";
    public static final String MOBILE_NO = "mobileno";
    public static final String SIGNATURE = "signature";
    public static final String PERMISSION_DATE = "permissionDate";
    public static final String FROM_TIME = "fromTime";
    public static final String TO_TIME = "toTime";
    public static final String DURATION = "duration";
    public static final String LEAVE_DETAILS_TABLE = "leaveDetails";
    public static final String PERMISSION_TABLE = "permissionTable";
    public static final String DATABASE_NAME = "leaveletter.db";
    /**
     * Raising this runs onUpgrade on existing installs, which deletes every stored row.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Only designation is not null here; fromDate and toDate are declared date, which SQLite gives
     * numeric affinity, so date text that is not a number is stored as text.
     */
    private static final String CREATE_LEAVE_DETAILS = "create table " + LEAVE_DETAILS_TABLE
            + " (" + ID + " integer primary key autoincrement, "
            + NAME + " text, "
            + EMPLOYEE_ID + " text, "
            + DESIGNATION + " text not null, "
            + LEAVE_TYPE + " text, "
            + FROM_DATE + " date, "
            + TO_DATE + " date, "
            + NO_OF_DAYS + " text, "
            + REASON + " text, "
            + EMAIL + " text, "
            + MOBILE_NO + " text, "
            + SIGNATURE + " BLOB " + ")";

    /**
     * Every column but _id and signature is not null, so an insert that lacks any of them fails.
     */
    private static final String CREATE_PERMISSION_TABLE = "create table " + PERMISSION_TABLE
            + " (" + ID + " integer primary key autoincrement, "
            + NAME + " text not null, "
            + EMPLOYEE_ID + " text not null, "
            + DESIGNATION + " text not null, "
            + REASON + " text not null, "
            + PERMISSION_DATE + " text not null, "
            + FROM_TIME + " text not null, "
            + TO_TIME + " text not null, "
            + DURATION + " text not null, "
            + EMAIL + " text not null, "
            + SIGNATURE + " BLOB " + ")";
    
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_LEAVE_DETAILS);
        db.execSQL(CREATE_PERMISSION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets the upgrade run even when a table is absent.
        db.execSQL("DROP TABLE IF EXISTS " + LEAVE_DETAILS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS "+PERMISSION_TABLE);
        onCreate(db);
    }
}
