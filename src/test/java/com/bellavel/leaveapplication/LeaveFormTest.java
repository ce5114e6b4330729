/*
 * Robolectric tests of the leave tab. They cover prefill from saved preferences and the field
 * checks, both as typed and on focus loss. They check the day count from the date pickers less
 * holidays, and the signature round trip. They also check submit, which sends an SMS, stores a
 * database row, writes and mails the PDF and clears the dates. Each test starts the app afresh and
 * finds the fragment by the pager tag for position 0. The date strings, holiday count and
 * DATE_FORMAT are static on LeaveApplicationFragment, so a test that changes DATE_FORMAT's zone
 * puts it back.
 */
package com.bellavel.leaveapplication;

import static com.bellavel.leaveapplication.FormTestSupport.idle;
import static com.bellavel.leaveapplication.FormTestSupport.lastSms;
import static com.bellavel.leaveapplication.FormTestSupport.latestAlertTitle;
import static com.bellavel.leaveapplication.FormTestSupport.pickDate;
import static com.bellavel.leaveapplication.FormTestSupport.storageFile;
import static com.bellavel.leaveapplication.FormTestSupport.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.bellavel.leaveapplication.db.DatabaseHelper;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;


@RunWith(RobolectricTestRunner.class)
public class LeaveFormTest {
    MainActivity activity;
    LeaveApplicationFragment form;

    private void start() {
        activity = FormTestSupport.startApp();
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so this
        // finds the leave fragment without going through the pager.
        form = (LeaveApplicationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0");
    }

    private void fillValidForm() {
        form.employeeNameInput.setText("R.Ram");
        form.employeeIdInput.setText("E1234");
        form.designationInput.setText("Software Engineer");
        form.reasonInput.setText("Family function");
        form.emailInput.setText("r.ram@mail.example");
        form.mobileInput.setText("9876543210");
        // Tomorrow to three days ahead counts 3 days inclusive. Picking the to date raises the
        // holidays question, and the negative press answers it with none.
        pickDate(form.fromDateButton, 1);
        pickDate(form.toDateButton, 3);
        press(AlertDialog.BUTTON_NEGATIVE);
    }

    /**
     * The holidays dialog holds an EditText R.id.edit, and the positive button submits whatever
     * was typed, numeric or not.
     */
    private static void answerHolidays(String holidays) {
        ((EditText) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edit)).setText(holidays);
        press(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void prefillsFromPrefsAndChecksFieldsAsTyped() {
        // commit writes synchronously, so the values are in place before start builds the fragment
        // that reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("Leave Application", Context.MODE_PRIVATE)
                .edit().putString("Employee Name", "R.Ram").putString("Phone", "9876543210")
                .putString("Email", "r.ram@mail.example").commit();
        start();
        assertEquals("R.Ram", form.employeeNameInput.getText().toString());
        assertEquals("9876543210", form.mobileInput.getText().toString());
        assertEquals("r.ram@mail.example", form.emailInput.getText().toString());

        // Each setText fires the field's check, so the error appears without any focus change.
        form.employeeNameInput.setText(".Ram");
        assertEquals("Enter a valid employee name e.g. : R.Ram", form.employeeNameInput.getError().toString());
        form.designationInput.setText("Engineer 2");
        assertEquals("Enter a valid designation e.g. : Software Engineer", form.designationInput.getError().toString());
        // 32 characters against the 25 allowed; the e-mail below is 52 against 50.
        form.reasonInput.setText("a reason far longer than allowed");
        assertEquals("Maximum of 25 characters are allowed", form.reasonInput.getError().toString());
        form.emailInput.setText("someone.with.a.long.name@a-long-company-name.example");
        assertEquals("Maximum of 50 characters are allowed", form.emailInput.getError().toString());

        form.employeeIdInput.setText("E1");
        form.mobileInput.setText("98");
        form.emailInput.setText("a@b.io");
        // Losing focus on the employee ID runs the minimum-length checks on ID, mobile and e-mail
        // together: 2 characters against 3, 2 digits against 3, and 6 characters against 7.
        form.onFocusChange(form.employeeIdInput, false);
        assertEquals("Enter minimum of 3 characters", form.employeeIdInput.getError().toString());
        assertEquals("Enter minimum 3 digits", form.mobileInput.getError().toString());
        assertEquals("Enter minimum of 7 characters", form.emailInput.getError().toString());
        // E-12 meets the length minimum, so the hyphen is what this check refuses.
        form.employeeIdInput.setText("E-12");
        form.onFocusChange(form.employeeIdInput, false);
        assertEquals("Enter a valid employee id", form.employeeIdInput.getError().toString());
    }

    @Test
    public void datesGiveTheDayCountLessHolidays() {
        start();
        // Without a from date, the to-date button only raises an alert.
        form.toDateButton.performClick();
        assertEquals("Choose from date first", latestAlertTitle());

        pickDate(form.fromDateButton, 1);
        pickDate(form.toDateButton, 5);
        // Days 1 to 5 inclusive are 5 days, and 2 holidays leave 3.
        answerHolidays("2");
        assertEquals("3", form.noOfDaysButton.getText().toString());

        pickDate(form.toDateButton, 5);
        // Picking the to date again asks again, and declining gives the plain count of 5.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("5", form.noOfDaysButton.getText().toString());

        pickDate(form.toDateButton, 5);
        // 5 holidays in 5 days leave none, which is refused; the to date and the count are both
        // cleared, so the next pick starts over.
        answerHolidays("5");
        assertEquals("Enter the valid input", latestAlertTitle());
        assertEquals("", form.toDateButton.getText().toString());
        assertEquals("", form.noOfDaysButton.getText().toString());

        pickDate(form.toDateButton, 5);
        // Text that is not a number gets its own message and also clears the to date.
        answerHolidays("two");
        assertEquals("The input should be number", latestAlertTitle());
        assertEquals("", form.toDateButton.getText().toString());

        pickDate(form.toDateButton, 5);
        // Eleven digits exceed the int range, yet the expected message is the invalid-input one,
        // not the not-a-number one.
        answerHolidays("99999999999");
        assertEquals("Enter the valid input", latestAlertTitle());
        assertEquals("", form.noOfDaysButton.getText().toString());
    }

    @Test
    public void pastDatesAndAToDateBeforeTheFromDateAreRefused() {
        start();
        pickDate(form.fromDateButton, -1);
        assertTrue(latestAlertTitle().startsWith("Enter the valid"));
        assertEquals("", form.fromDateButton.getText().toString());

        pickDate(form.fromDateButton, 3);
        // A to date one day before the from date is refused and left blank.
        pickDate(form.toDateButton, 2);
        assertTrue(latestAlertTitle().startsWith("Enter a valid"));
        assertEquals("", form.toDateButton.getText().toString());
    }

    @Test
    public void leaveDaysCountBothEndsAcrossAMonthAndAClockChange() {
        start();
        // Setting the statics directly skips the pickers and the holidays dialog.
        LeaveApplicationFragment.fromDateString = "30/1/2027";
        LeaveApplicationFragment.toDateString = "2/2/2027";
        LeaveApplicationFragment.holidayCount = 0;
        form.calculateLeaveDays();
        // 30 and 31 January plus 1 and 2 February count both ends, giving 4; with 3 holidays, 1
        // remains.
        assertEquals("4", form.noOfDaysButton.getText().toString());
        LeaveApplicationFragment.holidayCount = 3;
        form.calculateLeaveDays();
        assertEquals("1", form.noOfDaysButton.getText().toString());

        // Where the clocks go forward on 14 March, that day has 23 hours.
        LeaveApplicationFragment.DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("America/New_York"));
        try {
            LeaveApplicationFragment.fromDateString = "13/3/2027";
            LeaveApplicationFragment.toDateString = "15/3/2027";
            LeaveApplicationFragment.holidayCount = 0;
            form.calculateLeaveDays();
            // 13, 14 and 15 March give 3 even though midnight to midnight across them is 47 hours,
            // one short of two full days.
            assertEquals("3", form.noOfDaysButton.getText().toString());
        } finally {
            // DATE_FORMAT is static, so its zone is restored whatever the assertions do.
            LeaveApplicationFragment.DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        }
    }

    @Test
    public void drawnSignatureIsSavedAndShown() {
        start();
        // The leave form's signature is saved as photo2.png, while photo1.png belongs to the
        // permission form and stays absent.
        FormTestSupport.sign(activity, form.signatureView);
        Bitmap saved = BitmapFactory.decodeFile(storageFile("photo2.png").getAbsolutePath());
        assertNotNull(saved);
        // The stroke starts at (20, 20), so that pixel holds the pen's black on the white pad.
        assertEquals(0xFF000000, saved.getPixel(20, 20));
        Bitmap shown = ((BitmapDrawable) form.signatureView.getDrawable()).getBitmap();
        // sameAs compares size, config and pixels, so the image view shows exactly what was saved.
        assertTrue(shown.sameAs(saved));
        assertFalse(storageFile("photo1.png").exists());
    }

    @Test
    public void submitWithAFieldMissingOrWrongSendsNothing() {
        start();
        form.employeeNameInput.setText("R.Ram");
        form.getView().findViewById(R.id.send).performClick();
        assertEquals("Enter all Mandatory fields", latestAlertTitle());

        fillValidForm();
        form.designationInput.setText("Engineer 2");
        // Kept to prove by identity that the failing submit sends no new SMS.
        Object smsBefore = lastSms();
        // Every required field is present but one is malformed: the error lands on that field,
        // nothing is sent and no PDF appears.
        form.getView().findViewById(R.id.send).performClick();
        assertEquals("Enter a valid designation e.g. : Software Engineer", form.designationInput.getError().toString());
        assertSame(smsBefore, lastSms());
        assertFalse(storageFile("Leave Application.pdf").exists());

        // An error from the earlier click goes once the field is right.
        form.designationInput.setText("Engineer");
        form.getView().findViewById(R.id.send).performClick();
        assertNull(form.designationInput.getError());
    }

    @Test
    public void submitSendsStoresWritesAndMails() throws Exception {
        start();
        fillValidForm();
        FormTestSupport.sign(activity, form.signatureView);
        form.getView().findViewById(R.id.send).performClick();
        // Submit hands work to other threads. The wait ends once the reason is cleared, the PDF
        // has content and an activity has been started.
        FormTestSupport.waitFor(() -> form.reasonInput.length() == 0 && storageFile("Leave Application.pdf").length() > 0
                && org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);

        SharedPreferences prefs = activity.getSharedPreferences("Leave Application", Context.MODE_PRIVATE);
        assertEquals("R.Ram", prefs.getString("Employee Name", null));
        assertEquals("9876543210", prefs.getString("Phone", null));
        // A signed submit keeps the signature in the preferences as a string under Sign.
        assertNotNull(prefs.getString("Sign", null));

        assertEquals("9876543210", lastSms().getDestinationAddress());
        String sms = String.join("", lastSms().getParts());
        // The SMS is a title line and a blank line, followed by label : value lines.
        assertTrue(sms.startsWith("Leave Application \n\nName : R.Ram\nEmployee ID : E1234\n"));
        assertTrue(sms.contains("No. of Days : 3\n"));

        DatabaseHelper helper = new DatabaseHelper(activity);
        try (Cursor row = helper.getReadableDatabase().rawQuery(
                "select name, noOfDays, reason, mobileno, signature from leaveDetails", null)) {
            // moveToLast takes the last row, the one this submit added.
            assertTrue(row.moveToLast());
            assertEquals("R.Ram", row.getString(0));
            assertEquals("3", row.getString(1));
            assertEquals("Family function", row.getString(2));
            assertEquals("9876543210", row.getString(3));
            // The blob must equal the bytes the fragment holds from the drawn signature.
            assertArrayEquals(form.signatureBytes, row.getBlob(4));
        }
        helper.close();

        FormTestSupport.assertPdfHolds("Leave Application.pdf", "Leave Application", "R.Ram", "Family function");

        // The mail body is the same text as the SMS, joined from its parts.
        FormTestSupport.assertMailed(activity, "r.ram@mail.example", sms, "Leave Application.pdf");

        assertEquals("", form.fromDateButton.getText().toString());
        assertEquals("", form.toDateButton.getText().toString());
        assertEquals("", form.noOfDaysButton.getText().toString());
        // Submit clears the dates and the count but keeps the employee details.
        assertEquals("R.Ram", form.employeeNameInput.getText().toString());
    }

    @Test
    public void aPdfThatCannotBeWrittenIsToldAndTheFormKept() throws Exception {
        start();
        fillValidForm();
        // A directory at the PDF's path makes opening it for writing fail, which drives the error
        // path.
        assertTrue(storageFile("Leave Application.pdf").mkdirs());
        form.getView().findViewById(R.id.send).performClick();
        FormTestSupport.waitFor(() -> "The PDF could not be written".equals(latestAlertTitle()));
        assertEquals("Family function", form.reasonInput.getText().toString());
        // After the failure the form keeps its input, so the user can retry without retyping.
        assertEquals("3", form.noOfDaysButton.getText().toString());
    }

    @Test
    public void resetClearsFormAndSignature() throws Exception {
        start();
        fillValidForm();
        FormTestSupport.sign(activity, form.signatureView);
        form.getView().findViewById(R.id.clear).performClick();
        for (EditText input : new EditText[]{form.employeeNameInput, form.employeeIdInput, form.designationInput,
                form.reasonInput, form.emailInput, form.mobileInput}) {
            assertEquals("", input.getText().toString());
        }
        assertEquals("", form.fromDateButton.getText().toString());
        assertEquals("", form.noOfDaysButton.getText().toString());
        // The image view keeps a BitmapDrawable whose bitmap is null, rather than losing its
        // drawable.
        assertNull(((BitmapDrawable) form.signatureView.getDrawable()).getBitmap());
        assertNull(form.signatureBytes);
        assertFalse(storageFile("photo2.png").exists());
        // Reset leaves Clear true in the preferences; MainActivityTest shows that onCreate sets it
        // back to false.
        assertTrue(activity.getSharedPreferences("Leave Application", Context.MODE_PRIVATE).getBoolean("Clear", false));

        // The next submit stores no signature from before the reset.
        form.employeeNameInput.setText("R.Ram");
        form.mobileInput.setText("9876543210");
        pickDate(form.fromDateButton, 1);
        // A one-day leave, tomorrow to tomorrow, with no holidays.
        pickDate(form.toDateButton, 1);
        press(AlertDialog.BUTTON_NEGATIVE);
        form.getView().findViewById(R.id.send).performClick();
        // The wait uses the cleared count as the sign that the submit has run.
        FormTestSupport.waitFor(() -> form.noOfDaysButton.length() == 0);
        assertNull(activity.getSharedPreferences("Leave Application", Context.MODE_PRIVATE).getString("Sign", null));
    }
}
