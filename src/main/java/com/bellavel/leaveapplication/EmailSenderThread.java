package com.bellavel.leaveapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Background thread that sends the summary by SMS with formData.sendSms. When an email address was
 * entered, it also opens a chooser to send the summary with the PDF attached.
 */
final class EmailSenderThread extends Thread {
	final SubmitClickListener listener;

	EmailSenderThread(SubmitClickListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		LeaveApplicationFragment.formData.sendSms(this.listener.fragment.mobileInput.getText().toString(), LeaveApplicationFragment.summaryText, this.listener.fragment.getActivity());
		// An empty emailValue from the last submit skips the e-mail entirely.
		if(LeaveApplicationFragment.emailValue.length() > 0) {
			this.listener.fragment.pdfFileName = "Leave Application.pdf";
			Intent emailIntent = new Intent("android.intent.action.SEND");
			emailIntent.setType("text/html");
			emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{this.listener.fragment.emailInput.getText().toString()});
			emailIntent.putExtra("android.intent.extra.SUBJECT", "PDF Report");
			emailIntent.putExtra("android.intent.extra.TEXT", LeaveApplicationFragment.summaryText);
			emailIntent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + this.listener.fragment.pdfFileName)));
			this.listener.fragment.startActivity(Intent.createChooser(emailIntent, "Sending email..."));
		}
	}

}
