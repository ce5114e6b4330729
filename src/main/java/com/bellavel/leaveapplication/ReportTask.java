package com.bellavel.leaveapplication;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

/**
 * Builds the PDF off the UI thread. After it finishes, it clears the leave-specific fields on the
 * UI thread.
 */
final class ReportTask extends AsyncTask {
	final LeaveFormFragment fragment;

	ReportTask(LeaveFormFragment instance1) {
		super();
		this.fragment = instance1;
	}

	private String buildReport() {
        // The form is read again here, so the PDF gets whatever the views hold when doInBackground
        // runs, not what the submit click copied.
        LeaveFormFragment.employeeNameValue = this.fragment.employeeNameInput.getText().toString();
        LeaveFormFragment.employeeIdValue = this.fragment.employeeIdInput.getText().toString();
        LeaveFormFragment.employeeNameText = this.fragment.leaveTypeSpinner.getSelectedItem().toString();
        LeaveFormFragment.leaveTypeText = this.fragment.fromDateButton.getText().toString();
        LeaveFormFragment.phoneText = this.fragment.toDateButton.getText().toString();
        LeaveFormFragment.emailText = this.fragment.noOfDaysButton.getText().toString();
        LeaveFormFragment.reasonValue = this.fragment.reasonInput.getText().toString();
        LeaveFormFragment.emailValue = this.fragment.emailInput.getText().toString();
        LeaveFormFragment.phoneValue = this.fragment.mobileInput.getText().toString();
        LeaveFormFragment.designationValue = this.fragment.designationInput.getText().toString();

		this.fragment.sessionStore.saveSession();
		this.fragment.movingNote = "leave.pdf";
		this.fragment.signatureHelper = new LeavePdfCreator(this.fragment.context);
		this.fragment.signatureHelper.employeeName = LeaveFormFragment.employeeNameValue ;
		Log.e("name",LeaveFormFragment.employeeNameValue );
		this.fragment.signatureHelper.employeeId = LeaveFormFragment.employeeIdValue;
		this.fragment.signatureHelper.designation = LeaveFormFragment.designationValue;
		this.fragment.signatureHelper.leaveType = LeaveFormFragment.employeeNameText;
		this.fragment.signatureHelper.fromDate = LeaveFormFragment.leaveTypeText;
		this.fragment.signatureHelper.toDate = LeaveFormFragment.phoneText;
		this.fragment.signatureHelper.numberOfDays = LeaveFormFragment.emailText;
		this.fragment.signatureHelper.reason = LeaveFormFragment.reasonValue;

		try {
			// An IOException is only printed. The task still completes, and onPostExecute still
			// clears the fields.
			this.fragment.signatureHelper.generatePdf();
		}
		catch(IOException e) {
			e.printStackTrace();
		}

		// The result is ignored by onPostExecute.
		return null;
	}

	private void clearFields() {
		// Name, id, designation, email and phone are left filled for the next application. Only
		// the reason and the date fields are cleared.
		this.fragment.reasonInput.setText("");
		this.fragment.fromDateButton.setText("");
		this.fragment.toDateButton.setText("");
		this.fragment.noOfDaysButton.setText("");
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.buildReport();
	}

	@Override
	protected final void onPostExecute(Object result) {
		this.clearFields();
	}
}
