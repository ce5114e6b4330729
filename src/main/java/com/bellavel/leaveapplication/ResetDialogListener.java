/*
 * Dialog button handler that sets holidayCount to zero and then recalculates the leave days with
 * that count.
 */
package com.bellavel.leaveapplication;

import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	final LeaveApplicationFragment fragment;

	ResetDialogListener(LeaveApplicationFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		LeaveApplicationFragment.holidayCount = 0;
		this.fragment.calculateLeaveDays();
	}
}
