/*
 * Robolectric tests of the permission tab. ApplyPermission keeps its input views in static fields
 * reached through the class. onFocusChange, photoView and signatureBitmap belong to the instance
 * found under the pager tag for position 1. The tests cover prefill, the field checks, the date
 * and time pickers and the duration they give, and the comparison helpers. They also cover the
 * signature saved as photo1.png, and submit with its SMS, PDF, mail and clearing.
 */
package com.bellavel.leaveapplication;

import static com.bellavel.leaveapplication.FormTestSupport.idle;
import static com.bellavel.leaveapplication.FormTestSupport.lastSms;
import static com.bellavel.leaveapplication.FormTestSupport.latestAlertTitle;
import static com.bellavel.leaveapplication.FormTestSupport.pickDate;
import static com.bellavel.leaveapplication.FormTestSupport.storageFile;
import static com.bellavel.leaveapplication.FormTestSupport.pickTime;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;
import android.widget.TimePicker;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class PermissionFormTest {
    MainActivity activity;
    ApplyPermission form;

    private void start() {
        activity = FormTestSupport.startApp();
        form = (ApplyPermission) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":1");
    }

    private void fillValidForm() {
        // 09:15 to 11:45 tomorrow gives 150 minutes, shown as 2:30 Hrs. Choosing tomorrow keeps
        // the from time clear of the check against the current time.
        ApplyPermission.employeeNameInput.setText("R.Ram");
        ApplyPermission.employeeIdInput.setText("E1234");
        ApplyPermission.designationInput.setText("Software Engineer");
        ApplyPermission.reasonInput.setText("Bank visit");
        ApplyPermission.emailInput.setText("r.ram@mail.example");
        ApplyPermission.mobileInput.setText("9876543210");
        pickDate(ApplyPermission.dateButton, 1);
        pickTime(ApplyPermission.fromTimeButton, 9, 15);
        pickTime(ApplyPermission.toTimeButton, 11, 45);
    }

    @Test
    public void prefillsFromPrefsAndChecksFieldsAsTyped() {
        // A separate preferences file from the leave form's, and it also holds Designation.
        RuntimeEnvironment.getApplication().getSharedPreferences("Permission Application", Context.MODE_PRIVATE)
                .edit().putString("Employee Name", "R.Ram").putString("Designation", "Engineer")
                .putString("Phone", "9876543210").commit();
        start();
        assertEquals("R.Ram", ApplyPermission.employeeNameInput.getText().toString());
        assertEquals("Engineer", ApplyPermission.designationInput.getText().toString());
        assertEquals("9876543210", ApplyPermission.mobileInput.getText().toString());

        // R.Ram alone is valid, so the added space and digit are what fail.
        ApplyPermission.employeeNameInput.setText("R.Ram 2");
        assertEquals("Enter a valid employee name e.g. : R.Ram", ApplyPermission.employeeNameInput.getError().toString());
        // Here the hyphenated ID is refused as typed, where the leave form reports it only on
        // focus loss.
        ApplyPermission.employeeIdInput.setText("E-12");
        assertEquals("Enter a valid employee id", ApplyPermission.employeeIdInput.getError().toString());
        ApplyPermission.emailInput.setText("someone.with.a.long.name@a-long-company-name.example");
        assertEquals("Maximum of 50 characters are allowed", ApplyPermission.emailInput.getError().toString());

        ApplyPermission.employeeIdInput.setText("E1");
        // 17 digits against a maximum of 16.
        ApplyPermission.mobileInput.setText("98765432109876543");
        // 10 characters passes the 7-character minimum, so the message is the format one.
        ApplyPermission.emailInput.setText("r.ram@mail");
        // One focus change checks the ID, mobile and e-mail together.
        form.onFocusChange(ApplyPermission.employeeIdInput, false);
        assertEquals("Enter minimum of 3 characters", ApplyPermission.employeeIdInput.getError().toString());
        assertEquals("Maximum 16 digits are allowed", ApplyPermission.mobileInput.getError().toString());
        assertEquals("Enter a valid email e.g. : name@mail.example", ApplyPermission.emailInput.getError().toString());
    }

    @Test
    public void dateAndTimesGiveTheDuration() {
        start();
        ApplyPermission.fromTimeButton.performClick();
        assertEquals("Choose date first", latestAlertTitle());

        ApplyPermission.dateButton.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker opens on today's month and day; the year is not checked.
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.MONTH), picker.getDatePicker().getMonth());
        assertEquals(today.get(Calendar.DAY_OF_MONTH), picker.getDatePicker().getDayOfMonth());
        // Dismissed without setting, so the date stays empty for the refusal below.
        picker.dismiss();

        pickDate(ApplyPermission.dateButton, -1);
        assertTrue(latestAlertTitle().startsWith("Enter a valid"));
        assertEquals("", ApplyPermission.dateButton.getText().toString());

        pickDate(ApplyPermission.dateButton, 1);
        ApplyPermission.toTimeButton.performClick();
        assertEquals("Choose from time first", latestAlertTitle());

        pickTime(ApplyPermission.fromTimeButton, 9, 15);
        // Times show in 12-hour form with the hour padded to two digits and AM or PM.
        assertEquals("09:15 AM", ApplyPermission.fromTimeButton.getText().toString());
        pickTime(ApplyPermission.toTimeButton, 9, 15);
        // A to time equal to the from time is refused and left blank.
        assertEquals("Enter the valid time", latestAlertTitle());
        assertEquals("", ApplyPermission.toTimeButton.getText().toString());
        pickTime(ApplyPermission.toTimeButton, 11, 45);
        assertEquals("11:45 AM", ApplyPermission.toTimeButton.getText().toString());
        // 11:45 minus 09:15 is 150 minutes, or 2 hours 30.
        assertEquals("2:30 Hrs", ApplyPermission.durationInput.getText().toString());
    }

    @Test
    public void fromTimeBeforeNowIsRefusedToday() {
        start();
        pickDate(ApplyPermission.dateButton, 0);
        // Midnight today has already passed, so the from time is refused.
        pickTime(ApplyPermission.fromTimeButton, 0, 0);
        assertEquals("Enter the valid time", latestAlertTitle());
        assertEquals("", ApplyPermission.fromTimeButton.getText().toString());
    }

    @Test
    public void durationKeepsEveryMinuteAndReopenedToTimeKeepsPm() {
        start();
        pickDate(ApplyPermission.dateButton, 1);
        pickTime(ApplyPermission.fromTimeButton, 9, 0);
        pickTime(ApplyPermission.toTimeButton, 10, 5);
        // 65 minutes give 1:5, because minutes are not zero-padded.
        assertEquals("1:5 Hrs", ApplyPermission.durationInput.getText().toString());
        pickTime(ApplyPermission.toTimeButton, 10, 1);
        // A later to-time pick replaces the duration: 61 minutes give 1:1.
        assertEquals("1:1 Hrs", ApplyPermission.durationInput.getText().toString());

        pickTime(ApplyPermission.toTimeButton, 23, 40);
        assertEquals("11:40 PM", ApplyPermission.toTimeButton.getText().toString());
        ApplyPermission.toTimeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reopening the to-time dialog restores hour 23, not 11, from the PM text, and Set with no
        // change closes the dialog and recomputes.
        assertEquals(23, ((TimePicker) dialog.findViewById(R.id.time)).getHour());
        dialog.findViewById(R.id.timeupdate).performClick();
        assertFalse(dialog.isShowing());
        // 23:40 minus 09:00 is 880 minutes, or 14 hours 40; the hours are not limited to 12.
        assertEquals("14:40 Hrs", ApplyPermission.durationInput.getText().toString());
    }

    @Test
    public void timeComparisons() {
        // isTimeAfter takes H:mm with no padding and is strict, so equal times are not after.
        assertTrue(ApplyPermission.isTimeAfter("14:05", "9:30"));
        assertFalse(ApplyPermission.isTimeAfter("9:30", "9:30"));
        assertFalse(ApplyPermission.isTimeAfter("9:29", "9:30"));
        // isTimeNotBefore takes seconds too and counts equal times as not before.
        assertTrue(ApplyPermission.isTimeNotBefore("10:30:00", "10:30:00"));
        assertFalse(ApplyPermission.isTimeNotBefore("10:29:00", "10:30:00"));
        // isDateAfter takes year-month-day, is strict, and works across a year end.
        assertTrue(ApplyPermission.isDateAfter("2027-01-01", "2026-12-31"));
        assertFalse(ApplyPermission.isDateAfter("2026-12-31", "2026-12-31"));
    }

    @Test
    public void drawnSignatureIsSavedAndShown() {
        start();
        // The permission form's signature goes to photo1.png, the file PermissionModel puts in its
        // PDF.
        FormTestSupport.sign(activity, form.photoView);
        Bitmap saved = BitmapFactory.decodeFile(storageFile("photo1.png").getAbsolutePath());
        // Black where the stroke starts at (20, 20).
        assertEquals(0xFF000000, saved.getPixel(20, 20));
        assertTrue(((BitmapDrawable) form.photoView.getDrawable()).getBitmap().sameAs(saved));
        assertFalse(storageFile("photo2.png").exists());
    }

    @Test
    public void submitWithAFieldMissingOrWrongSendsNothing() {
        start();
        ApplyPermission.employeeNameInput.setText("R.Ram");
        form.getView().findViewById(R.id.psend).performClick();
        assertEquals("Enter all Mandatory fields", latestAlertTitle());

        fillValidForm();
        ApplyPermission.designationInput.setText("Engineer 2");
        Object smsBefore = lastSms();
        form.getView().findViewById(R.id.psend).performClick();
        // The submit-time message for a bad designation differs from the leave form's.
        assertEquals("Enter a valid letters", ApplyPermission.designationInput.getError().toString());
        // The same SMS params object, so no message went out.
        assertSame(smsBefore, lastSms());
        assertFalse(storageFile("Apply Permission.pdf").exists());
    }

    @Test
    public void submitSendsWritesAndMails() throws Exception {
        start();
        fillValidForm();
        FormTestSupport.sign(activity, form.photoView);
        form.getView().findViewById(R.id.psend).performClick();
        // Submit clears the duration, and waiting on it, the PDF and the started chooser covers
        // the work done on other threads.
        FormTestSupport.waitFor(() -> ApplyPermission.durationInput.length() == 0
                && storageFile("Apply Permission.pdf").length() > 0
                && Shadows.shadowOf(activity).peekNextStartedActivity() != null);

        SharedPreferences prefs = activity.getSharedPreferences("Permission Application", Context.MODE_PRIVATE);
        assertEquals("R.Ram", prefs.getString("Employee Name", null));
        // Submit saves the details, e-mail included, to this form's preferences.
        assertEquals("r.ram@mail.example", prefs.getString("Email", null));
        assertNotNull(prefs.getString("Sign", null));

        assertEquals("9876543210", lastSms().getDestinationAddress());
        String sms = String.join("", lastSms().getParts());
        assertTrue(sms.startsWith("Permission Application \n\nName : R.Ram\nEmployee ID : E1234\n"));
        // Times and duration go into the SMS exactly as the buttons show them.
        assertTrue(sms.contains("From Time : 09:15 AM\nTo Time : 11:45 AM\nDuration : 2:30 Hrs\n"));

        // These texts are what PermissionModel writes into its value cells, and the signature is
        // checked as an XObject.
        FormTestSupport.assertPdfHolds("Apply Permission.pdf", "Permission Application", "R.Ram", "E1234",
                "09:15 AM", "11:45 AM", "2:30 Hrs", "Bank visit");

        // The mail body equals the joined SMS text.
        FormTestSupport.assertMailed(activity, "r.ram@mail.example", sms, "Apply Permission.pdf");

        for (TextView field : new TextView[]{ApplyPermission.reasonInput, ApplyPermission.dateButton,
                ApplyPermission.fromTimeButton, ApplyPermission.toTimeButton}) {
            assertEquals("", field.getText().toString());
        }
        // Submit clears the reason, date and times but keeps the employee details.
        assertEquals("R.Ram", ApplyPermission.employeeNameInput.getText().toString());
    }

    @Test
    public void aPdfThatCannotBeWrittenIsToldAndTheFormKept() throws Exception {
        start();
        fillValidForm();
        // FileOutputStream cannot open a directory, so submit ends in an IOException and the alert
        // is shown.
        assertTrue(storageFile("Apply Permission.pdf").mkdirs());
        form.getView().findViewById(R.id.psend).performClick();
        FormTestSupport.waitFor(() -> "The PDF could not be written".equals(latestAlertTitle()));
        assertEquals("Bank visit", ApplyPermission.reasonInput.getText().toString());
        // The input survives, duration included, for a retry.
        assertEquals("2:30 Hrs", ApplyPermission.durationInput.getText().toString());
    }

    @Test
    public void clearEmptiesFormAndSignature() {
        start();
        fillValidForm();
        FormTestSupport.sign(activity, form.photoView);
        form.getView().findViewById(R.id.clear).performClick();
        for (TextView field : new TextView[]{ApplyPermission.employeeNameInput, ApplyPermission.employeeIdInput,
                ApplyPermission.designationInput, ApplyPermission.emailInput, ApplyPermission.mobileInput,
                ApplyPermission.reasonInput, ApplyPermission.dateButton, ApplyPermission.fromTimeButton,
                ApplyPermission.toTimeButton, ApplyPermission.durationInput}) {
            // Clear empties every field, the employee details too, unlike submit.
            assertEquals("", field.getText().toString());
        }
        // The view keeps a drawable whose bitmap is null.
        assertNull(((BitmapDrawable) form.photoView.getDrawable()).getBitmap());
        assertNull(form.signatureBitmap);
        // Clear deletes the saved signature file, so a later PDF gets an empty signature cell.
        assertFalse(storageFile("photo1.png").exists());
    }
}
