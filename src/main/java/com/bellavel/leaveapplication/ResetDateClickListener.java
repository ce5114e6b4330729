/*
 * Restarts date entry: clears ApplyPermission's static from-time, to-time and duration fields,
 * then opens a date picker starting at its stored date whose choice goes to the fragment's
 * dateListener.
 */
package com.bellavel.leaveapplication;

import android.app.DatePickerDialog;
import android.view.View;

final class ResetDateClickListener implements View.OnClickListener {
    final ApplyPermission fragment;

    ResetDateClickListener(ApplyPermission permission) {
        fragment = permission;
    }

    @Override
    public void onClick(View view) {
        ApplyPermission.fromTimeButton.setText(null);
        ApplyPermission.toTimeButton.setText(null);
        ApplyPermission.durationInput.setText(null);
        new DatePickerDialog(fragment.getActivity(), fragment.dateListener, ApplyPermission.year, ApplyPermission.monthZeroBased, ApplyPermission.dayOfMonth).show();

    }
}
