/*
 * Copies every form widget into LeaveApplicationFragment's static fields and stores the leave
 * through leaveStore together with signatureBytes. It then fills a fresh LeavePdfCreator and
 * generates the PDF. doInBackground hands on null for success or the exception text for failure,
 * and onPostExecute looks only at whether that value is null.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Builds the PDF off the UI thread. After it finishes, it clears the leave-specific fields on the
 * UI thread, or, when the PDF could not be written, says so and keeps them.
 */
final class ReportTask extends AsyncTask {
	final LeaveApplicationFragment fragment;

	ReportTask(LeaveApplicationFragment fragment) {
		super();
		this.fragment = fragment;
	}

	/**
	 * Returns null once generatePdf completes, or the IOException's text when it throws; no other
	 * value is produced.
	 */
	private String buildReport() {
        LeaveApplicationFragment.employeeNameValue = this.fragment.employeeNameInput.getText().toString();
        LeaveApplicationFragment.employeeIdValue = this.fragment.employeeIdInput.getText().toString();
        LeaveApplicationFragment.leaveTypeValue = this.fragment.leaveTypeSpinner.getSelectedItem().toString();
        LeaveApplicationFragment.fromDateValue = this.fragment.fromDateButton.getText().toString();
        LeaveApplicationFragment.toDateValue = this.fragment.toDateButton.getText().toString();
        LeaveApplicationFragment.noOfDaysValue = this.fragment.noOfDaysButton.getText().toString();
        LeaveApplicationFragment.reasonValue = this.fragment.reasonInput.getText().toString();
        LeaveApplicationFragment.emailValue = this.fragment.emailInput.getText().toString();
        LeaveApplicationFragment.phoneValue = this.fragment.mobileInput.getText().toString();
        LeaveApplicationFragment.designationValue = this.fragment.designationInput.getText().toString();

		// saveLeave has already run by the time the PDF is attempted, so a PDF failure does not
		// stop the save call.
		this.fragment.leaveStore.saveLeave(LeaveApplicationFragment.employeeNameValue, LeaveApplicationFragment.employeeIdValue,
				LeaveApplicationFragment.designationValue, LeaveApplicationFragment.leaveTypeValue, LeaveApplicationFragment.fromDateValue,
				LeaveApplicationFragment.toDateValue, LeaveApplicationFragment.noOfDaysValue, LeaveApplicationFragment.reasonValue,
				LeaveApplicationFragment.emailValue, LeaveApplicationFragment.phoneValue, this.fragment.signatureBytes);
		this.fragment.movingNote = "leave.pdf";
		// A new creator is made on every run, so no field values carry over from an earlier
		// submission.
		this.fragment.pdfCreator = new LeavePdfCreator(this.fragment.context);
		this.fragment.pdfCreator.employeeName = LeaveApplicationFragment.employeeNameValue ;
		Log.e("name",LeaveApplicationFragment.employeeNameValue );
		this.fragment.pdfCreator.employeeId = LeaveApplicationFragment.employeeIdValue;
		this.fragment.pdfCreator.designation = LeaveApplicationFragment.designationValue;
		this.fragment.pdfCreator.leaveType = LeaveApplicationFragment.leaveTypeValue;
		this.fragment.pdfCreator.fromDate = LeaveApplicationFragment.fromDateValue;
		this.fragment.pdfCreator.toDate = LeaveApplicationFragment.toDateValue;
		this.fragment.pdfCreator.numberOfDays = LeaveApplicationFragment.noOfDaysValue;
		this.fragment.pdfCreator.reason = LeaveApplicationFragment.reasonValue;

		try {
			this.fragment.pdfCreator.generatePdf();
		}
		catch(IOException e) {
			// onPostExecute then tells the user and keeps the fields.
			e.printStackTrace();
			return e.toString();
		}

		return null;
	}

	/**
	 * Clears only the reason, dates and day count, so name, ID, designation, email and mobile stay
	 * filled for the next application.
	 */
	private void clearFields() {
		this.fragment.reasonInput.setText("");
		this.fragment.fromDateButton.setText("");
		this.fragment.toDateButton.setText("");
		this.fragment.noOfDaysButton.setText("");
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		// The string from buildReport reaches onPostExecute unchanged as result.
		return this.buildReport();
	}

	@Override
	protected final void onPostExecute(Object result) {
		// AsyncTask runs this on the UI thread, so the alert and the clearing can touch views
		// here.
		if (result != null) {
			new AlertDialog.Builder(this.fragment.context).setTitle("The PDF could not be written")
					.setPositiveButton("Ok", null).show();
			return;
		}
		this.clearFields();
	}
}
