package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;

/**
 * Handles the end-date picker. It accepts a date on or after the chosen start date and then asks
 * for the day count through showDaysDialog.
 */
final class EndDateListener implements DatePickerDialog.OnDateSetListener {
	final LeaveApplicationFragment form;
	
	EndDateListener(LeaveApplicationFragment form) {
		this.form = form;
	}

	@Override
	public final void onDateSet(DatePicker view,
			int year, int month, int day) {
		if (view.isShown()) {
			// As in StartDateListener, selectedYear holds the day of month, selectedMonth the
			// 1-based month and selectedDay the year.
			LeaveApplicationFragment.selectedYear = day;
			LeaveApplicationFragment.selectedMonth = month + 1;
			LeaveApplicationFragment.selectedDay = year;
			LeaveApplicationFragment.toCalendar.set(view.getYear(), 
					view.getMonth(),view.getDayOfMonth());

			// Compares against the start date's toDay (year), toMonth and toYear (day), so it
			// relies on StartDateListener having accepted a date; EndDatePickerClickListener
			// enforces that. An end date equal to the start date is accepted.
			if (LeaveApplicationFragment.selectedDay < LeaveApplicationFragment.toDay) {
				new AlertDialog.Builder(this.form.context)
						.setTitle("Enter a valid year")
						.setPositiveButton("Ok", null).show();
			}

			else if (LeaveApplicationFragment.selectedDay == LeaveApplicationFragment.toDay) {

				// Both months are 1-based here, unlike the 0-based check in StartDateListener.
				if (LeaveApplicationFragment.selectedMonth < LeaveApplicationFragment.toMonth) {
					new AlertDialog.Builder(
							this.form.context)
							.setTitle("Enter a valid month")
							.setPositiveButton("Ok",
									null).show();

				}

				else if (LeaveApplicationFragment.selectedMonth == LeaveApplicationFragment.toMonth) {
					if (LeaveApplicationFragment.selectedYear < LeaveApplicationFragment.toYear) {
						new AlertDialog.Builder(
								this.form.context)
								.setTitle(
										"Enter a valid date")
								.setPositiveButton("Ok",
										null).show();
					} else {
						this.form.toDateButton.setText(
				                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.toCalendar.getTime())
				            );
						// toDateString is day/month/year without padding, and toDateText is
						// year-month-day with padTwoDigits. The three accepting branches repeat
						// this and must stay in step.
						LeaveApplicationFragment.toDateString = String.valueOf(LeaveApplicationFragment.selectedYear)+"/"+ LeaveApplicationFragment.selectedMonth+"/"+LeaveApplicationFragment.selectedDay;
						LeaveApplicationFragment.toDateText = String.valueOf(LeaveApplicationFragment.selectedDay)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.selectedMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.selectedYear);
						
						this.form.showDaysDialog();
					}
				} else {
					this.form.toDateButton.setText(new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.toCalendar.getTime()));
					LeaveApplicationFragment.toDateString = String.valueOf(LeaveApplicationFragment.selectedYear)+"/"+ LeaveApplicationFragment.selectedMonth+"/"+LeaveApplicationFragment.selectedDay;
					LeaveApplicationFragment.toDateText = String.valueOf(LeaveApplicationFragment.selectedDay)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.selectedMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.selectedYear);	
					this.form.showDaysDialog();
				}

			} else {
				this.form.toDateButton.setText(
		                new SimpleDateFormat("dd/MMM/yyyy").format(LeaveApplicationFragment.toCalendar.getTime())
		            );
				LeaveApplicationFragment.toDateString = String.valueOf(LeaveApplicationFragment.selectedYear)+"/"+ LeaveApplicationFragment.selectedMonth+"/"+LeaveApplicationFragment.selectedDay;
				LeaveApplicationFragment.toDateText = String.valueOf(LeaveApplicationFragment.selectedDay)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.selectedMonth)+"-"+this.form.padTwoDigits(LeaveApplicationFragment.selectedYear);
				this.form.showDaysDialog();

			}
		}
	}

}
