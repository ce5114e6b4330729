/*
 * Reads startHour, startMinute and startTimeValue, which EndTimeListener writes to
 * ApplyPermission, so a start time has to be picked first for the comparison and duration to mean
 * anything. An accepted pick writes endTimeFormatted and the 12-hour end label. Every shown pick
 * then runs computeDuration, which parses both labels on selectedDateText and writes
 * durationHours, durationMinutes, the durationInput text and durationFormatted.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time picker callback that stores the picked time in endHour and endMinute. It checks that time
 * against the start, then recomputes the duration.
 */
final class StartTimeListener implements TimePickerDialog.OnTimeSetListener {
    final ApplyPermission permission;

    StartTimeListener(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    /**
     * Pads a value to two digits, so 5 gives "05" and 30 gives "30".
     */
    private static String padTwoDigits(int value) {
        return value > 9 ? "" + value : "0" + value;
    }

    /**
     * Both instants are built from selectedDateText plus a 12-hour label, so start and end are
     * measured within that one day.
     */
    private static void computeDuration() {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
            Date startDate = format.parse(ApplyPermission.selectedDateText + " " + ApplyPermission.startTimeValue);
            Date endDate = format.parse(ApplyPermission.selectedDateText + " " + ApplyPermission.endTimeValue);
            System.out.println(startDate);
            System.out.println(endDate);
            // The millisecond difference is divided by 3,600,000 per hour, so 10:00 AM to 1:20 PM
            // is 12,000,000 ms, about 3.33 hours, and the cast below keeps 3.
            double hours = ((double)(endDate.getTime() - startDate.getTime())) / 3600000;
            System.out.println(hours);
            System.out.println("Hours " + ((int)hours));
            System.out.println("Minutes " + ((hours - (((double)(((int)hours))))) * 60));
            System.out.println(((int)(((hours - hours) * 60) + (hours))));
            ApplyPermission.durationHours = (int)hours;
            // Minutes come from the whole difference, so 2.5 hours gives 30 and 65 minutes give 5.
            ApplyPermission.durationMinutes = (int)((endDate.getTime() - startDate.getTime()) / 60000 % 60);
            // Minutes are left unpadded here, so 3 hours 5 minutes shows "3:5 Hrs", while
            // durationFormatted below pads both parts to "03:05:00".
            ApplyPermission.durationText = ApplyPermission.durationHours + ":" + ApplyPermission.durationMinutes + " Hrs";
            System.out.println(ApplyPermission.durationText);
            ApplyPermission.durationInput.setText(ApplyPermission.durationText);
            ApplyPermission.durationFormatted = padTwoDigits(ApplyPermission.durationHours) + ":" + padTwoDigits(ApplyPermission.durationMinutes) + ":00";
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same 12-hour conversion as the start label: hours under 12 are AM, 12 is PM, and 13
     * to 23 drop 12 and are PM, so 13:05 becomes "1:05 PM". The result goes to toTimeButton and
     * endTimeValue, and computeDuration parses endTimeValue with hh:mm a.
     */
    private static void updateEndTimeText() {
        if(ApplyPermission.endHour < 12) {
            if(ApplyPermission.endMinute < 10) {
                ApplyPermission.toTimeButton.setText(ApplyPermission.endHour + ":0" + ApplyPermission.endMinute + " AM");
                ApplyPermission.endTimeValue = ApplyPermission.endHour + ":0" + ApplyPermission.endMinute + " AM";
            } else {
                ApplyPermission.toTimeButton.setText(ApplyPermission.endHour + ":" + ApplyPermission.endMinute + " AM");
                ApplyPermission.endTimeValue = ApplyPermission.endHour + ":" + ApplyPermission.endMinute + " AM";
            }
        } else if(ApplyPermission.endHour == 12) {
            if(ApplyPermission.endMinute < 10) {
                ApplyPermission.toTimeButton.setText(ApplyPermission.endHour + ":0" + ApplyPermission.endMinute + " PM");
                ApplyPermission.endTimeValue = ApplyPermission.endHour + ":0" + ApplyPermission.endMinute + " PM";
            } else {
                ApplyPermission.toTimeButton.setText(ApplyPermission.endHour + ":" + ApplyPermission.endMinute + " PM");
                ApplyPermission.endTimeValue = ApplyPermission.endHour + ":" + ApplyPermission.endMinute + " PM";
            }
        } else if(ApplyPermission.endHour == 24) {
            if(ApplyPermission.endMinute < 10) {
                ApplyPermission.toTimeButton.setText((ApplyPermission.endHour - 12) + ":0" + ApplyPermission.endMinute + " AM");
                ApplyPermission.endTimeValue = (ApplyPermission.endHour - 12) + ":0" + ApplyPermission.endMinute + " AM";
            } else {
                ApplyPermission.toTimeButton.setText((ApplyPermission.endHour - 12) + ":" + ApplyPermission.endMinute + " AM");
                ApplyPermission.endTimeValue = (ApplyPermission.endHour - 12) + ":" + ApplyPermission.endMinute + " AM";
            }
        } else if(ApplyPermission.endMinute < 10) {
            ApplyPermission.toTimeButton.setText((ApplyPermission.endHour - 12) + ":0" + ApplyPermission.endMinute + " PM");
            ApplyPermission.endTimeValue = (ApplyPermission.endHour - 12) + ":0" + ApplyPermission.endMinute + " PM";
        } else {
            ApplyPermission.toTimeButton.setText((ApplyPermission.endHour - 12) + ":" + ApplyPermission.endMinute + " PM");
            ApplyPermission.endTimeValue = (ApplyPermission.endHour - 12) + ":" + ApplyPermission.endMinute + " PM";
        }
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
        // Nothing is stored unless the picker view is still shown when the callback fires.
        if(picker.isShown()) {
            ApplyPermission.endHour = hourOfDay;
            ApplyPermission.endMinute = minute;
            // Both times fall on the selected date, so on any date the end time has to come after
            // the start time. In the same hour it needs a larger minute, so start 10:15 with end
            // 10:15 is refused.
            if (ApplyPermission.endHour >= ApplyPermission.startHour && (ApplyPermission.endHour != ApplyPermission.startHour || ApplyPermission.endMinute > ApplyPermission.startMinute)) {
                // The hour stays unpadded and the minutes are padded, so 14:07 gives "14:07:00".
                ApplyPermission.endTimeFormatted = ApplyPermission.endHour + ":" + padTwoDigits(ApplyPermission.endMinute) + ":00";
                updateEndTimeText();
            } else {
                new AlertDialog.Builder(this.permission.getActivity()).setTitle("Enter the valid time").setPositiveButton("Ok", null).show();
            }
            // This runs after refusals as well. Only updateEndTimeText changes endTimeValue, so
            // after a refused pick the duration is based on the last accepted end label.
            computeDuration();
        }
    }
}
