/*
 * Builds and runs a leave-application form as a support Fragment. onCreateView inflates the
 * layout, registers the fragment as TextWatcher and focus listener on six text inputs, and fills
 * the leave-type spinner from a fixed list. While the "Status" preference in "Leave Application"
 * is false, it also copies the saved employee details and Base64 signature into the form. Clicks
 * on the signature, date, clear and send controls go to separate listener classes that receive
 * this fragment. Most form values live in static fields shared by every instance. onFocusChange
 * re-validates every input, while onTextChanged checks mainly the input being edited.
 * calculateLeaveDays turns the two date strings into an inclusive day count minus holidays.
 */
package com.bellavel.leaveapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.bellavel.leaveapplication.db.LeaveStore;
import com.bellavel.leaveapplication.validation.Validator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class LeaveApplicationFragment extends Fragment implements TextWatcher, View.OnFocusChangeListener {

    /**
     * The signature image is read under this name from the external storage root by both
     * onActivityResult and onResume.
     */
    private static final String PHOTO_FILE_NAME = "photo2.png";
    /**
     * These static fields are shared by every instance of the fragment and outlive any one view.
     * The validation methods overwrite the copies of the input texts on each call.
     */
    static String leaveTypeValue;
    static String pdfFileName;
    static String employeeIdValue;
    static String fromDateValue;
    static String toDateValue;
    static String noOfDaysValue;
    static String reasonValue;
    static String emailValue;
    static String phoneValue;
    /**
     * This static field is assigned through "this" in onCreateView, so each new view replaces the
     * single FormData that all instances see.
     */
    static FormData formData;
    static String summaryText;
    /**
     * These are filled from today's date in onCreateView. currentMonth is zero-based, as
     * Calendar.MONTH gives it, and displayMonth adds one, so the third month gives 2 and 3.
     */
    static int currentYear;
    static int currentMonth;
    static int currentDay;
    static int startDay;
    static int startMonth;
    static int startYear;
    static int endDay;
    static int endMonth;
    static int endYear;
    static String fromIsoDate;
    static String toIsoDate;
    /**
     * calculateLeaveDays parses both strings with DATE_FORMAT, so they must read as a two-digit
     * day, a two-digit month and a year, separated by slashes.
     */
    static String fromDateString;
    static String toDateString;
    /**
     * calculateLeaveDays subtracts this many days from the inclusive count. Zero or a negative
     * value subtracts nothing.
     */
    static int holidayCount;
    static int displayMonth;
    static String designationValue;
    static String todayDate;
    static String employeeNameValue;
    public static String sharedLabel;
    /**
     * onActivityResult acts only on this request code and ignores results for any other.
     */
    public static final int REQUEST_SIGNATURE = 1;
    /**
     * A single formatter is shared by all instances and uses the default locale and time zone.
     * SimpleDateFormat keeps mutable state while parsing, so use it from one thread at a time.
     */
    static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * These hold the dates most recently parsed by calculateLeaveDays. When parsing fails they
     * keep their earlier values.
     */
    private static Date startDate = null;
    private static Date endDate = null;
    static Calendar fromCalendar = Calendar.getInstance();
    static Calendar toCalendar = Calendar.getInstance();
    EditText emailInput;
    EditText editInput;
    EditText mobileInput;
    private Button sendButton;
    private Button clearButton;
    LeavePdfCreator pdfCreator;
    Context context;
    boolean signatureDrawn;
    boolean statusFlag;
    Bitmap signatureBitmap;
    ImageView signatureView;
    LeaveStore leaveStore;
    private ArrayList leaveTypes;
    SharedPreferences preferences;
    boolean nameValid;
    boolean designationValid;
    String phoneError;
    boolean reasonValid;
    boolean emailValid;
    boolean idValid;
    String movingValue;
    public String movingNote;
    DatePicker datePicker;
    Intent intent;
    byte[] signatureBytes;
    String signatureData;
    SharedPreferences.Editor prefsEditor;
    String signatureValue;
    EditText employeeNameInput;
    EditText employeeIdInput;
    EditText designationInput;
    Spinner leaveTypeSpinner;
    Button fromDateButton;
    Button toDateButton;
    Button noOfDaysButton;
    EditText reasonInput;
    /**
     * Both storageDir and photoDir point at the external storage root, resolved when each fragment
     * instance is created.
     */
    final File storageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
    protected int signatureWidth = 300;
    protected int signatureHeight = 300;
    protected int minWidth = 1;
    protected int minHeight = 1;
    private final File photoDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/");
    /**
     * Each listener is built once per fragment instance and keeps a reference back to this
     * fragment.
     */
    DatePickerDialog.OnDateSetListener fromDateListener = new StartDateListener(this);
    DatePickerDialog.OnDateSetListener toDateListener = new EndDateListener(this);

    /**
     * Asks the user for the number of days. The Ok button goes to NumberInputListener, which
     * receives the inflated layout so it can read the typed value; Cancel goes to
     * ResetDialogListener. Because setCancelable(false) blocks back press and outside taps, the
     * dialog closes only through one of its two buttons. context must already be set, which
     * onCreateView does.
     */
    final void showDaysDialog() {
        final View dialogLayout = View.inflate(this.context, R.layout.edit_dialog, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle("Enter No. of Days if there any holidays, in between !");
        builder.setView(dialogLayout);
        builder.setPositiveButton("Ok", new NumberInputListener(this, dialogLayout));
        builder.setNegativeButton("Cancel", new ResetDialogListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Encodes losslessly as PNG, so the quality of 100 has no effect. Base64.DEFAULT wraps lines;
     * showSignature decodes with the same flag.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        String base64Text = Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT);
        // The full encoded text is written to the debug log on each call.
        Log.d("Image Log:", base64Text);
        return base64Text;
    }

    /**
     * Pads a day or month to two digits: 7 gives "07", and 10 gives "10". Values above 9 are
     * returned unchanged at any length, so 123 stays "123".
     */
    static String padTwoDigits(int i) {
        return i > 9 ? i + "" : "0" + i;
    }

    /**
     * Reverses bitmapToBase64. It decodes the text with the same DEFAULT flag, turns the bytes
     * into a bitmap and shows it in signatureView. Text that is not valid Base64 makes
     * Base64.decode throw IllegalArgumentException. Bytes that are not an image make BitmapFactory
     * return null, which clears the view. signatureView must already be found, which is why
     * onCreateView looks it up before the prefill.
     */
    private void showSignature(String sign) {
        Log.e("sign092", sign);
        byte[] encodeByte = Base64.decode(sign, Base64.DEFAULT);
        signatureBitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        signatureView.setImageBitmap(signatureBitmap);
    }

    /**
     * Clears the error of each input that a submit click checks, so errors from an earlier click go.
     */
    static void clearValidationErrors(LeaveApplicationFragment fragment) {
        // Each of the six inputs must be non-null, so call this only after onCreateView has found
        // the views; a null entry throws NullPointerException.
        for (EditText input : new EditText[]{fragment.employeeNameInput, fragment.employeeIdInput,
                fragment.designationInput, fragment.reasonInput, fragment.emailInput, fragment.mobileInput}) {
            input.setError(null);
        }
    }

    /**
     * The reset's step that drops the signature the fragment holds.
     */
    final void clearSignature() {
        // Only the field is cleared here. signatureView keeps the image it shows, and
        // signatureBytes keeps its value.
        signatureBitmap = null;
    }

    // Inclusive day count between the two dates, minus the holidays entered by the user.
    public final void calculateLeaveDays() {
        // A parse failure is only printed, and the method continues with whatever startDate and
        // endDate held before.
        try {
            startDate = DATE_FORMAT.parse(fromDateString);
            endDate = DATE_FORMAT.parse(toDateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 86400000 ms is one day (24*60*60*1000), so the 1st to the 4th gives 3. Rounding keeps a
        // day that a clock change made 23 or 25 hours long.
        int noOfDays = (int) Math.round((endDate.getTime() - startDate.getTime()) / 86400000d);
        System.out.println(noOfDays);
        // Adding one makes the count inclusive, so the 1st to the 4th counts 4 days and equal
        // dates count 1.
        noOfDays = noOfDays + 1;
        // With holidays entered, at least one leave day must remain. For example, 5 days with 2
        // holidays shows 3. With 5 or more holidays, the method blanks the to-date and day count
        // and shows an error dialog instead.
        if (holidayCount > 0) {
            if (holidayCount < noOfDays) {
                int finalLeaves = noOfDays - holidayCount;
                noOfDaysButton.setText(finalLeaves + "");
                return;
            }
            toDateButton.setText("");
            noOfDaysButton.setText("");
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle("Enter the valid input").setPositiveButton("Ok", null).show();
            return;
        }
        // No holidays means the raw inclusive count is shown. An end date before the start gives
        // zero or less; the 4th to the 1st shows -2.
        noOfDaysButton.setText(noOfDays + "");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i1, int i2, int i3) {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The signature is reloaded only when the request code is REQUEST_SIGNATURE, the result is
        // RESULT_OK and the "status" extra equals "done" in any letter case. Every other result
        // leaves the current image in place.
        switch (requestCode) {
            case REQUEST_SIGNATURE:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e("sign2", "sign2");
                    // The returning activity must supply extras that include a "status" string;
                    // this line dereferences both.
                    String status = intent.getExtras().getString("status");
                    if (status.equalsIgnoreCase("done")) {
                        Toast.makeText(getActivity(), "Signature capture successful!", Toast.LENGTH_SHORT)
                             .show();
                        // decodeFile returns null when photo2.png is missing or cannot be decoded,
                        // and showing null clears the image.
                        signatureBitmap = BitmapFactory.decodeFile(new File(storageDir, PHOTO_FILE_NAME).getAbsolutePath());
                        signatureView.setImageBitmap(signatureBitmap);
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        if (signatureBitmap != null) {
                            bitmapToBase64(signatureBitmap);
                            // signatureBytes receives the PNG bytes only when decoding succeeded;
                            // otherwise it keeps its earlier value.
                            signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            signatureBytes = outputStream.toByteArray();
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("Oncreate", "Leave");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.apply_leave, container, false);
        // Assigns the static field through "this", replacing the FormData that every instance
        // shares.
        this.formData = new FormData();
        this.designationInput = (EditText) view.findViewById(R.id.designation);
        // Registering the fragment as both TextWatcher and focus listener is what drives
        // onTextChanged and onFocusChange for this input. editInput receives neither listener.
        this.designationInput.addTextChangedListener(this);
        this.designationInput.setOnFocusChangeListener(this);
        this.employeeNameInput = (EditText) view.findViewById(R.id.name);
        this.employeeNameInput.addTextChangedListener(this);
        this.employeeNameInput.setOnFocusChangeListener(this);
        this.employeeIdInput = (EditText) view.findViewById(R.id.id);
        this.employeeIdInput.addTextChangedListener(this);
        this.employeeIdInput.setOnFocusChangeListener(this);
        this.leaveTypeSpinner = (Spinner) view.findViewById(R.id.leave_type);
        this.fromDateButton = (Button) view.findViewById(R.id.from_date);
        this.toDateButton = (Button) view.findViewById(R.id.to_date);
        this.noOfDaysButton = (Button) view.findViewById(R.id.no_of_days);
        // Not focusable, so focus navigation skips it. Its text is set by calculateLeaveDays.
        this.noOfDaysButton.setFocusable(false);
        this.reasonInput = (EditText) view.findViewById(R.id.reason);
        this.reasonInput.addTextChangedListener(this);
        this.reasonInput.setOnFocusChangeListener(this);
        this.emailInput = (EditText) view.findViewById(R.id.email);
        this.emailInput.addTextChangedListener(this);
        this.emailInput.setOnFocusChangeListener(this);
        this.mobileInput = (EditText) view.findViewById(R.id.mobile_no);
        this.mobileInput.addTextChangedListener(this);
        this.mobileInput.setOnFocusChangeListener(this);
        this.editInput = (EditText) view.findViewById(R.id.edit);
        this.sendButton = (Button) view.findViewById(R.id.send);
        this.clearButton = (Button) view.findViewById(R.id.clear);
        this.signatureView = (ImageView) view.findViewById(R.id.image1);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        displayMonth = currentMonth + 1;
        Log.e("FromDate", this.fromDateButton.getText().toString());
        Log.e("ToDate", this.toDateButton.getText().toString());
        // If either date button has no text, the day count is blanked so no stale count shows
        // beside a missing date.
        if (this.fromDateButton.length() <= 0 || this.toDateButton.length() <= 0) {
            this.noOfDaysButton.setText(null);
        }
        // The spinner shows these entries in this order, so spinner position i is
        // leaveTypes.get(i).
        this.leaveTypes = new ArrayList();
        this.leaveTypes.add("Casual Leave");
        this.leaveTypes.add("Compassionate Leave");
        this.leaveTypes.add("Comp Off");
        this.leaveTypes.add("Earned Leave");
        this.leaveTypes.add("Marriage Leave");
        this.leaveTypes.add("Medical Leave");
        this.leaveTypes.add("Out of Office");
        this.leaveTypes.add("Paid Leave");
        // context must be set before LeaveStore, the adapter and any dialog use it. getActivity()
        // returns the attached activity while onCreateView runs.
        this.context = this.getActivity();
        this.leaveStore = new LeaveStore(this.context);
        ArrayAdapter adapter = new ArrayAdapter(this.context, R.layout.spinner_text, this.leaveTypes);
        this.leaveTypeSpinner.setAdapter(adapter);
        Log.e("Type", this.leaveTypeSpinner.getSelectedItem().toString());
        // The preferences file "Leave Application" holds the keys Status, Employee Name, Employee
        // Id, Designation, Phone, Email and Sign. Each missing string key reads as an empty
        // string.
        this.preferences = this.getActivity().getSharedPreferences("Leave Application", Context.MODE_PRIVATE);
        statusFlag = preferences.getBoolean("Status", false);
        // While Status is false, the saved details and the Base64 signature are copied into the
        // form, and then Status is set to true so later views skip this prefill.
        if (statusFlag) {
            Log.e("Status", "true");
        } else {
            Log.e("Status", "false");
            Log.e("Employee", "EN " + preferences.getString("Employee Name", ""));
            this.employeeNameInput.setText(preferences.getString("Employee Name", ""));
            this.employeeIdInput.setText(preferences.getString("Employee Id", ""));
            this.designationInput.setText(preferences.getString("Designation", ""));
            this.mobileInput.setText(preferences.getString("Phone", ""));
            this.emailInput.setText(preferences.getString("Email", ""));
            String sign = preferences.getString("Sign", "");
            Log.e("sign09", sign);
            showSignature(sign);
            // commit() writes the change before returning, unlike apply().
            SharedPreferences.Editor editor = this.getActivity().getSharedPreferences("Leave Application", Context.MODE_PRIVATE).edit();
            editor.putBoolean("Status", true);
            editor.commit();
        }
        // Each click handler receives this fragment, so it can reach the fragment's views, fields
        // and methods.
        this.signatureView.setOnClickListener(new SignatureClickListener(this));
        this.clearButton.setOnClickListener(new ResetClickListener(this));
        this.fromDateButton.setOnClickListener(new StartDatePickerClickListener(this));
        this.toDateButton.setOnClickListener(new EndDatePickerClickListener(this));
        this.sendButton.setOnClickListener(new SubmitClickListener(this));
        return view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Runs when any of the six inputs gains or loses focus, and re-checks every field rather
        // than only the one that changed. The current texts are first copied into the static
        // fields.
        employeeNameValue = employeeNameInput.getText().toString();
        employeeIdValue = employeeIdInput.getText().toString();
        reasonValue = reasonInput.getText().toString();
        emailValue = emailInput.getText().toString();
        phoneValue = mobileInput.getText().toString();
        designationValue = designationInput.getText().toString();
        // The flags start false on each call, and a field left empty keeps its flag false.
        nameValid = false;
        designationValid = false;
        reasonValid = false;
        emailValid = false;
        idValid = false;
        // A name must be 3 to 25 characters long and pass Validator.isValidName. An empty name
        // shows no error here.
        if (Validator.isNotEmpty(employeeNameValue)) {
            if (!Validator.hasMinLength(employeeNameValue, 3)) {
                employeeNameInput.setError("Enter minimum of 3 characters");
            } else if (!Validator.hasMaxLength(employeeNameValue, 25)) {
                employeeNameInput.setError("Maximum of 25 characters are allowed");
            } else if (!Validator.isValidName(employeeNameValue)) {
                employeeNameInput.setError("Enter a valid employee name e.g. : R.Ram");
            } else {
                employeeNameInput.setError(null);
            }
        } else {
            employeeNameInput.setError(null);
        }
        // The message returned by Validator.validateMobile is shown as it is. The phone input has
        // no valid flag of its own.
        if (Validator.isNotEmpty(phoneValue)) {
            phoneError = Validator.validateMobile(phoneValue);
            mobileInput.setError(phoneError);
        } else {
            mobileInput.setError(null);
        }
        if (Validator.isNotEmpty(employeeIdValue)) {
            // Length is checked before characters, so a two-character id with symbols reports the
            // minimum length, not the character rule.
            if (!Validator.hasMinLength(employeeIdValue, 3) || !Validator.hasMaxLength(employeeIdValue, 25)) {
                if (!Validator.hasMinLength(employeeIdValue, 3)) {
                    idValid = false;
                    employeeIdInput.setError("Enter minimum of 3 characters");
                } else if (!Validator.hasMaxLength(employeeIdValue, 25)) {
                    idValid = false;
                    employeeIdInput.setError("Maximum of 25 characters are allowed");
                }
            } else if (!Validator.isAlphanumeric(employeeIdValue)) {
                idValid = false;
                employeeIdInput.setError("Enter a valid employee id");
            } else {
                idValid = true;
                employeeIdInput.setError(null);
            }
        } else {
            employeeIdInput.setError(null);
        }
        // Reason has only an upper limit of 25 characters, so any non-empty shorter text passes.
        if (Validator.isNotEmpty(reasonValue)) {
            if (!Validator.hasMaxLength(reasonValue, 25)) {
                if (!Validator.hasMaxLength(reasonValue, 25)) {
                    reasonValid = false;
                    reasonInput.setError("Maximum of 25 characters are allowed");
                }
            } else {
                reasonValid = true;
                reasonInput.setError(null);
            }
        } else {
            reasonInput.setError(null);
        }
        if (Validator.isNotEmpty(designationValue)) {
            // Designation follows the same order as the id check, 3 to 25 characters first and
            // then Validator.isLettersOnly.
            if (!Validator.hasMinLength(designationValue, 3) || !Validator.hasMaxLength(designationValue, 25)) {
                if (!Validator.hasMinLength(designationValue, 3)) {
                    designationValid = false;
                    designationInput.setError("Enter minimum of 3 characters");
                } else if (!Validator.hasMaxLength(designationValue, 25)) {
                    designationValid = false;
                    designationInput.setError("Maximum of 25 characters are allowed");
                }
            } else if (!Validator.isLettersOnly(designationValue)) {
                designationValid = false;
                designationInput.setError("Enter a valid designation e.g. : Software Engineer");
            } else {
                designationValid = true;
                designationInput.setError(null);
            }
        } else {
            designationInput.setError(null);
        }
        // Each error branch returns early, so only an empty email or one that passes every check
        // reaches the final setError(null).
        if (Validator.isNotEmpty(emailValue)) {
            if (!Validator.hasMinLength(emailValue, 7) || !Validator.hasMaxLength(emailValue, 50)) {
                if (!Validator.hasMinLength(emailValue, 50)) {
                    emailValid = false;
                    emailInput.setError("Enter minimum of 7 characters");
                    return;
                }
                if (!Validator.hasMaxLength(emailValue, 50)) {
                    emailValid = false;
                    emailInput.setError("Maximum of 50 characters are allowed");
                }
                return;
            }
            if (!Validator.isValidEmail(emailValue)) {
                emailValid = false;
                emailInput.setError("Enter a valid email e.g. : user@mail.example");
                return;
            }
            emailValid = true;
        }
        emailInput.setError(null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Preferences are read again on every resume, since the prefill in onCreateView may have
        // changed Status.
        preferences = this.getActivity().getSharedPreferences("Leave Application", Context.MODE_PRIVATE);
        statusFlag = preferences.getBoolean("Status", false);
        Log.e("onResume", "Leave");
        // With Status true, photo2.png in the external storage root takes priority. Without that
        // file, the saved "Sign" value is shown, unless the flag stored under
        // Validator.CLEAR_LABEL is true.
        if (statusFlag) {
            File file = new File(storageDir, PHOTO_FILE_NAME);
            if (file.exists()) {
                signatureBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                this.signatureView.setImageBitmap(signatureBitmap);
                if (signatureBitmap != null) {
                    bitmapToBase64(signatureBitmap);
                }
            } else if (!preferences.getBoolean(Validator.CLEAR_LABEL, false)) {
                String str = preferences.getString("Sign", "");
                Log.e("sign09", str);
                if (movingValue != null) {
                    Log.e("MovingVal", movingValue);
                }
                if (movingValue != "1") {
                    this.showSignature(str);
                }
            }
        } else {
            // While Status is still false, the saved details are copied back into the inputs as
            // onCreateView does, but Status is not changed here.
            Log.e("Employee", "EN " + preferences.getString("Employee Name", ""));
            this.employeeNameInput.setText(preferences.getString("Employee Name", ""));
            this.employeeIdInput.setText(preferences.getString("Employee Id", ""));
            this.designationInput.setText(preferences.getString("Designation", ""));
            this.mobileInput.setText(preferences.getString("Phone", ""));
            this.emailInput.setText(preferences.getString("Email", ""));
            String str = preferences.getString("Sign", "");
            Log.e("sign09", str);
            if (movingValue != null) {
                Log.e("MovingVal", movingValue);
            }
            if (movingValue != "1") {
                this.showSignature(str);
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence cs, int i1, int i2, int i3) {
        // Called on each change in any of the six inputs. The phone input is neither re-read nor
        // checked here, only on focus change.
        employeeNameValue = employeeNameInput.getText().toString();
        employeeIdValue = employeeIdInput.getText().toString();
        reasonValue = reasonInput.getText().toString();
        emailValue = emailInput.getText().toString();
        designationValue = designationInput.getText().toString();
        nameValid = false;
        designationValid = false;
        reasonValid = false;
        idValid = false;
        emailValid = false;
        // Because one listener serves every input, comparing the hash code of each input's text
        // with that of cs decides which field's rules run.
        if (employeeNameInput.getText().hashCode() == cs.hashCode()) {
            if (Validator.isNotEmpty(employeeNameValue)) {
                // While typing, only the 25-character cap and the format are checked. The
                // 3-character minimum waits for onFocusChange, so a short partial entry shows no
                // error yet.
                if (!Validator.hasMaxLength(employeeNameValue, 25)) {
                    employeeNameInput.setError("Maximum of 25 characters are allowed");
                } else if (!Validator.isValidName(employeeNameValue)) {
                    employeeNameInput.setError("Enter a valid employee name e.g. : R.Ram");
                } else {
                    employeeNameInput.setError(null);
                }
            } else {
                employeeNameInput.setError(null);
            }
        }
        if (employeeIdInput.getText().hashCode() == cs.hashCode()) {
            if (Validator.isNotEmpty(employeeIdValue)) {
                if (!Validator.hasMaxLength(employeeIdValue, 25)) {
                    if (!Validator.hasMaxLength(employeeIdValue, 25)) {
                        idValid = false;
                        employeeIdInput.setError("Maximum of 25 characters are allowed");
                    }
                } else if (!Validator.isAlphanumeric(employeeIdValue)) {
                    idValid = false;
                    employeeIdInput.setError("Enter a valid employee id");
                } else {
                    idValid = true;
                    employeeIdInput.setError(null);
                }
            } else {
                employeeIdInput.setError(null);
            }
        }
        // Reason and email are checked on every change, whichever input fired.
        if (reasonValue.length() > 0) {
            if (!Validator.hasMaxLength(reasonValue, 25)) {
                reasonValid = false;
                reasonInput.setError("Maximum of 25 characters are allowed");
            } else {
                reasonInput.setError(null);
            }
        } else {
            reasonInput.setError(null);
        }
        if (designationInput.getText().hashCode() == cs.hashCode()) {
            if (Validator.isNotEmpty(designationValue)) {
                if (!Validator.hasMaxLength(designationValue, 25)) {
                    if (!Validator.hasMaxLength(designationValue, 25)) {
                        designationValid = false;
                        designationInput.setError("Maximum of 25 characters are allowed");
                    }
                } else if (!Validator.isLettersOnly(designationValue)) {
                    designationValid = false;
                    designationInput.setError("Enter a valid designation e.g. : Software Engineer");
                } else {
                    designationValid = true;
                    designationInput.setError(null);
                }
            } else {
                designationInput.setError(null);
            }
        }
        // Only the 50-character cap is checked while typing. An over-long error stays after
        // trimming until the text is emptied or focus changes, since no other branch here clears
        // it.
        if (emailValue.length() > 0) {
            if (!Validator.hasMaxLength(emailValue, 50)) {
                emailValid = false;
                emailInput.setError("Maximum of 50 characters are allowed");
            }
        } else {
            emailInput.setError(null);
        }
    }
}
