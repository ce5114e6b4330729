/*
 * Opens the end-date picker, but only once fromDateButton shows a start date; otherwise it shows
 * an alert instead. The picker starts at the current date and reports to the fragment's
 * toDateListener.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

final class EndDatePickerClickListener implements View.OnClickListener {
	final LeaveApplicationFragment form;


	EndDatePickerClickListener(LeaveApplicationFragment form) {
		this.form = form;
	}

			@Override
			public final void onClick(View view) {

				if (this.form.fromDateButton.getText().length() == 0) {
					new AlertDialog.Builder(this.form.context)
							.setTitle(
									"Choose from date first")
							.setPositiveButton("Ok", null)
							.show();
				} else {
					// currentMonth is passed unchanged, so it holds the 0-based month that
					// DatePickerDialog expects.
					new DatePickerDialog(this.form.context,
							this.form.toDateListener, LeaveApplicationFragment.currentYear,
							LeaveApplicationFragment.currentMonth, LeaveApplicationFragment.currentDay).show();
				}

			}

		}
