/*
 * Holds the helpers the Robolectric form tests share. They drive the UI the way a user would:
 * click a button, then run the main looper so the posted dialog or handler takes effect. They then
 * read back what the app produced: the last SMS, the latest alert, files on external storage and
 * started intents. registerSmsService has to run before an activity that sends SMS is created, and
 * startApp makes sure of that.
 */
package com.bellavel.leaveapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TimePicker;

import com.android.internal.telephony.ISms;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.Callable;

/** What the form tests share: the host's SMS service, the pickers, the signature, waiting. */
final class FormTestSupport {

    private FormTestSupport() {
    }

    /** The host's part of sending an SMS: Robolectric's SmsManager needs an "isms" service. */
    static void registerSmsService() {
        // Robolectric's SmsManager looks up this binder. Returning subscription 1 and a fresh
        // Binder lets sends go through, and ShadowSmsManager records each one.
        ShadowServiceManager.addBinderService("isms", ISms.class, new ISms.Default() {
            @Override
            public int getPreferredSmsSubscription() {
                return 1;
            }

            @Override
            public IBinder asBinder() {
                return new Binder();
            }
        });
    }

    static MainActivity startApp() {
        registerSmsService();
        return Robolectric.setupActivity(MainActivity.class);
    }

    static ShadowSmsManager.TextMultipartParams lastSms() {
        // Returns the same params object until another multipart send happens, which is why the
        // tests use assertSame to prove nothing was sent.
        return shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
    }

    static void idle() {
        // Runs every task queued on the main looper; dialogs, clicks and results the app posts
        // take effect only after this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button that opens a date picker, picks the day {@code days} from today, sets it. */
    static void pickDate(Button button, int days) {
        button.performClick();
        idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // days may be negative or zero. Calendar rolls over month and year ends, so 3 days after
        // 30 January is 2 February.
        day.add(Calendar.DAY_OF_MONTH, days);
        // updateDate takes a zero-based month, which Calendar.MONTH already is.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Clicks the button that opens the time picker, sets the 24-hour time and presses Set. */
    static void pickTime(Button button, int hour, int minute) {
        button.performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // R.id.time and R.id.timeupdate are the picker and the Set button of the app's own time
        // dialog; the hour runs from 0 to 23.
        TimePicker picker = (TimePicker) dialog.findViewById(R.id.time);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.findViewById(R.id.timeupdate).performClick();
        idle();
    }

    /** Presses a button of the latest alert dialog; the dialog delivers the press through the looper. */
    static void press(int which) {
        // which is an AlertDialog.BUTTON_ constant such as BUTTON_POSITIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    static String latestAlertTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert has been shown in this test.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
    }

    /**
     * Taps the form's signature image, draws a stroke on the Signature screen, saves, and hands
     * the result back to the activity that started it.
     */
    static void sign(Activity activity, View signatureImage) {
        signatureImage.performClick();
        // The form starts Signature for a result, and the recorded intent carries the file-name
        // extra that Signature saves under.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Signature signature = Robolectric.buildActivity(Signature.class, started.intent).setup().get();
        long now = SystemClock.uptimeMillis();
        // DOWN at (20, 20), then MOVE and UP, gives two line segments. Because the stroke starts
        // at (20, 20), the tests find a black pixel there.
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 150, 80, 0));
        signature.pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200, 40, 0));
        signature.findViewById(R.id.save).performClick();
        // Passes the result back with the original intent so its request code matches what the
        // form started.
        shadowOf(activity).receiveResult(started.intent, shadowOf(signature).getResultCode(),
                shadowOf(signature).getResultIntent());
        idle();
    }

    /** Waits for work that the submit hands to other threads, idling the main looper meanwhile. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Polls every 20 ms for up to 20 seconds. Idling between polls lets work posted back to
        // the main thread run; without it the condition could never turn true.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the submit did not finish");
            }
            Thread.sleep(20);
            idle();
        }
    }

    static File storageFile(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }

    /** Checks that the PDF holds each value and the signature image. */
    static void assertPdfHolds(String pdfName, String... values) throws Exception {
        PdfReader pdf = new PdfReader(storageFile(pdfName).getAbsolutePath());
        // Only page 1 is searched, by plain containment of each value in its extracted text.
        String text = new PdfTextExtractor(pdf).getTextFromPage(1);
        for (String value : values) {
            assertTrue(value, text.contains(value));
        }
        // An XObject dictionary on the page shows that an image, the signature, was placed.
        assertNotNull(pdf.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT));
    }

    /** Checks that an e-mail chooser was started for the address, the text and the PDF. */
    static void assertMailed(Activity activity, String address, String text, String pdfName) {
        // getNextStartedActivity consumes the intent, so a second call in the same test sees the
        // next one.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[]{address}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(text, mail.getStringExtra(Intent.EXTRA_TEXT));
        // The attachment is checked by comparing its URI path with the PDF file on external
        // storage.
        assertEquals(storageFile(pdfName).getAbsolutePath(), ((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
    }
}
