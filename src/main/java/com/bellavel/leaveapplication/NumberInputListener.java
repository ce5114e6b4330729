/*
 * Handles the OK button of the holiday-count dialog. A digits-only entry becomes
 * LeaveApplicationFragment.holidayCount and triggers calculateLeaveDays, while an empty or
 * non-numeric entry clears the to-date and day-count buttons and shows an alert instead.
 */
package com.bellavel.leaveapplication;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

final class NumberInputListener implements DialogInterface.OnClickListener {
	final LeaveApplicationFragment fragment;
	private final View view;

	NumberInputListener(LeaveApplicationFragment fragment, View view) {
		super();
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The field is looked up in the dialog's own view and kept on the fragment as editInput.
		this.fragment.editInput = ((EditText) this.view.findViewById(R.id.edit));
		if( this.fragment.editInput.getText().length() != 0) {
			// Only digits are accepted, so signs, spaces and decimals are refused. Digits beyond
			// int range are more holidays than any range holds, and calculateLeaveDays refuses them.
			if(this.fragment.editInput.getText().toString().matches("[0-9]+$")) {
				try {
					LeaveApplicationFragment.holidayCount = Integer.parseInt(this.fragment.editInput.getText()
							.toString());
				} catch (NumberFormatException e) {
					LeaveApplicationFragment.holidayCount = Integer.MAX_VALUE;
				}
				this.fragment.calculateLeaveDays();
			} else {
				// Clearing both results keeps an earlier to-date and day count from standing
				// beside input that was refused.
				this.fragment.toDateButton.setText("");
				this.fragment.noOfDaysButton.setText("");
				new AlertDialog.Builder(this.fragment.context)
						.setTitle("The input should be number")
						.setPositiveButton("Ok", null)
						.show();
			}
		} else {
			this.fragment.toDateButton.setText("");
			this.fragment.noOfDaysButton.setText("");
			new AlertDialog.Builder(this.fragment.context)
					.setTitle("Invalid input")
			.setPositiveButton("Ok", null)
					.show();
		}
	}
}
