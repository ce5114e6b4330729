/*
 * Records the picked time as the start of a permission in ApplyPermission's static startHour and
 * startMinute. When the selected date is today it first compares the pick against stored values
 * and may refuse it with an alert. Otherwise it writes a 12-hour label to fromTimeButton and
 * startTimeValue, plus an H:mm:00 string to startTimeFormatted. StartTimeListener later reads
 * startHour, startMinute and startTimeValue, so the start has to be picked before the end. Each
 * shown pick ends by asking ApplyPermission to recalculate the duration.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

final class EndTimeListener implements TimePickerDialog.OnTimeSetListener {
	final ApplyPermission permission;
	
	EndTimeListener(ApplyPermission permission) {
        super();
     this.permission = permission;
    }

    /**
     * Pads a value to two digits for the minute part, so 5 gives "05" and 12 gives "12".
     */
    private static String padTwoDigits(int value) {
		return value > 9 ? "" + value : "0" + value;
	}

	@Override
	public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
		// Nothing is stored or checked unless the picker view is still shown when the callback
		// fires.
		if (picker.isShown()) {
			ApplyPermission.startHour = hourOfDay;
			ApplyPermission.startMinute = minute;

			// on the same date the start time is checked against the stored hour and minute
			if (ApplyPermission.dayOfMonth == ApplyPermission.currentDay && ApplyPermission.monthZeroBased == ApplyPermission.currentMonth && ApplyPermission.year == ApplyPermission.currentYear) {
                if((ApplyPermission.startHour < ApplyPermission.durationHours) || (ApplyPermission.startHour == ApplyPermission.durationHours && (ApplyPermission.startMinute <= ApplyPermission.currentMinute))) {
                    new AlertDialog.Builder(this.permission.getActivity()).setTitle("Enter the valid time").setPositiveButton("Ok", null).show();
                } else {
                    updateStartTimeText();
                    // The hour stays unpadded and the minutes are padded, so 9:05 gives "9:05:00"
                    // and 14:30 gives "14:30:00".
                    ApplyPermission.startTimeFormatted = ApplyPermission.startHour + ":" + padTwoDigits(ApplyPermission.startMinute) + ":00";
                }
            } else {
                updateStartTimeText();
                ApplyPermission.startTimeFormatted = ApplyPermission.startHour + ":" + padTwoDigits(ApplyPermission.startMinute) + ":00";
            }


            if (ApplyPermission.toTimeButton.getText().length() != 0) {
				ApplyPermission.fromTimeButton.getText().length();
            }
			// This runs after every shown pick, including one refused by the alert above, so the
			// duration is recalculated from whatever start fields are stored at that moment.
			this.permission.calculateDuration();
        }
	}

    /**
     * Turns the 24-hour startHour and startMinute into the 12-hour text shown on fromTimeButton
     * and kept in startTimeValue. Hours below 12 are AM as picked, 12 is PM, and 13 to 23 lose 12
     * and are PM, so 15:07 becomes "3:07 PM" and the hour is never padded. StartTimeListener
     * parses startTimeValue with the pattern hh:mm a, so this text has to keep that shape.
     */
    private static void updateStartTimeText() {
        if(ApplyPermission.startHour < 12) {
            if(ApplyPermission.startMinute < 10) {
                ApplyPermission.fromTimeButton.setText(ApplyPermission.startHour + ":0" + ApplyPermission.startMinute + " AM");
                ApplyPermission.startTimeValue = ApplyPermission.startHour + ":0" + ApplyPermission.startMinute + " AM";
            } else {
                ApplyPermission.fromTimeButton.setText(ApplyPermission.startHour + ":" + ApplyPermission.startMinute + " AM");
                ApplyPermission.startTimeValue = ApplyPermission.startHour + ":" + ApplyPermission.startMinute + " AM";
            }
        } else if(ApplyPermission.startHour == 12) {
            if(ApplyPermission.startMinute < 10) {
                ApplyPermission.fromTimeButton.setText(ApplyPermission.startHour + ":0" + ApplyPermission.startMinute + " PM");
                ApplyPermission.startTimeValue = ApplyPermission.startHour + ":0" + ApplyPermission.startMinute + " PM";
            } else {
                ApplyPermission.fromTimeButton.setText(ApplyPermission.startHour + ":" + ApplyPermission.startMinute + " PM");
                ApplyPermission.startTimeValue = ApplyPermission.startHour + ":" + ApplyPermission.startMinute + " PM";
            }
        } else if(ApplyPermission.startHour == 24) {
            if(ApplyPermission.startMinute < 10) {
                ApplyPermission.fromTimeButton.setText((ApplyPermission.startHour - 12) + ":0" + ApplyPermission.startMinute + " AM");
                ApplyPermission.startTimeValue = (ApplyPermission.startHour - 12) + ":0" + ApplyPermission.startMinute + " AM";
            } else {
                ApplyPermission.fromTimeButton.setText((ApplyPermission.startHour - 12) + ":" + ApplyPermission.startMinute + " AM");
                ApplyPermission.startTimeValue = (ApplyPermission.startHour - 12) + ":" + ApplyPermission.startMinute + " AM";
            }
        } else if(ApplyPermission.startMinute < 10) {
            ApplyPermission.fromTimeButton.setText((ApplyPermission.startHour - 12) + ":0" + ApplyPermission.startMinute + " PM");
            ApplyPermission.startTimeValue = (ApplyPermission.startHour - 12) + ":0" + ApplyPermission.startMinute + " PM";
        } else {
            ApplyPermission.fromTimeButton.setText((ApplyPermission.startHour - 12) + ":" + ApplyPermission.startMinute + " PM");
            ApplyPermission.startTimeValue = (ApplyPermission.startHour - 12) + ":" + ApplyPermission.startMinute + " PM";
        }
    }
}
