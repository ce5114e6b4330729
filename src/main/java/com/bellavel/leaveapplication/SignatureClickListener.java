package com.bellavel.leaveapplication;

import android.content.Intent;
import android.view.View;

import com.bellavel.leaveapplication.validation.Validator;

final class SignatureClickListener implements View.OnClickListener {
	
	final LeaveApplicationFragment form;

	SignatureClickListener (LeaveApplicationFragment form) {
		this.form = form;
	}
	
	@Override
	public final void onClick(View view){
		// Opens Signature with REQUEST_SIGNATURE. The extra's value is the file name that
		// LeavePdfCreator later reads from storage.
		Intent intent = new Intent(this.form.getActivity(),Signature.class);
		intent.putExtra(Validator.PHOTO_FILE_NAME, "photo2.png");
		this.form.startActivityForResult(intent,LeaveApplicationFragment.REQUEST_SIGNATURE);
	}
	

}
