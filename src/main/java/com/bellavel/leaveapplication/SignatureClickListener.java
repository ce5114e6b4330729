package com.bellavel.leaveapplication;

import android.content.Intent;
import android.view.View;

final class SignatureClickListener implements View.OnClickListener {
	
	final LeaveApplicationFragment form;

	SignatureClickListener (LeaveApplicationFragment form) {
		this.form = form;
	}
	
	@Override
	public final void onClick(View view){
		// Opens Signature with request code 1. The extra's value is the file name that
		// LeavePdfCreator later reads from storage.
		Intent intent = new Intent(this.form.getActivity(),Signature.class);
		intent.putExtra("photo1.png", "photo2.png");
		this.form.startActivityForResult(intent,1);
	}
	

}
