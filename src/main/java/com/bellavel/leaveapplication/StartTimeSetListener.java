/*
 * Applies the start time chosen in the picker opened by StartTimeClickListener. The picked hour
 * and minute become fromTimeRaw, a 12-hour label for the from-time button and startTimeText in
 * HH:mm:ss. When a to time already exists it is read back from its button into toDate, and the
 * start must not be after it; on a date not after todayDate, the start must also not be before the
 * time captured when the picker opened. Accepted starts set the button and close the dialog;
 * rejected ones show an alert and leave the dialog open.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;

final class StartTimeSetListener implements View.OnClickListener {
    final StartTimeClickListener clickListener;

    StartTimeSetListener(StartTimeClickListener clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public final void onClick(View view) {
        // These shared fields now hold the chosen start, which EndTimeClickListener falls back to
        // when no to time exists.
        ApplyPermission.durationHours = clickListener.permission.timePicker.getCurrentHour();
        ApplyPermission.durationMinutes = clickListener.permission.timePicker.getCurrentMinute();
        clickListener.permission.fromTimeRaw = ApplyPermission.padTwoDigits(ApplyPermission.durationHours)+":"+ ApplyPermission.padTwoDigits(ApplyPermission.durationMinutes);
        try {
			clickListener.permission.date = new SimpleDateFormat("HH:mm").parse(clickListener.permission.fromTimeRaw);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
       // Formatting the parsed HH:mm time as hh:mm a turns hour 14, minute 5 into "02:05 PM" for
       // the button.
       String fromTimeDisplay = new SimpleDateFormat("hh:mm a").format(clickListener.permission.date);

        clickListener.permission.startTimeText = clickListener.permission.padTwoDigits(ApplyPermission.durationHours)+":"+clickListener.permission.padTwoDigits(ApplyPermission.durationMinutes)+":00";
       if(ApplyPermission.isDateAfter(ApplyPermission.pickedIsoDate,ApplyPermission.todayDate)){
    	   // With no to time there is nothing to compare, so a start on a later date is accepted
    	   // as is.
    	   if(ApplyPermission.toTimeButton.getText().length() > 0) {
    		   try {
   				// The to time is read back from its button text ("hh:mm a") into toDate, as
   				// 24-hour "HH:mm:ss" like startTimeText, for comparison.
   				clickListener.permission.date = new SimpleDateFormat("hh:mm a").parse(ApplyPermission.toTimeButton.getText().toString());
   				clickListener.permission.toDate = new SimpleDateFormat("HH:mm:ss").format(clickListener.permission.date);
   			} catch (ParseException e) {
   				e.printStackTrace();
   			}
   		 // The end must not be before the start; on a later date the time now does not bound
   		 // the start. The duration is then recalculated.
   		 if(ApplyPermission.isTimeNotBefore(clickListener.permission.toDate, clickListener.permission.startTimeText)){
   			clickListener.permission.calculateDuration();
        ApplyPermission.fromTimeButton.setText(fromTimeDisplay);
        clickListener.permission.dialog.dismiss();
   		 }
   		 else{
   			FragmentActivity activity = clickListener.permission.getActivity();
   				new AlertDialog.Builder(activity).setTitle("Enter the valid time").setPositiveButton("Ok", null).show();
   		 }
           
    	   } else{
    		   ApplyPermission.fromTimeButton.setText(fromTimeDisplay);
               clickListener.permission.dialog.dismiss();
    	   }
   	 
   	   }
       else{
    	   // For a date not after todayDate the start must fall between the captured time now and
    	   // the to time: with the time captured at 10:00 and a to time of 11:00 AM, a 09:30 start
    	   // is rejected and 10:15 is accepted.
    	   if(ApplyPermission.toTimeButton.getText().length() > 0) {
    		   try {
  				clickListener.permission.date = new SimpleDateFormat("hh:mm a").parse(ApplyPermission.toTimeButton.getText().toString());
  				clickListener.permission.toDate = new SimpleDateFormat("HH:mm:ss").format(clickListener.permission.date);
  			} catch (ParseException e) {
  				e.printStackTrace();
  			}
  		 if(ApplyPermission.isTimeNotBefore(clickListener.permission.toDate, clickListener.permission.startTimeText)&&(ApplyPermission.isTimeNotBefore(clickListener.permission.startTimeText,clickListener.permission.currentTimeText))){
  			clickListener.permission.calculateDuration();
       ApplyPermission.fromTimeButton.setText(fromTimeDisplay);
       clickListener.permission.dialog.dismiss();
  		 }
  		 else{
  			FragmentActivity activity = clickListener.permission.getActivity();
   				new AlertDialog.Builder(activity).setTitle("Enter the valid time").setPositiveButton("Ok", null).show();
  		 }
          
   	   }
    	    else
    	   {
    		    // Without a to time, only the captured time now bounds the start.
    		    if(ApplyPermission.isTimeNotBefore(clickListener.permission.startTimeText,clickListener.permission.currentTimeText)){
    	   			ApplyPermission.fromTimeButton.setText(fromTimeDisplay);
    	    clickListener.permission.dialog.dismiss();
    	   		 }
    	   		 else{
    	   			FragmentActivity activity = clickListener.permission.getActivity();
    	   				new AlertDialog.Builder(activity).setTitle("Enter the valid time").setPositiveButton("Ok", null).show();
    	   		 }
    	   }
       }
    }
}
