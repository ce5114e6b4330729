/*
 * Opens the start-date picker at the current date, first clearing the end date and the day count
 * so both must be chosen again for the new start.
 */
package com.bellavel.leaveapplication;

import android.app.DatePickerDialog;
import android.view.View;

final class StartDatePickerClickListener implements View.OnClickListener {
	
	final LeaveApplicationFragment form;

	StartDatePickerClickListener (LeaveApplicationFragment form) {
		this.form = form;
	}

			@Override
			public final void onClick(View view) {
				this.form.toDateButton.setText("");
				this.form.noOfDaysButton.setText("");
				new DatePickerDialog(this.form.context,
						this.form.fromDateListener, LeaveApplicationFragment.currentYear,
						LeaveApplicationFragment.currentMonth, LeaveApplicationFragment.currentDay).show();
			}

		}
