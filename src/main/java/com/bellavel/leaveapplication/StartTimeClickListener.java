/*
 * Opens the start-time picker once a date has been chosen, or otherwise shows an alert. Each click
 * first captures the time now in durationHours, durationMinutes and currentTimeText, and clears
 * the to time, its raw value and the duration, so any end picked earlier must be picked again. The
 * picker opens at the previous startTimeText if one exists, else at the time now;
 * StartTimeSetListener checks and applies the choice.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import java.util.Calendar;

final class StartTimeClickListener implements View.OnClickListener {
    final ApplyPermission permission;

    StartTimeClickListener(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
    	 Calendar c = Calendar.getInstance();
         ApplyPermission.durationMinutes = c.get(Calendar.MINUTE);
         Log.e("minute", "" + ApplyPermission.durationMinutes);
         ApplyPermission.durationHours = c.get(Calendar.HOUR_OF_DAY);
         Log.e("hour", "" + ApplyPermission.durationHours);
         Log.e("hourof", "" + c.get(Calendar.HOUR_OF_DAY));

         // currentTimeText is unpadded H:m:00, e.g. 9:05 gives "9:5:00"; StartTimeSetListener uses
         // it as the earliest start on a date not after todayDate.
         permission.currentTimeText = ApplyPermission.durationHours + ":" + ApplyPermission.durationMinutes + ":00";

        // The clearing runs before the date check, so it happens even when the alert is shown
        // instead of the picker.
        ApplyPermission.toTimeButton.setText(null);
       permission. toTimeRaw = null;
        ApplyPermission.durationInput.setText(null);
        if(ApplyPermission.dateButton.getText().toString().length()>0){
        View pickerView = View.inflate(permission.context, R.layout.timepicker, null);
       permission. dialog = new Dialog(permission.context);
        permission.dialog.setContentView(pickerView);
        permission.dialog.setTitle("Time Picker");
        Button button = (Button)pickerView.findViewById(R.id.timeupdate);
        permission.timePicker = (TimePicker)pickerView.findViewById(R.id.time);
        String startText = permission.startTimeText.toString();
        if(startText.length() > 0) {
            // startTimeText is "HH:mm:ss"
            ApplyPermission.startHour = Integer.parseInt(startText.substring(0, startText.indexOf(":")));
            // The minute lies between the first and last colon: "14:30:00" gives hour 14, minute
            // 30.
            permission.startMinute = Integer.parseInt(startText.substring(startText.indexOf(":") + 1, startText.lastIndexOf(":")));
            permission.timePicker.setCurrentHour(ApplyPermission.startHour);
            permission.timePicker.setCurrentMinute(permission.startMinute);
            permission.timePicker.setIs24HourView(false);
        }
        else {
            permission.timePicker.setCurrentHour(ApplyPermission.durationHours);
            permission.timePicker.setCurrentMinute(ApplyPermission.durationMinutes);
            permission.timePicker.setIs24HourView(false);
        }

        button.setOnClickListener(new StartTimeSetListener(this));
        permission.dialog.show();
        
        
        }
        else{
        	new AlertDialog.Builder(permission.getActivity()).setTitle("Choose date first").setPositiveButton("Ok", null).show();
        }
    }
}
