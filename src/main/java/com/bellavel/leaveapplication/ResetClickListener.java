/*
 * Returns the leave form to empty. It clears the text inputs, the date and days buttons, the
 * signature view, the stored signature bytes and the saved signature file. It then runs the
 * fragment's onStart again and records the reset in the shared preferences.
 */
package com.bellavel.leaveapplication;

import android.view.View;

import com.bellavel.leaveapplication.validation.Validator;

import java.io.File;

final class ResetClickListener implements View.OnClickListener {
		final LeaveApplicationFragment form;


	ResetClickListener(LeaveApplicationFragment form) {
		this.form = form;
	}

			@Override
			public final void onClick(View view) {
				this.form.employeeNameInput.setText("");
				this.form.employeeIdInput.setText("");
				this.form.designationInput.setText("");
                this.form.emailInput.setText("");
				this.form.mobileInput.setText("");
                this.form.signatureBytes = null;
				this.form.clearSignature();
				this.form.signatureView.setImageBitmap(null);
                this.form.fromDateButton.setText("");
				this.form.toDateButton.setText("");
				this.form.reasonInput.setText("");
				this.form.noOfDaysButton.setText("");
                try {
                    // photo2.png is the name LeavePdfCreator looks for, so once it is deleted the
                    // next PDF gets an empty signature cell.
                    File file = new File(this.form.storageDir,"photo2.png");
                    file.delete();
                } catch (Exception e) {
                    // a signature file that cannot be removed is left in place
                }
				this.form.onStart();
				// A new editor is taken from preferences; commit writes synchronously, so both
				// flags are stored before the click returns.
				this.form.prefsEditor = this.form.preferences.edit();
				this.form.prefsEditor.putBoolean(Validator.CLEAR_LABEL, true);
				this.form.prefsEditor.putBoolean("Status", this.form.statusFlag);
				this.form.prefsEditor.commit();
			}

		}
