/*
 * Confirms the end time chosen in the fragment's time dialog. The picked hour and minute are
 * stored in ApplyPermission's static duration fields. They are turned into an "HH:mm" string,
 * which is parsed to a Date for 12-hour display, and into an "HH:mm:00" string, which is checked
 * against the start time with isTimeAfter. When that check passes, the to-time button is set, the
 * fragment recalculates the duration and the dialog closes; otherwise an alert asks for a valid
 * time and the dialog stays open.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class TimeConfirmListener implements View.OnClickListener {
    private final EndTimeClickListener endTimeClickListener;

    TimeConfirmListener(EndTimeClickListener endTimeClickListener) {
        this.endTimeClickListener = endTimeClickListener;
    }

    @Override
    public void onClick(View v) {
        ApplyPermission.durationHours = endTimeClickListener.permission.timePicker.getCurrentHour();
        ApplyPermission.durationMinutes = endTimeClickListener.permission.timePicker.getCurrentMinute();
        endTimeClickListener.permission.fromTimeRaw = ApplyPermission.padTwoDigits(ApplyPermission.durationHours) + ":" + ApplyPermission.padTwoDigits(ApplyPermission.durationMinutes);
        try {
            SimpleDateFormat ti = new SimpleDateFormat("HH:mm");
            // If parsing fails, date keeps its earlier value, and that value is what gets
            // formatted below.
            endTimeClickListener.permission.date = ti.parse(endTimeClickListener.permission.fromTimeRaw);

        } catch (ParseException e) {

            e.printStackTrace();
        }
        // hh:mm a renders 12-hour time with an AM/PM marker, e.g. a parsed 14:05 shows as 02:05
        // PM.
        SimpleDateFormat tf = new SimpleDateFormat("hh:mm a");
        String toTimeDisplay = tf.format(endTimeClickListener.permission.date);

        endTimeClickListener.permission.endTimeText = ApplyPermission.padTwoDigits(ApplyPermission.durationHours) + ":" + ApplyPermission.padTwoDigits(ApplyPermission.durationMinutes) + ":00";

        if (ApplyPermission.isTimeAfter(endTimeClickListener.permission.endTimeText, endTimeClickListener.permission.startTimeText)) {


            Log.e("toTime", toTimeDisplay);

            ApplyPermission.toTimeButton.setText(toTimeDisplay);
            endTimeClickListener.permission.calculateDuration();
            endTimeClickListener.permission.dialog.dismiss();
        } else {
            FragmentActivity activity = endTimeClickListener.permission.getActivity();
            new AlertDialog.Builder(activity).setTitle("Enter the valid time")
                    .setPositiveButton("Ok", null).show();
        }

    }
}
