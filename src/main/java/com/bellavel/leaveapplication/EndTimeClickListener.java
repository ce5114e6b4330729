/*
 * Opens the end-time picker dialog, but only after a from time is shown; otherwise an alert asks
 * for it first. The picker is seeded from the to-time button's 12-hour text when present, else
 * from durationHours and durationMinutes, and its update button is handed to TimeConfirmListener
 * together with this listener.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

final class EndTimeClickListener implements View.OnClickListener {
    final ApplyPermission permission;

    EndTimeClickListener(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    @Override
    public final void onClick(View view) {
    	if(ApplyPermission.fromTimeButton.getText().toString().length()>0){
        View pickerView = View.inflate(permission.context, R.layout.timepicker, null);
        // The new dialog and picker replace the ones held on the shared ApplyPermission instance,
        // where StartTimeSetListener also reads them.
        permission.dialog = new Dialog(permission.context);
        permission.dialog.setContentView(pickerView);
        permission.dialog.setTitle("Time Picker");
        Button button = (Button)pickerView.findViewById(R.id.timeupdate);
        permission.timePicker = (TimePicker)pickerView.findViewById(R.id.time);
        String endText = ApplyPermission.toTimeButton.getText().toString();
        // The % 12 handles noon and midnight: "12:10 AM" gives hour 0 and "12:10 PM" gives hour
        // 12.
        if(endText.length() > 0) {
            // endText is "hh:mm a"
            ApplyPermission.endHour = Integer.parseInt(endText.substring(0, endText.indexOf(":"))) % 12 + (endText.endsWith("PM") ? 12 : 0);
            // The minute lies between the colon and the space: "03:45 PM" gives hour 15, minute 45.
            permission.endMinute = Integer.parseInt(endText.substring(endText.indexOf(":") + 1, endText.lastIndexOf(" ")));
            permission.timePicker.setCurrentHour(ApplyPermission.endHour);
            permission.timePicker.setCurrentMinute(permission.endMinute);
            permission.timePicker.setIs24HourView(false);
        }
        else {
        	 // With no to time yet, the picker opens at the hour and minute the start-time
        	 // listeners last stored in durationHours and durationMinutes.
        	 permission.timePicker.setCurrentHour(ApplyPermission.durationHours);
             permission.timePicker.setCurrentMinute(ApplyPermission.durationMinutes);
        		 permission.timePicker.setIs24HourView(false);
        	
           
        }

        button.setOnClickListener(new TimeConfirmListener(this));
        permission.dialog.show();
    	}
    	else{
    		new AlertDialog.Builder(permission.getActivity()).setTitle("Choose from time first").setPositiveButton("Ok", null).show();
    	}
        
    }
}
