/*
 * Submits a permission request off the main thread: doInBackground runs sendPermission, which
 * reads ApplyPermission's static form widgets into its static value fields and copies them into a
 * new PermissionModel on the fragment before calling submit. Its result, null on success or the
 * exception text, is handed to onPostExecute on the main thread. There an alert is shown on
 * failure, otherwise clearFields empties the request fields.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Copies the form into a new PermissionModel and submits it off the main thread, then clears the
 * request fields, or, when the PDF could not be written, says so and keeps them.
 */
final class SubmitLeaveTask extends AsyncTask {
    /**
     * Supplies the context for the model and the activity for the alert, and holds the submitted
     * model.
     */
    final ApplyPermission fragment;

    SubmitLeaveTask(ApplyPermission permission) {
        fragment = permission;
    }

    /**
     * Returns null, or the IOException from submit as text, so that onPostExecute tells the user
     * and keeps the form.
     */
    private String sendPermission() {
        ApplyPermission.nameValue = ApplyPermission.employeeNameInput.getText().toString();
        ApplyPermission.employeeIdValue = ApplyPermission.employeeIdInput.getText().toString();
        ApplyPermission.designationValue = ApplyPermission.designationInput.getText().toString();
        ApplyPermission.dateValue = ApplyPermission.dateButton.getText().toString();
        ApplyPermission.fromTimeValue = ApplyPermission.fromTimeButton.getText().toString();
        ApplyPermission.toTimeValue = ApplyPermission.toTimeButton.getText().toString();
        ApplyPermission.durationValue = ApplyPermission.durationInput.getText().toString();
        ApplyPermission.reasonValue = ApplyPermission.reasonInput.getText().toString();
        // A fresh model per submission replaces whatever the fragment held from an earlier one.
        fragment.permissionModel = new PermissionModel(fragment.context);
        fragment.permissionModel.name = ApplyPermission.nameValue;
        fragment.permissionModel.employeeId = ApplyPermission.employeeIdValue;
        fragment.permissionModel.designation = ApplyPermission.designationValue;
        fragment.permissionModel.date = ApplyPermission.dateValue;
        fragment.permissionModel.fromTime = ApplyPermission.fromTimeValue;
        fragment.permissionModel.toTime = ApplyPermission.toTimeValue;
        fragment.permissionModel.duration = ApplyPermission.durationValue;
        fragment.permissionModel.reason = ApplyPermission.reasonValue;
        try {
            fragment.permissionModel.submit();


        } catch (IOException ex) {
            ex.printStackTrace();
            // Only whether this is non-null matters; onPostExecute never shows the text itself.
            return ex.toString();
        }
        return null;
    }

    /**
     * Name, employee id and designation are left filled, so a repeat request needs only the new
     * details.
     */
    private static void clearFields() {
        ApplyPermission.reasonInput.setText("");
        ApplyPermission.dateButton.setText("");
        ApplyPermission.fromTimeButton.setText("");
        ApplyPermission.toTimeButton.setText("");
        ApplyPermission.durationInput.setText("");
    }

    @Override
    protected Object doInBackground(Object... params) {

        return sendPermission();
    }

    @Override
    protected void onPostExecute(Object result) {
        if (result != null) {
            new AlertDialog.Builder(fragment.getActivity()).setTitle("The PDF could not be written")
                    .setPositiveButton("Ok", null).show();
            return;
        }
        clearFields();
    }
}
