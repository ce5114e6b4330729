package com.bellavel.leaveapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;

/**
 * Sends the report by SMS with formData.sendSms. If an email address was entered, it then opens a
 * chooser to send the report with the PDF attached.
 */
final class EmailSendThread extends Thread {
    final SubmitClickListener2 submitter;

    EmailSendThread(SubmitClickListener2 submitter) {
        super();
        this.submitter = submitter;
    }

    @Override
    public final void run() {
    	ApplyPermission.formData.sendSms(ApplyPermission.mobileInput.getText().toString(), ApplyPermission.reportText, submitter.permission.getActivity());
        Log.e("mobileno", "" + ApplyPermission.mobileInput.getText().toString());
        // Email is optional; with no address the PDF is still generated, but nothing is sent.
        if(ApplyPermission.emailText.length() <= 0) {
            return;
        }

        ApplyPermission.pdfFileName = "Apply Permission.pdf";
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{ApplyPermission.emailInput.getText().toString()});
        intent.putExtra("android.intent.extra.SUBJECT", "PDF Report");
        intent.putExtra("android.intent.extra.TEXT", ApplyPermission.reportText);
        // The attachment is read from the external storage root under the name held in pdfFileName.
        String pdfPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ApplyPermission.pdfFileName;
        intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(pdfPath)));
        submitter.permission.startActivity(Intent.createChooser(intent, "Sending email..."));
    }
}
