/*
 * Receives the chosen leave date and rejects any day before the stored current date with an alert.
 * An accepted date is written to static fields of ApplyPermission in three forms: the dd/MMM/yyyy
 * button label, day/month/year text in fromDateText and toDateText, and padded yyyy-MM-dd in
 * pickedIsoDate.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final ApplyPermission permission;

    DateSetListener(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    /**
     * Pads to two digits for pickedIsoDate: 7 gives "07", 12 gives "12".
     */
    private static String formatTwoDigits(int value) {
        return value > 9 ? "" + value : "0" + value;
    }

    @Override
    public final void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
        // Acts only while the picker is on screen; other calls are ignored.
        if (picker.isShown()) {
            // The picked parts are stored before validation, so they change even when the date is
            // then rejected.
            ApplyPermission.pickedDay = selectedDay;
            ApplyPermission.pickedMonth = selectedMonth + 1;
            ApplyPermission.pickedYear = selectedYear;
            // Compares year, then 0-based month, then day: with today stored as day 10 of month
            // index 4 in year Y, picking day 9 of that month fails and day 10 passes.
            if(ApplyPermission.pickedYear<ApplyPermission.year)
            	new AlertDialog.Builder(permission.context).setTitle("Enter a valid year").setPositiveButton("Ok", null).show();
            else
            {
            	if(ApplyPermission.pickedYear==ApplyPermission.year&&selectedMonth<ApplyPermission.monthZeroBased)
            		new AlertDialog.Builder(permission.context).setTitle("Enter a valid month").setPositiveButton("Ok", null).show();
            	else{
            		if(ApplyPermission.pickedYear==ApplyPermission.year&&selectedMonth==ApplyPermission.monthZeroBased&&ApplyPermission.pickedDay<ApplyPermission.dayOfMonth)
            			new AlertDialog.Builder(permission.context).setTitle("Enter a valid date").setPositiveButton("Ok", null).show();
            		else{
            			permission.calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                        ApplyPermission.dateButton.setText(new SimpleDateFormat("dd/MMM/yyyy").format(permission.calendar.getTime()));
                        ApplyPermission.fromDateText = ApplyPermission.pickedDay + "/" + ApplyPermission.pickedMonth + "/" + ApplyPermission.pickedYear;
                        ApplyPermission.toDateText = ApplyPermission.pickedDay + "/" + ApplyPermission.pickedMonth + "/" + ApplyPermission.pickedYear;
                        // Month 3, day 7 gives "-03-07" after the year; this is the form
                        // StartTimeSetListener compares with todayDate.
                        ApplyPermission.pickedIsoDate = ApplyPermission.pickedYear + "-" + DateSetListener.formatTwoDigits(ApplyPermission.pickedMonth) + "-" + DateSetListener.formatTwoDigits(ApplyPermission.pickedDay);
            		}
            	}
            }
            
        }
    }
}
