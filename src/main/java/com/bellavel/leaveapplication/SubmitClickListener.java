/*
 * Runs one submission in a fixed order. It copies the widgets into static fields, resets the
 * validity flags, checks the mandatory fields, then validates each field and sets its error text,
 * stopping if any flag fails. Only a fully valid form reaches the preferences write, the summary
 * text and the two background jobs. EmailSenderThread reads summaryText and the widgets through
 * this listener's fragment field. A form missing a mandatory field gets only an alert, and nothing
 * is validated, saved or sent.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bellavel.leaveapplication.validation.Validator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Click handler for the submit button. It copies the form into static fields of LeaveApplicationFragment,
 * validates them, and saves the contact details to shared preferences. It then builds a plain-text
 * summary and starts both the e-mail thread and ReportTask.
 */
final class SubmitClickListener implements View.OnClickListener {
	final LeaveApplicationFragment fragment;

	SubmitClickListener(LeaveApplicationFragment fragment) {
		super();
		this.fragment = fragment;
	}

	private void startEmailThread() {
		// Each call starts a new thread, which sends the SMS and, when emailValue is non-empty,
		// opens the e-mail chooser.
		new EmailSenderThread(this).start();
	}

	@Override
	public final void onClick(View view) {
        // Values are re-read from the widgets on every click, so static copies from an earlier
        // submission are overwritten before validation.
        LeaveApplicationFragment.employeeNameValue = this.fragment.employeeNameInput.getText().toString();
        LeaveApplicationFragment.employeeIdValue = this.fragment.employeeIdInput.getText().toString();
        LeaveApplicationFragment.fromIsoDate = this.fragment.leaveTypeSpinner.getSelectedItem().toString();
        LeaveApplicationFragment.fromDateValue = this.fragment.fromDateButton.getText().toString();
        LeaveApplicationFragment.toDateValue = this.fragment.toDateButton.getText().toString();
        LeaveApplicationFragment.noOfDaysValue = this.fragment.noOfDaysButton.getText().toString();
        LeaveApplicationFragment.reasonValue = this.fragment.reasonInput.getText().toString();
        LeaveApplicationFragment.emailValue = this.fragment.emailInput.getText().toString();
        LeaveApplicationFragment.phoneValue = this.fragment.mobileInput.getText().toString();
        LeaveApplicationFragment.designationValue = this.fragment.designationInput.getText().toString();

        // nameValid is the only flag that starts false, so the name has to pass its checks before
        // the form can be submitted. An empty optional field leaves its flag true and is accepted.
        this.fragment.nameValid = false;
        this.fragment.designationValid = true;
        this.fragment.phoneError = null;
		this.fragment.reasonValid = true;
        this.fragment.emailValid = true;
        this.fragment.idValid = true;

        LeaveApplicationFragment.clearValidationErrors(this.fragment);

        // The mandatory fields are name, mobile, from date, to date and day count. ID,
        // designation, reason and e-mail are checked only when filled in.
        if(this.fragment.employeeNameInput.getText().length() != 0 && this.fragment.mobileInput.getText().length() != 0 && this.fragment.fromDateButton.getText().length() != 0 && this.fragment.toDateButton.getText().length() != 0 && this.fragment.noOfDaysButton.getText().length() != 0) {
			if(Validator.isNotEmpty(LeaveApplicationFragment.employeeIdValue)) {
		        // The ID must be 3 to 25 characters and alphanumeric. "AB" fails the minimum and
		        // gets "Enter minimum of 3 characters", and an ID over 25 characters gets the
		        // maximum message.
		        if(Validator.hasMinLength(LeaveApplicationFragment.employeeIdValue, 3) && Validator.hasMaxLength(LeaveApplicationFragment.employeeIdValue, 25)) {
		            if(Validator.isAlphanumeric(LeaveApplicationFragment.employeeIdValue)) {
		            	this.fragment.idValid = true;
		            }
		            else {
		            	this.fragment.idValid = false;
		            	this.fragment.employeeIdInput.setError("Symbols are not accepted");
		            }
		        }
		        else if(!Validator.hasMinLength(LeaveApplicationFragment.employeeIdValue, 3)) {
		        	this.fragment.idValid = false;
		        	this.fragment.employeeIdInput.setError("Enter minimum of 3 characters");
		        }
		        else if(!Validator.hasMaxLength(LeaveApplicationFragment.employeeIdValue, 25)) {
		        	this.fragment.idValid = false;
		        	this.fragment.employeeIdInput.setError("Maximum of 25 characters are allowed");
		        }
			}
	        if(Validator.isNotEmpty(LeaveApplicationFragment.employeeNameValue)) {
	            // A name outside the length range is tested in order for minimum length, then
	            // alphanumeric characters, then maximum length, and only the first failing test
	            // sets its message.
	            if(Validator.hasMinLength(LeaveApplicationFragment.employeeNameValue, 3) && Validator.hasMaxLength(LeaveApplicationFragment.employeeNameValue, 25)) {
	                if(Validator.isValidName(LeaveApplicationFragment.employeeNameValue)) {
	                	this.fragment.nameValid = true;
	                }
	                else {
	                	this.fragment.nameValid = false;
	                	this.fragment.employeeNameInput.setError("Enter a valid employee name e.g. : J.Doe");
	                }
	            }
	            else if(!Validator.hasMinLength(LeaveApplicationFragment.employeeNameValue, 3)) {
	            	this.fragment.nameValid = false;
	            	this.fragment.employeeNameInput.setError("Enter minimum of 3 characters");
	            }
	            else if(!Validator.isAlphanumeric(LeaveApplicationFragment.employeeNameValue)) {
	            	this.fragment.nameValid = false;
	            	this.fragment.employeeNameInput.setError("Multiple symbols not support");
	            }
	            else if(!Validator.hasMaxLength(LeaveApplicationFragment.employeeNameValue, 25)) {
	            	this.fragment.nameValid = false;
	            	this.fragment.employeeNameInput.setError("Maximum of 25 characters are allowed");
	            }
	        }

			if(Validator.isNotEmpty(LeaveApplicationFragment.reasonValue)) {
				// The reason has no minimum length, only the 25-character maximum.
				if((Validator.hasMaxLength(LeaveApplicationFragment.reasonValue, 25))) {
					this.fragment.reasonValid = true;
					this.fragment.reasonInput.setError(null);

				} else if(!Validator.hasMaxLength(LeaveApplicationFragment.reasonValue, 25)) {
					this.fragment.reasonValid = false;
					this.fragment.reasonInput.setError("Maximum of 25 characters are allowed");
				}
			}

	        if(Validator.isNotEmpty(LeaveApplicationFragment.designationValue)) {
	            // A designation needs 3 to 25 characters and must pass isLettersOnly.
	            if(Validator.hasMinLength(LeaveApplicationFragment.designationValue, 3) && Validator.hasMaxLength(LeaveApplicationFragment.designationValue, 25)) {
	                if(Validator.isLettersOnly(LeaveApplicationFragment.designationValue)) {
	                	this.fragment.designationValid = true;
	                	this.fragment.designationInput.setError(null);
	                }
	                else {
	                	this.fragment.designationValid = false;
	                	this.fragment.designationInput.setError("Enter a valid designation e.g. : Software Engineer");
	                }
	            }
	            else if(!Validator.hasMinLength(LeaveApplicationFragment.designationValue, 3)) {
	            	this.fragment.designationValid = false;
	            	this.fragment.designationInput.setError("Enter minimum of 3 characters");
	            }
	            else if(!Validator.hasMaxLength(LeaveApplicationFragment.designationValue, 25)) {
	            	this.fragment.designationValid = false;
	            	this.fragment.designationInput.setError("Maximum of 25 characters are allowed");
	            }
	        }


	        if(Validator.isNotEmpty(LeaveApplicationFragment.phoneValue)) {
	        	// A non-null result from validateMobile becomes the field's error text and also
	        	// stops the submission at the flag check below.
	        	this.fragment.phoneError = Validator.validateMobile(LeaveApplicationFragment.phoneValue);
	        }
	        else {
	        	this.fragment.phoneError = "Enter a mobile number";
	        }
	        // Setting the error even when it is null clears a mark left from a previous
	        // submission.
	        this.fragment.mobileInput.setError(this.fragment.phoneError);

	        if(Validator.isNotEmpty(LeaveApplicationFragment.emailValue)) {
	            // The e-mail is checked for 7 to 50 characters before isValidEmail is tried.
	            if(Validator.hasMinLength(LeaveApplicationFragment.emailValue, 7) && Validator.hasMaxLength(LeaveApplicationFragment.emailValue, 50)) {
	                if(Validator.isValidEmail(LeaveApplicationFragment.emailValue)) {
	                	this.fragment.emailValid = true;
	                } else {
	                	this.fragment.emailValid = false;
	                	this.fragment.emailInput.setError("Enter a valid email e.g. : user@mail.example");
	                }
	            }
	            else if(!Validator.hasMinLength(LeaveApplicationFragment.emailValue, 50)) {
	            	this.fragment.emailValid = false;
	            	this.fragment.emailInput.setError("Enter minimum of 7 characters");
	            }
	            else if(!Validator.hasMaxLength(LeaveApplicationFragment.emailValue, 50)) {
	            	this.fragment.emailValid = false;
	            	this.fragment.emailInput.setError("Maximum of 50 characters are allowed");
	            }
	        }

	        // Returning here leaves the error texts set above visible and writes nothing to
	        // preferences.
	        if (!this.fragment.nameValid || this.fragment.phoneError != null || !this.fragment.reasonValid || !this.fragment.emailValid || !this.fragment.designationValid || !this.fragment.idValid) {
	            return;
	        }

            // The preferences file "Leave Application" is opened as private to this app.
            this.fragment.preferences = this.fragment.getActivity().getSharedPreferences("Leave Application", Context.MODE_PRIVATE);
            this.fragment.prefsEditor = this.fragment.preferences.edit();

            if (this.fragment.prefsEditor != null) {
                // Editor.clear is applied before the puts when committing, so keys not written
                // below, such as Sign when there is no signature this time, are removed from the
                // file.
                this.fragment.prefsEditor.clear();
            }

            this.fragment.prefsEditor.putString("Employee Name", this.fragment.employeeNameInput.getText().toString());
            this.fragment.prefsEditor.putString("Employee Id", this.fragment.employeeIdInput.getText().toString());
            this.fragment.prefsEditor.putString("Designation", this.fragment.designationInput.getText().toString());
            // These five contact fields, plus the signature, are what the preferences keep between
            // submissions; reason, dates and leave type are not stored.
            this.fragment.prefsEditor.putString("Email", this.fragment.emailInput.getText().toString());
            this.fragment.prefsEditor.putString("Phone", this.fragment.mobileInput.getText().toString());

			if ( this.fragment.signatureBitmap != null) {
	            // putString needs text, so the signature bitmap is stored as a Base64 string.
	            this.fragment.prefsEditor.putString("Sign", LeaveApplicationFragment.bitmapToBase64( this.fragment.signatureBitmap));
			}
	        // commit writes synchronously, so the stored values are on disk before the summary is
	        // built.
	        this.fragment.prefsEditor.commit();

	        // Plain-text summary of the application, used as the message and e-mail body
			LeaveApplicationFragment.summaryText = "Leave Application \n\n";

			// Name, ID, designation, dates and reason appear only when filled in, while type of
			// leave and day count are always added, so a form with no ID has no Employee ID line.
			if (this.fragment.employeeNameInput.getText().length() != 0) {
				LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "Name" + " : " + this.fragment.employeeNameInput.getText().toString() + "\n";
			}

			if (this.fragment.employeeIdInput.getText().length() != 0) {
				LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "Employee ID" + " : " + this.fragment.employeeIdInput.getText().toString() + "\n";
			}

			if (this.fragment.designationInput.getText().length() != 0) {
				LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "Designation" + " : " + this.fragment.designationInput.getText().toString() + "\n";
			}

			// The type of leave is read from the spinner's current selection rather than from a
			// field copied above.
			LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "Type of Leave" + " : " + this.fragment.leaveTypeSpinner.getSelectedItem().toString() + "\n";

			if (this.fragment.fromDateButton.getText().length() != 0) {
				LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "From Date" + " : " + this.fragment.fromDateButton.getText().toString() + "\n";
			}

			if (this.fragment.toDateButton.getText().length() != 0) {
				LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "To Date" + " : " + this.fragment.toDateButton.getText().toString() + "\n";
			}

			LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "No. of Days" + " : " + this.fragment.noOfDaysButton.getText().toString() + "\n";

			if (this.fragment.reasonInput.getText().length() != 0) {
				LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "Reason" + " : " + this.fragment.reasonInput.getText().toString() + "\n";
			}

			Calendar c = Calendar.getInstance();
			// Date and time come from one Calendar reading, formatted as day/abbreviated
			// month/year and as 12-hour time with AM or PM. The summary ends without a trailing
			// newline.
			LeaveApplicationFragment.summaryText = LeaveApplicationFragment.summaryText + "Applied Date" + " : " + new SimpleDateFormat("dd/MMM/yyyy").format(c.getTime())+"\nApplied Time : "+new SimpleDateFormat("hh:mm a").format(c.getTime());

			// todayDate joins year, month and day with hyphens.
			LeaveApplicationFragment.todayDate = LeaveApplicationFragment.currentYear + "-" + this.fragment.padTwoDigits(LeaveApplicationFragment.displayMonth) + "-" + this.fragment.padTwoDigits(LeaveApplicationFragment.currentDay);

			Log.v("ename", LeaveApplicationFragment.employeeNameValue);
			Log.v("id", LeaveApplicationFragment.employeeIdValue);
			Log.v("designation", LeaveApplicationFragment.designationValue);
			Log.v("leaveType", LeaveApplicationFragment.fromIsoDate);
			Log.v("from", LeaveApplicationFragment.fromIsoDate);
			Log.v("to", LeaveApplicationFragment.toIsoDate);
			Log.v("days", LeaveApplicationFragment.noOfDaysValue);
			Log.v("reason", LeaveApplicationFragment.reasonValue);
			Log.v("dated", LeaveApplicationFragment.todayDate);
			Log.v("total", LeaveApplicationFragment.summaryText);

	        // Both jobs start only after summaryText is complete, because the e-mail thread
	        // sends that text. Nothing orders the thread against ReportTask.
	        this.startEmailThread();
			// The empty argument array is ignored, since ReportTask.doInBackground reads the
			// widgets itself instead of its parameters.
			new ReportTask(this.fragment).execute(new String[0]);


		} else {
			// Shown when any of the five mandatory fields is empty; no flag or error text is set
			// on this path.
			new AlertDialog.Builder(this.fragment.getActivity())
					.setTitle("Enter all Mandatory fields")
			.setPositiveButton("Ok", null)
			.show();
		}
	}
}
