/*
 * Sends a text as an SMS to the given number through the device's default SmsManager.
 */
package com.bellavel.leaveapplication;

import android.content.Context;
import android.telephony.SmsManager;

/**
 * Sends a form's plain-text summary as an SMS to the mobile number given on the form. Runs on the
 * e-mail thread, so it shows nothing on screen.
 */
final class FormData {

    /**
     * The summary is longer than one SMS, so it goes out in as many parts as it needs.
     */
    final void sendSms(String mobile, String text, Context context) {
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage cuts the text at the SMS size limit; no sent or delivery intents are
        // passed, so the caller learns nothing of the outcome.
        smsManager.sendMultipartTextMessage(mobile, null, smsManager.divideMessage(text), null, null);
    }
}
