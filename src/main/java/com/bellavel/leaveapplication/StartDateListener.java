/*
 * Handles the start date picked in the dialog. It stores the date in the static start-date fields
 * of LeaveApplicationFragment and rejects it with an alert if it lies before the current date.
 * Otherwise it shows the date on fromDateButton and builds its two text forms. When both date
 * buttons then have text, it opens the days dialog. EndDateListener later checks the end date
 * against the values stored here.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

final class StartDateListener implements 
DatePickerDialog.OnDateSetListener {
	
	final LeaveApplicationFragment form;
	
	
	StartDateListener(LeaveApplicationFragment form) {
		this.form = form;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {

		// Calls that arrive while the picker view is not on screen are ignored.
		if (view.isShown()) {
			// startMonth is 1-based. EndDateListener compares its end date with these.
			LeaveApplicationFragment.startDay = day;
			LeaveApplicationFragment.startMonth = month + 1;
			LeaveApplicationFragment.startYear = year;
			// Calendar takes a 0-based month, so the raw picker values are used here; fromCalendar
			// is what the button text is formatted from.
			LeaveApplicationFragment.fromCalendar.set(view.getYear(),
					view.getMonth(), view.getDayOfMonth());

			if (LeaveApplicationFragment.startYear < LeaveApplicationFragment.currentYear) {
				new AlertDialog.Builder(this.form.context)
						.setTitle("Enter the valid year")
						.setPositiveButton("Ok", null).show();
			}

			else if (LeaveApplicationFragment.startYear == LeaveApplicationFragment.currentYear) {
				// Uses the raw 0-based month, not the 1-based startMonth, to match currentMonth,
				// which the click listeners also pass to DatePickerDialog as its month argument.
				if (month < LeaveApplicationFragment.currentMonth) {
					new AlertDialog.Builder(
							this.form.context)
							.setTitle(
									"Enter the valid month")
							.setPositiveButton("Ok",
									null).show();
				}

				else if (month == LeaveApplicationFragment.currentMonth) {
					// In the current month, a start day equal to today is accepted; only earlier
					// days are refused.
					if (LeaveApplicationFragment.startDay < LeaveApplicationFragment.currentDay) {

						new AlertDialog.Builder(
								this.form.context)
								.setTitle(
										"Enter the valid date")
								.setPositiveButton(
										"Ok", null)
								.show();
					} else {
						this.form.fromDateButton.setText(
				                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.fromCalendar.getTime())
				            );
						LeaveApplicationFragment.fromIsoDate = String.valueOf(LeaveApplicationFragment.startYear)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.startMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.startDay);
						// With day 5 and picker month 2, startMonth is 3 and fromDateString
						// becomes "5/3/" followed by the year, with no padding.
						LeaveApplicationFragment.fromDateString = String.valueOf(LeaveApplicationFragment.startDay)+"/"+LeaveApplicationFragment.startMonth+"/"+LeaveApplicationFragment.startYear;
						
					}
				} else {
					this.form.fromDateButton.setText(
			                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.fromCalendar.getTime())
			            );
					LeaveApplicationFragment.fromIsoDate = String.valueOf(LeaveApplicationFragment.startYear)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.startMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.startDay);
					LeaveApplicationFragment.fromDateString = String.valueOf(LeaveApplicationFragment.startDay)+"/"+LeaveApplicationFragment.startMonth+"/"+LeaveApplicationFragment.startYear;
				}
			} else {
				// A year after the current one is accepted without looking at month or day.
				this.form.fromDateButton.setText(
		                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.fromCalendar.getTime())
		            );
				LeaveApplicationFragment.fromIsoDate = String.valueOf(LeaveApplicationFragment.startYear)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.startMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.startDay);
				LeaveApplicationFragment.fromDateString = String.valueOf(LeaveApplicationFragment.startDay)+"/"+LeaveApplicationFragment.startMonth+"/"+LeaveApplicationFragment.startYear;
			}
			// When the picker was opened through StartDatePickerClickListener, toDateButton was
			// cleared first, so this test fails and the days dialog waits for an end date.
			if (this.form.fromDateButton.getText().length() != 0
					&& this.form.toDateButton.getText().length() != 0) {

				this.form.showDaysDialog();
			}
		}
	
	
	
	}

}
