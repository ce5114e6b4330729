/*
 * Handles the submit button of the permission form. A click copies the field texts into static
 * fields of ApplyPermission, requires name, mobile, date, from time and duration, then checks each
 * filled field with Validator, marking failures with setError and a flag on the shared
 * ApplyPermission instance. Only when all flags pass does it save the profile fields and any
 * signature to the "Permission Application" preferences, build reportText, refresh todayDate,
 * start EmailSendThread, which passes the report to formData.sendSms and, when an email was
 * entered, opens an email chooser, and run SubmitLeaveTask.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.bellavel.leaveapplication.validation.Validator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

final class SubmitClickListener2 implements View.OnClickListener {
    final ApplyPermission permission;

    SubmitClickListener2(ApplyPermission permission) {
        super();
        this.permission = permission;
    }

    /**
     * Pads to two digits for todayDate: 3 gives "03", 11 gives "11".
     */
    private static String formatTwoDigits(int value) {
        return value > 9 ? "" + value : "0" + value;
    }

    /**
     * Logs the mobile number and hands SMS and email sending to a new thread, so the click returns
     * at once.
     */
    private void sendEmail() {
        Log.e("mobileno", "" + ApplyPermission.mobileInput.getText().toString());
        new EmailSendThread(this).start();
    }

    /**
     * Renders timeHour and timeMinute as h:mm with AM or PM, stores the text in formattedTime and
     * returns it: 9:45 gives "9:45 AM", 12:30 gives "12:30 PM" and 15:05 gives "3:05 PM".
     */
    private static String formatTime12Hour() {
        if(ApplyPermission.timeHour < 12) {
            if(ApplyPermission.timeMinute < 10) {
                ApplyPermission.formattedTime = ApplyPermission.timeHour + ":0" + ApplyPermission.timeMinute + " AM";
            }
            else {
                ApplyPermission.formattedTime = ApplyPermission.timeHour + ":" + ApplyPermission.timeMinute + " AM";
            }
        }
        else if(ApplyPermission.timeHour == 12) {
            if(ApplyPermission.timeMinute < 10) {
                ApplyPermission.formattedTime = ApplyPermission.timeHour + ":0" + ApplyPermission.timeMinute + " PM";
            }
            else {
                ApplyPermission.formattedTime = ApplyPermission.timeHour + ":" + ApplyPermission.timeMinute + " PM";
            }
        }
        else if(ApplyPermission.timeHour == 24) {
            if(ApplyPermission.timeMinute < 10) {
                ApplyPermission.formattedTime = ApplyPermission.timeHour - 12 + ":0" + ApplyPermission.timeMinute + " AM";
            }
            else {
                ApplyPermission.formattedTime = ApplyPermission.timeHour - 12 + ":" + ApplyPermission.timeMinute + " AM";
            }
        }
        else if(ApplyPermission.timeMinute < 10) {
            ApplyPermission.formattedTime = ApplyPermission.timeHour - 12 + ":0" + ApplyPermission.timeMinute + " PM";
        }
        else {
            ApplyPermission.formattedTime = ApplyPermission.timeHour - 12 + ":" + ApplyPermission.timeMinute + " PM";
        }

        return ApplyPermission.formattedTime;
    }

    @Override
    public final void onClick(View view) {
        // The texts are copied before validation; later steps read both these copies and the
        // fields themselves.
        ApplyPermission.employeeName = ApplyPermission.employeeNameInput.getText().toString();
        ApplyPermission.reasonText = ApplyPermission.reasonInput.getText().toString();
        permission.employeeId = ApplyPermission.employeeIdInput.getText().toString();
        ApplyPermission.designation = ApplyPermission.designationInput.getText().toString();
        ApplyPermission.dateText = ApplyPermission.dateButton.getText().toString();
        ApplyPermission.fromTimeText = ApplyPermission.fromTimeButton.getText().toString();
        ApplyPermission.toTimeText = ApplyPermission.toTimeButton.getText().toString();
        ApplyPermission.durationTextValue = ApplyPermission.durationInput.getText().toString();
        ApplyPermission.mobileText = ApplyPermission.mobileInput.getText().toString();
        ApplyPermission.emailText = ApplyPermission.emailInput.getText().toString();
        // Flags are reset on every click: validName starts false and turns true only when the name
        // passes, the other flags start true and only a failed check clears them, and a null
        // mobileError means the number is valid.
        permission.validName = false;
        permission.mobileError = null;
        permission.validReason = true;
        permission.validEmail = true;
        permission.validId = true;
        permission.validDesignation = true;
        // Only name, mobile, date, from time and duration are mandatory; ID, designation, reason
        // and email are checked only when filled, so an empty one leaves its flag true.
        if(ApplyPermission.employeeNameInput.getText().length()==0||ApplyPermission.mobileInput.getText().length()==0||ApplyPermission.dateButton.getText().length()==0||ApplyPermission.fromTimeButton.getText().length()==0||ApplyPermission.durationInput.getText().length()==0)
        	new AlertDialog.Builder(permission.getActivity()).setTitle("Enter all Mandatory fields").setPositiveButton("Ok", null).show();
        else
        {
        	if(Validator.isNotEmpty(ApplyPermission.employeeName))
       	 	{
       		 // A name must have 3 to 25 characters and pass isValidName; the else-if branches
       		 // choose the message, testing the minimum first, so "Al" reports the minimum.
       		 if(Validator.hasMinLength(ApplyPermission.employeeName,3)&&Validator.hasMaxLength(ApplyPermission.employeeName,25))
       		 {
       			 if(Validator.isValidName(ApplyPermission.employeeName)){
       			 	permission.validName = true;
       			 }
       			 else
       			 {
       				 permission.validName = false;
       				ApplyPermission.employeeNameInput.setError("Enter a valid staffname e.g. : R.Ram");
       			 }
            } 
       		 else if(!Validator.hasMinLength(ApplyPermission.employeeName,3))
       		 {
       			 permission.validName = false;
       			 ApplyPermission.employeeNameInput.setError("Enter minimum of 3 characters");
       		 }
       		 else if(!Validator.hasMaxLength(ApplyPermission.employeeName,25))
       		 {
       			permission.validName = false;
      			 ApplyPermission.employeeNameInput.setError("Maximum of 25 characters are allowed");
      		 }
        	} 
       	 if(Validator.isNotEmpty(permission.employeeId))
       	 {
       		 // An ID follows the same 3 to 25 character rule, then must be alphanumeric.
       		 if(Validator.hasMinLength(permission.employeeId,3)&&Validator.hasMaxLength(permission.employeeId,25)){
       			 if(Validator.isAlphanumeric(permission.employeeId)){
       				 permission.validId = true;
       			 }
       			 else
       			 {
       				permission.validId = false;
       				ApplyPermission.employeeIdInput.setError("Symbols are not accepted");
       			 }
            } 
       		 else if(!Validator.hasMinLength(permission.employeeId,3))
       		 {
       			permission.validId = false;
       			ApplyPermission.employeeIdInput.setError("Enter minimum of 3 characters");
       		 }
       		 else if(!Validator.hasMaxLength(permission.employeeId,25))
       		 {
       			permission.validId = false;
       			ApplyPermission.employeeIdInput.setError("Maximum of 25 characters are allowed");
       		 }
        }
       	 	 if(Validator.isNotEmpty(ApplyPermission.reasonText))
       	 	{
       		 // The reason only has a 25-character maximum.
       		 if(Validator.hasMaxLength(ApplyPermission.reasonText,25)){
       			 permission.validReason = true;
            } 
       		 else if(!Validator.hasMaxLength(ApplyPermission.reasonText,25))
       		 {
       			 permission.validReason = false;
       			 ApplyPermission.reasonInput.setError("Maximum of 25 characters are allowed");
       		 }
        }
       	 if(Validator.isNotEmpty(ApplyPermission.designation))
       	 	{
       		 // The designation allows at most 25 characters, letters only.
       		 if(Validator.hasMaxLength(ApplyPermission.designation,25)){
       			 if(Validator.isLettersOnly(ApplyPermission.designation))
       				 permission.validDesignation = true;
       			 else
       			 {
       				permission.validDesignation = false;
         			 ApplyPermission.designationInput.setError("Enter a valid letters");
       			 }
            } 
       		 else if(!Validator.hasMaxLength(ApplyPermission.designation,25))
       		 {
       			permission.validDesignation = false;
     			 ApplyPermission.designationInput.setError("Maximum of 25 characters are allowed");
       		 }
        	} 
       	 if(Validator.isNotEmpty(ApplyPermission.mobileText))
       	 {
       		 // validateMobile's result is used directly as the error text; null counts as valid in
       		 // the final check.
       		 permission.mobileError = Validator.validateMobile(ApplyPermission.mobileText);
        }
       	 else
       		 permission.mobileError = "Enter a mobile number";
       	 // setError is called even with null, so a valid number removes an earlier error on the
       	 // mobile field.
       	 ApplyPermission.mobileInput.setError(permission.mobileError);
       	 if(Validator.isNotEmpty(ApplyPermission.emailText))
       	 {
       		 // An email must have 7 to 50 characters and pass isValidEmail.
       		 if(Validator.hasMinLength(ApplyPermission.emailText,7)&&Validator.hasMaxLength(ApplyPermission.emailText,50))
       		 {
       			 if(Validator.isValidEmail(ApplyPermission.emailText)){
       				 permission.validEmail = true;
       			 }
       			 else
       			 {
       				permission.validEmail = false;
      				ApplyPermission.emailInput.setError("Enter a valid email e.g. : name@mail.example");
       			 }
            } 
       		 else if(!Validator.hasMinLength(ApplyPermission.emailText,50))
       		 {
       			permission.validEmail = false;
      			 ApplyPermission.emailInput.setError("Enter minimum of 7 characters");
       		 }
       		 else if(!Validator.hasMaxLength(ApplyPermission.emailText,50))
       		 {
       			permission.validEmail = false;
      			 ApplyPermission.emailInput.setError("Maximum of 50 characters are allowed");
       		 }
        }
       	 // Saving, the report and sending happen only when all six checks pass; otherwise the
       	 // field errors set above are all the user sees.
       	 if(permission.validName&&permission.mobileError==null&&permission.validReason&&permission.validEmail&&permission.validDesignation&&permission.validId)
       	 	{
             // Clearing first drops earlier values, so "Sign" disappears when no signature is
             // present now.
             permission.preferences = permission.getActivity().getSharedPreferences("Permission Application", Context.MODE_PRIVATE);
             SharedPreferences.Editor editor = permission.preferences.edit();
             if(editor != null) {
                 editor.clear();
             }

             // These keys store the raw field text; the date, times, duration and reason are not
             // saved.
             editor.putString("Employee Name", ApplyPermission.employeeNameInput.getText().toString());
             editor.putString("Employee Id", ApplyPermission.employeeIdInput.getText().toString());
             editor.putString("Designation", ApplyPermission.designationInput.getText().toString());
             editor.putString("Email", ApplyPermission.emailInput.getText().toString());
             editor.putString("Phone", ApplyPermission.mobileInput.getText().toString());
             // The signature is stored under "Sign" as the string encodeBitmap returns.
             if(permission.signatureBitmap!=null)
             	editor.putString("Sign", ApplyPermission.encodeBitmap(permission.signatureBitmap));
             // commit writes synchronously, so the preferences are saved before the report is
             // built.
             editor.commit();
             // reportText is the plain-text report. Each "Label : value" line is added
             // only for a non-empty field.
             ApplyPermission.reportText = "Permission Application \n\n";
             if(ApplyPermission.employeeNameInput.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "Name : " + ApplyPermission.employeeNameInput.getText().toString() + "\n";
             }

             if(ApplyPermission.employeeIdInput.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "Employee ID : " + ApplyPermission.employeeIdInput.getText().toString() + "\n";
             }

             if(ApplyPermission.designationInput.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "Designation : " + ApplyPermission.designationInput.getText().toString() + "\n";
             }

             // The date, times and duration are copied as displayed, e.g. dd/MMM/yyyy for the date
             // and hh:mm a for the times.
             if(ApplyPermission.dateButton.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "Date : " + ApplyPermission.dateButton.getText().toString() + "\n";
             }

             if(ApplyPermission.fromTimeButton.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "From Time : " + ApplyPermission.fromTimeButton.getText().toString() + "\n";
             }

             if(ApplyPermission.toTimeButton.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "To Time : " + ApplyPermission.toTimeButton.getText().toString() + "\n";
             }

             if(ApplyPermission.durationInput.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "Duration : " + ApplyPermission.durationInput.getText().toString() + "\n";
             }

             if(ApplyPermission.reasonInput.getText().length() != 0) {
                 ApplyPermission.reportText = ApplyPermission.reportText + "Reason : " + ApplyPermission.reasonInput.getText().toString() + "\n";
             }

            // Applied Time comes from currentTimeText, the time captured when the start picker was
            // opened: "9:5:00" gives "09:05 AM". If parsing fails, appliedTime stays null and the
            // report shows "null".
            String appliedTime = null;
            try {
				permission.date = new SimpleDateFormat("hh:mm:ss").parse((permission.currentTimeText));
				appliedTime = new SimpleDateFormat("hh:mm a").format(permission.date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

            // Applied Date is the day of submission, taken from the clock now rather than from the
            // picked date.
            Calendar now = Calendar.getInstance();
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
            String appliedDate = dateFormat.format(now.getTime());
            ApplyPermission.reportText = ApplyPermission.reportText + "Applied Date : " + appliedDate + "\nApplied Time : " + appliedTime;
            // todayDate is rebuilt from the stored year, 0-based month and day as padded
            // yyyy-MM-dd: month index 2, day 7 gives "-03-07" after the year; StartTimeSetListener
            // compares pickedIsoDate with it.
            ApplyPermission.currentMonth = ApplyPermission.monthZeroBased + 1;
            ApplyPermission.todayDate = ApplyPermission.year + "-" + SubmitClickListener2.formatTwoDigits(ApplyPermission.currentMonth) + "-" + SubmitClickListener2.formatTwoDigits(ApplyPermission.dayOfMonth);
            // The field values and the full report are written to the log.
            Log.e("name", ApplyPermission.employeeName);
            Log.v("id", permission.employeeId);
            Log.v("designation", ApplyPermission.designation);
            Log.e("reason", ApplyPermission.reasonText);
            Log.e("sDate", " " + ApplyPermission.dateText);
            Log.e("from", ApplyPermission.fromTimeText);
            Log.e("to", ApplyPermission.toTimeText);
            Log.e("sDuration", ApplyPermission.durationTextValue);
            Log.e("dated", ApplyPermission.todayDate);
            Log.e("total", ApplyPermission.reportText);
            // The email thread reads reportText, so the report must be complete before this
            // call. SubmitLeaveTask starts without waiting for that thread.
            this.sendEmail();
            // SubmitLeaveTask is given the ApplyPermission instance and executed with no
            // arguments.
            new SubmitLeaveTask(permission).execute(new String[0]);
       	 }
        }

    }
}
