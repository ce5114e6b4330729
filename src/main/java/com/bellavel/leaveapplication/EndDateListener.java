/*
 * Handles the end date picked in the dialog. It stores the date in the static end-date fields of
 * LeaveApplicationFragment and checks it against the stored start date, year first, then month,
 * then day. If the end date falls before the start date, it shows an alert. Otherwise it shows the
 * date on toDateButton, builds the two text forms and opens the days dialog. The start fields it
 * reads are filled by StartDateListener, and the picker that reports here is opened by
 * EndDatePickerClickListener.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

/**
 * Holds the fragment only to reach its context, buttons, padTwoDigits and showDaysDialog; the
 * dates themselves live in static fields of LeaveApplicationFragment.
 */
final class EndDateListener implements DatePickerDialog.OnDateSetListener {
	final LeaveApplicationFragment form;
	
	EndDateListener(LeaveApplicationFragment form) {
		this.form = form;
	}

	@Override
	public final void onDateSet(DatePicker view,
			int year, int month, int day) {
		// Calls that arrive while the picker view is not on screen are ignored, so nothing is
		// stored or shown for them.
		if (view.isShown()) {
			// As in StartDateListener, endMonth is 1-based.
			LeaveApplicationFragment.endDay = day;
			LeaveApplicationFragment.endMonth = month + 1;
			LeaveApplicationFragment.endYear = year;
			// Calendar months are 0-based like the picker's, so the raw view values are passed
			// without the +1 used for endMonth; toCalendar is what the button text is formatted
			// from.
			LeaveApplicationFragment.toCalendar.set(view.getYear(), 
					view.getMonth(),view.getDayOfMonth());

			// Compares against the start date's startYear, startMonth and startDay, so it
			// relies on StartDateListener having accepted a date; EndDatePickerClickListener
			// enforces that. An end date equal to the start date is accepted.
			if (LeaveApplicationFragment.endYear < LeaveApplicationFragment.startYear) {
				// The end fields and toCalendar are set before this check, so after a rejection
				// they hold the rejected date while toDateButton and the two strings keep their
				// earlier values.
				new AlertDialog.Builder(this.form.context)
						.setTitle("Enter a valid year")
						.setPositiveButton("Ok", null).show();
			}

			else if (LeaveApplicationFragment.endYear == LeaveApplicationFragment.startYear) {

				if (LeaveApplicationFragment.endMonth < LeaveApplicationFragment.startMonth) {
					new AlertDialog.Builder(
							this.form.context)
							.setTitle("Enter a valid month")
							.setPositiveButton("Ok",
									null).show();

				}

				else if (LeaveApplicationFragment.endMonth == LeaveApplicationFragment.startMonth) {
					if (LeaveApplicationFragment.endDay < LeaveApplicationFragment.startDay) {
						new AlertDialog.Builder(
								this.form.context)
								.setTitle(
										"Enter a valid date")
								.setPositiveButton("Ok",
										null).show();
					} else {
						// The dd/MMM/yyyy pattern prints a two-digit day, the abbreviated month
						// name in the default locale and a four-digit year.
						this.form.toDateButton.setText(
				                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.toCalendar.getTime())
				            );
						// toDateString is day/month/year without padding, and toIsoDate is
						// year-month-day with padTwoDigits. The three accepting branches repeat
						// this and must stay in step.
						LeaveApplicationFragment.toDateString = String.valueOf(LeaveApplicationFragment.endDay)+"/"+ LeaveApplicationFragment.endMonth+"/"+LeaveApplicationFragment.endYear;
						LeaveApplicationFragment.toIsoDate = String.valueOf(LeaveApplicationFragment.endYear)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.endMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.endDay);
						
						// Called after both strings are set, so they already hold the new end date
						// when showDaysDialog runs.
						this.form.showDaysDialog();
					}
				} else {
					// A later month in the same year is accepted without comparing days, so a
					// start on day 31 and an end on day 1 of the next month pass.
					this.form.toDateButton.setText(new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.toCalendar.getTime()));
					// With day 5 and picker month 2, endMonth is 3 and toDateString becomes "5/3/"
					// followed by the year, with no padding.
					LeaveApplicationFragment.toDateString = String.valueOf(LeaveApplicationFragment.endDay)+"/"+ LeaveApplicationFragment.endMonth+"/"+LeaveApplicationFragment.endYear;
					LeaveApplicationFragment.toIsoDate = String.valueOf(LeaveApplicationFragment.endYear)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.endMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.endDay);	
					this.form.showDaysDialog();
				}

			} else {
				// A later year is accepted without looking at month or day.
				this.form.toDateButton.setText(
		                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.toCalendar.getTime())
		            );
				LeaveApplicationFragment.toDateString = String.valueOf(LeaveApplicationFragment.endDay)+"/"+ LeaveApplicationFragment.endMonth+"/"+LeaveApplicationFragment.endYear;
				LeaveApplicationFragment.toIsoDate = String.valueOf(LeaveApplicationFragment.endYear)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.endMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.endDay);
				this.form.showDaysDialog();

			}
		}
	}

}
