/*
 * Builds the permission request form as a support-library fragment: onCreateView binds the inputs
 * and buttons, fills the identity fields and a stored signature from the "Permission Application"
 * preferences, and hands the date, time, clear, signature and send buttons to separate listener
 * objects that each receive this fragment. Text edits and focus changes on the editable fields
 * both go to this fragment, which copies every field into static strings and sets per-field
 * errors, with stricter rules on focus change than while typing. The time and date helpers compare
 * formatted strings, and calculateDuration turns the start and end times into the duration field.
 * Many views and values live in static fields, so those from the latest onCreateView can be
 * reached across the package without an instance.
 */
package com.bellavel.leaveapplication;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bellavel.leaveapplication.validation.Validator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ApplyPermission extends Fragment implements TextWatcher,
		View.OnFocusChangeListener {
	static String employeeName;
	static String reasonText;
	String employeeId;
	static String designation;
	/**
	 * Day-first pattern, unlike the yyyy-MM-dd form used by todayDate and isDateAfter; being
	 * static, one formatter is shared by every instance.
	 */
	static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
	public static final int RESULT_CODE_OK = 1;
	/**
	 * onActivityResult treats this request code as a signature capture; any other code falls into
	 * its empty default.
	 */
	static final int REQUEST_SIGNATURE = 1;
	static final int REQUEST_TWO = 2;
	static final int REQUEST_THREE = 3;
	static final int NO_REQUEST = 0;
	static boolean dialogShown;
	static String reportText;
	private static Button sendButton;
	/**
	 * Name of the signature image that onActivityResult reads from storageDir once the capture
	 * reports "done".
	 */
	private static final String PHOTO_FILE_NAME = "photo1.png";
	static EditText employeeIdInput;
	static EditText employeeNameInput;
	static EditText designationInput;
	static EditText reasonInput;
	static EditText durationInput;
	static EditText mobileInput;
	static EditText emailInput;
	static FormData formData;
	static String dateText = "";
	static String fromTimeText;
	static String toTimeText;
	static String durationTextValue;
	static String mobileText;
	static String emailText;
	static int year;
	static int monthZeroBased;
	static int dayOfMonth;// It starts from 1-31
	static int displayMonth;
	static int durationHours;
	static int durationMinutes;
	static String durationText;
	static String durationFormatted;
	static String todayDate;
	PermissionModel permissionModel;
	static Button dateButton;
	private Button clearButton;
	static Button fromTimeButton;
	static Button toTimeButton;
	SharedPreferences preferences;
	boolean validName;
	boolean validDesignation;
	String mobileError;
	boolean validReason;
	boolean validEmail;
	boolean validId;
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int before it is widened to long.
	 */
	long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;
	String fromDate;
	String toDate;
	Date date;
	Calendar calendar;
	Context context;
	Bitmap signatureBitmap;
	Dialog dialog;
	/**
	 * Root of external storage with a trailing slash; joined with PHOTO_FILE_NAME to find the
	 * captured signature.
	 */
	final File storageDir = new File(Environment.getExternalStorageDirectory()
			.getAbsolutePath() + "/");
	String fromTimeRaw = null;
	String toTimeRaw = null;
	ImageView photoView;
	String employeeId1;

	TimePicker timePicker;

	/**
	 * calculateDuration parses these with the pattern HH:mm, so they must be in that form, e.g.
	 * "09:15".
	 */
	String startTimeText = ""; // Time Picker
	String endTimeText = ""; // Time Picker

	static String startTimeValue;
	static String endTimeValue;
	static int pickedYear;
	static int pickedMonth;
	static int pickedDay;
	static int currentMonth;
	static int startHour;
	static int startMinute;
	static int endHour;
	static int endMinute;
	static String pickedIsoDate;
	static String fromDateText;
	static String toDateText;
	static String pdfFileName;
	static String nameValue;
	static String employeeIdValue;
	static String designationValue;
	static String dateValue;
	static String fromTimeValue;
	static String toTimeValue;
	static String durationValue;
	static String reasonValue;
	String currentTimeText;
	// Read only by StartTimeListener, EndTimeListener and SubmitClickListener2.formatTime12Hour.
	static int timeHour;
	static int timeMinute;
	static int currentDay;
	static int currentYear;
	static int currentMinute;
	static String formattedTime;
	static String selectedDateText;
	static String startTimeFormatted;
	static String endTimeFormatted;
	byte[] imageBytes;

	/**
	 * Built when the fields are initialised, each with this fragment, so they exist before
	 * onCreateView runs.
	 */
	TimePickerDialog.OnTimeSetListener fromTimeListener = new StartTimeListener(
			this);
	TimePickerDialog.OnTimeSetListener toTimeListener = new EndTimeListener(
			this);
	DatePickerDialog.OnDateSetListener dateListener = new DateSetListener(this);

	/**
	 * Decodes a Base64.DEFAULT signature and shows it. Runs on every view
	 * creation with whatever is stored under "Sign".
	 */
	private void showSignature(String b64) {
		byte[] imageAsByted;
		// Decodes with the same DEFAULT flags that encodeBitmap uses to encode, so the two formats
		// match.
		imageAsByted = Base64.decode(b64, Base64.DEFAULT);

		// decodeByteArray returns null when the bytes are not a decodable image, and that null is
		// passed straight to the view.
		signatureBitmap = BitmapFactory.decodeByteArray(imageAsByted, 0,
				imageAsByted.length);
		photoView.setImageBitmap(signatureBitmap);

	}

	/**
	 * Pads 0 to 9 with a leading zero: 7 gives "07" and 12 gives "12"; used to build todayDate and
	 * durationFormatted.
	 */
	public static String padTwoDigits(int num) {
		return (num > 9) ? "" + num : "0" + num;
	}

	public static String encodeBitmap(Bitmap bm) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect; the bytes are then Base64
		// encoded with DEFAULT flags, which wrap long output into lines.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String encodeImage = Base64.encodeToString(b, Base64.DEFAULT);
		Log.d("Image Log:", encodeImage);
		return encodeImage;
	}

	/**
	 * Returns true when str2 is the same as or later than str3 on an HH:mm:ss clock, since str3 is
	 * parsed first and subtracted. Example: str2 "10:30:00" and str3 "09:00:00" give 5,400,000 ms,
	 * so true; equal times give 0, also true.
	 */
	public static boolean isTimeNotBefore(String str2, String str3) {
		Date date2 = null;
		Date date3 = null;
		Log.e("str", str3 + str2);
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat("HH:mm:ss");
		try {
			date2 = sdf.parse(str3);
			date3 = sdf.parse(str2);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		System.out.println(date2);
		System.out.println(date3);

		long difftime = date3.getTime() - date2.getTime();
		Log.e("difftime", "" + difftime);
		if (difftime >= 0)
			return true;
		else
			return false;

	}

	/**
	 * Same comparison as isTimeNotBefore, but with pattern k:mm (hours 1 to 24) and a strict test,
	 * so equal times return false. Example: "11:00" against "10:45" gives 900,000 ms, so true.
	 */
	public static boolean isTimeAfter(String str2, String str3) {
		Date date2 = null;
		Date date3 = null;
		Log.e("str", str3 + str2);
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat("k:mm");
		try {
			date2 = sdf.parse(str3);
			date3 = sdf.parse(str2);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		System.out.println("arnold" + date2);
		System.out.println("arnold" + date3);

		long difftime = date3.getTime() - date2.getTime();
		Log.e("difftime", "" + difftime);
		if (difftime > 0)
			return true;
		else
			return false;

	}

	/**
	 * Strict day comparison in yyyy-MM-dd, the form of todayDate: str2 one day after str3 gives
	 * 86,400,000 ms and returns true, while the same day gives 0 and returns false.
	 */
	public static boolean isDateAfter(String str2, String str3) {
		Date date2 = null;
		Date date3 = null;
		Log.e("str", str3 + str2);
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			date2 = sdf.parse(str3);
			date3 = sdf.parse(str2);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		System.out.println(date2);
		System.out.println(date3);

		long diff = date3.getTime() - date2.getTime();
		Log.e("diff", "" + diff);
		if (diff > 0)
			return true;
		else
			return false;
	}

	/**
	 * Parses both times as HH:mm and splits their difference into whole hours and leftover
	 * minutes, writing plain text to durationInput and a zero-padded HH:mm:ss copy to
	 * durationFormatted.
	 */
	public final void calculateDuration() {
		try {
			startTimeValue = startTimeText;
			endTimeValue = endTimeText;
			Log.e("str", startTimeValue + endTimeValue);
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
			Date date1 = simpleDateFormat.parse(startTimeValue);
			Date date2 = simpleDateFormat.parse(endTimeValue);
			System.out.println(date1);
			System.out.println(date2);
			// Calculate time difference in milliseconds
			long difference = date2.getTime() - date1.getTime();
			double differenceHrs = (double) difference / (1000 * 60 * 60);
			System.out.println(differenceHrs);
			int hours = (int) differenceHrs;
			System.out.println("Hours " + hours);
			double minutesD = (differenceHrs - hours) * 60;
			System.out.println("Minutes " + minutesD);
			System.out.println(hours);

			// Example: 09:15 to 11:05 is 6,600,000 ms, so 1.83 hours gives durationHours 1, and
			// 110 whole minutes modulo 60 gives durationMinutes 50; the text becomes "1:50 Hrs"
			// and the padded copy "01:50:00". An end before the start gives negative parts, e.g.
			// 11:00 to 09:30 gives -1 and -30.
			durationHours = (int) differenceHrs;
			durationMinutes = (int) (difference / (1000 * 60) % 60);
			// Minutes are not padded here, so 1 hour 5 minutes reads "1:5 Hrs"; only
			// durationFormatted is padded.
			durationText = durationHours + ":" + durationMinutes + " Hrs";
			System.out.println(durationText);
			durationInput.setText(durationText);
			durationFormatted = padTwoDigits(durationHours) + ":"
					+ padTwoDigits(durationMinutes) + ":00";
		}
		// Catch the Exception
		catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case REQUEST_SIGNATURE:

			// Any other result code, such as a cancelled capture, leaves the current signature in
			// place.
			if (resultCode == getActivity().RESULT_OK) {
				Log.e("sign2", "sign2");

				String status = data.getExtras().getString("status");

				// Only a "done" status, in any letter case, loads the file; other status values
				// change nothing.
				if (status.equalsIgnoreCase("done")) {

					Toast toast = Toast.makeText(getActivity(),
							"Signature capture successful!", Toast.LENGTH_SHORT);
					toast.show();

					File mImageFile = new File(storageDir, PHOTO_FILE_NAME);

					// decodeFile returns null when the file is missing or not an image, so in that
					// case the view is cleared and the encoding below is skipped.
					signatureBitmap = BitmapFactory.decodeFile(mImageFile
							.getAbsolutePath());

					photoView.setImageBitmap(signatureBitmap);
					if (signatureBitmap != null) {
						encodeBitmap(signatureBitmap);

					}

				}

			}
			break;

		default:

		}
	}

	/**
	 * The clear's step that drops the signature the fragment holds.
	 */
	static void clearSignature(ApplyPermission permission) {
		permission.signatureBitmap = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.e("Oncreate", "Permission");
		// Inflated without attaching; the fragment manager adds the returned view to the
		// container.
		View view = inflater.inflate(R.layout.apply_permission, container,
				false);

		context = getActivity();
		calendar = Calendar.getInstance();
		// A new FormData replaces the static one on every view creation.
		formData = new FormData();

		employeeIdInput = (EditText) view.findViewById(R.id.idp);
		// This fragment is the text watcher and focus listener for all six editable fields, so its
		// handlers re-read every field rather than relying on the event source.
		employeeIdInput.addTextChangedListener(this);
		employeeIdInput.setOnFocusChangeListener(this);

		employeeNameInput = (EditText) view.findViewById(R.id.pname);
		employeeNameInput.addTextChangedListener(this);
		employeeNameInput.setOnFocusChangeListener(this);

		clearButton = (Button) view.findViewById(R.id.clear);

		mobileInput = (EditText) view.findViewById(R.id.pmobile_no);
		mobileInput.addTextChangedListener(this);
		mobileInput.setOnFocusChangeListener(this);

		fromTimeButton = (Button) view.findViewById(R.id.from_time);
		toTimeButton = (Button) view.findViewById(R.id.to_time);
		dateButton = (Button) view.findViewById(R.id.pdate);
		durationInput = (EditText) view.findViewById(R.id.pduration);
		// Not focusable, so the user cannot type a duration; calculateDuration writes it.
		durationInput.setFocusable(false);
		photoView = (ImageView) view.findViewById(R.id.image2);
		sendButton = (Button) view.findViewById(R.id.psend);

		designationInput = (EditText) view.findViewById(R.id.designationp);
		designationInput.addTextChangedListener(this);
		designationInput.setOnFocusChangeListener(this);

		reasonInput = (EditText) view.findViewById(R.id.preason);
		reasonInput.addTextChangedListener(this);
		reasonInput.setOnFocusChangeListener(this);

		emailInput = (EditText) view.findViewById(R.id.pemail);
		emailInput.addTextChangedListener(this);
		emailInput.setOnFocusChangeListener(this);

		Calendar cal = Calendar.getInstance();
		// Today's date is read once per view creation; todayDate takes the yyyy-MM-dd form that
		// isDateAfter parses, e.g. month index 2 and day 5 give "-03" and "-05".
		year = cal.get(Calendar.YEAR);
		monthZeroBased = cal.get(Calendar.MONTH);
		dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
		displayMonth = monthZeroBased + 1; // January month =0 and December =11
		todayDate = year + "-" + padTwoDigits(displayMonth) + "-"
				+ padTwoDigits(dayOfMonth);
		// PREFERENCES
		preferences = getActivity().getSharedPreferences(
				"Permission Application", Context.MODE_PRIVATE);
		// Missing keys fall back to empty strings. Because the watchers are already attached, each
		// setText here runs onTextChanged, so stored values are checked at once.
		employeeNameInput.setText(preferences.getString(
				"Employee Name", ""));
		employeeIdInput.setText(preferences.getString(
				"Employee Id", ""));
		designationInput.setText(preferences.getString(
				"Designation", ""));
		mobileInput.setText(preferences.getString("Phone", ""));
		emailInput.setText(preferences.getString("Email", ""));

		String string;
		string = preferences.getString("Sign", "");
		showSignature(string);

		// Each listener gets this fragment so it can reach the fragment's instance state.
		clearButton.setOnClickListener(new ClearFormListener(this));

		photoView.setOnClickListener(new SignatureClickListener2(this));

		sendButton.setOnClickListener(new SubmitClickListener2(this));

		fromTimeButton.setOnClickListener(new StartTimeClickListener(this));

		toTimeButton.setOnClickListener(new EndTimeClickListener(this));

		dateButton.setOnClickListener(new ResetDateClickListener(this));

		return view;
	}

	/**
	 * Runs for whichever field gains or loses focus, yet re-reads and re-checks every field,
	 * including the buttons' current text. Full rules apply here: names, ids and designations need
	 * 3 to 25 characters, reasons at most 25, and emails 7 to 50.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		// VALIDATE APPLY PERMISSION INPUT
		employeeName = employeeNameInput.getText().toString();
		reasonText = reasonInput.getText().toString();
		employeeId = employeeIdInput.getText().toString();
		designation = designationInput.getText().toString();
		dateText = dateButton.getText().toString();
		fromTimeText = fromTimeButton.getText().toString();
		toTimeText = toTimeButton.getText().toString();
		durationTextValue = durationInput.getText().toString();
		mobileText = mobileInput.getText().toString();
		emailText = emailInput.getText().toString();
		// Flags start false on every run; an empty field leaves its flag false but clears its
		// error, so blank fields show no error.
		validName = false;
		validDesignation = false;
		validReason = false;
		validEmail = false;
		validId = false;

		// VALIDATE THE INPUT FIELDS FOR NAME, DESIGNATION, REASON, EMAIL
		if (Validator.isNotEmpty(employeeName)) {
			// A 2-character name fails the first test and reaches the minimum-length branch; a
			// 26-character name reaches the maximum-length branch.
			if (Validator.hasMinLength(employeeName, 3)
					&& Validator.hasMaxLength(employeeName, 25)) {
				if (!Validator.isValidName(employeeName)) {
					validName = false;
					employeeNameInput
							.setError("Enter a valid employee name e.g. : R.Ram");
				} else {
					validName = true;
					employeeNameInput.setError(null);
				}
			} else if (!Validator.hasMinLength(employeeName, 3)) {
				validName = false;
				employeeNameInput.setError("Enter minimum of 3 characters");
			} else if (!Validator.hasMaxLength(employeeName, 25)) {
				validName = false;
				employeeNameInput.setError("Maximum of 25 characters are allowed");
			}
		} else {
			employeeNameInput.setError(null);
		}

		if (Validator.isNotEmpty(employeeId)) {
			if (Validator.hasMinLength(employeeId, 3)
					&& Validator.hasMaxLength(employeeId, 25)) {
				if (!Validator.isAlphanumeric(employeeId)) {
					validId = false;
					employeeIdInput.setError("Enter a valid employee id");
				} else {
					validId = true;
					employeeIdInput.setError(null);
				}
			} else if (!Validator.hasMinLength(employeeId, 3)) {
				validId = false;
				employeeIdInput.setError("Enter minimum of 3 characters");
			} else if (!Validator.hasMaxLength(employeeId, 25)) {
				validId = false;
				employeeIdInput.setError("Maximum of 25 characters are allowed");
			}
		} else {
			employeeIdInput.setError(null);
		}

		if (Validator.isNotEmpty(mobileText)) {
			// The value returned by validateMobile is used directly as the field's error.
			mobileError = Validator.validateMobile(mobileText);
			mobileInput.setError(mobileError);
		} else {
			mobileInput.setError(null);
		}

		if (Validator.isNotEmpty(reasonText)) {
			// Reasons have no minimum length, only the 25-character cap.
			if (Validator.hasMaxLength(reasonText, 25)) {
				validReason = true;
				reasonInput.setError(null);
			} else if (!Validator.hasMaxLength(reasonText, 25)) {
				validReason = false;
				reasonInput.setError("Maximum of 25 characters are allowed");
			}
		} else {
			validReason = false;
			reasonInput.setError(null);
		}

		if (Validator.isNotEmpty(designation)) {
			if (Validator.hasMinLength(designation, 3)
					&& Validator.hasMaxLength(designation, 25)) {
				if (!Validator.isLettersOnly(designation)) {
					validDesignation = false;
					designationInput
							.setError("Enter a valid designation e.g. : Software Engineer");
				} else {
					validDesignation = true;
					designationInput.setError(null);
				}
			} else if (!Validator.hasMinLength(designation, 3)) {
				validDesignation = false;
				designationInput
						.setError("Enter minimum of 3 characters");
			} else if (!Validator.hasMaxLength(designation, 25)) {
				validDesignation = false;
				designationInput.setError("Maximum of 25 characters are allowed");
			}
		} else {
			designationInput.setError(null);
		}
		// Email comes last because its branches return early; a valid address falls through to the
		// clear at the end, and so does an empty field.
		if (Validator.isNotEmpty(emailText)) {
			if (Validator.hasMinLength(emailText, 7)
					&& Validator.hasMaxLength(emailText, 50)) {
				if (!Validator.isValidEmail(emailText)) {
					validEmail = false;
					emailInput.setError("Enter a valid email e.g. : name@mail.example");
					return;
				} else {
					validEmail = true;
				}
			} else {
				if (!Validator.hasMinLength(emailText, 50)) {
					validEmail = false;
					emailInput.setError("Enter minimum of 7 characters");
					return;
				}
				if (!Validator.hasMaxLength(emailText, 50)) {
					validEmail = false;
					emailInput.setError("Maximum of 50 characters are allowed");
				}
				// Every out-of-range length returns here, before the final clear, so any error set
				// above stays.
				return;
			}
		}
		emailInput.setError(null);
	}

	/**
	 * Required by TextWatcher; all text handling happens in onTextChanged.
	 */
	@Override
	public void afterTextChanged(Editable arg0) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Lighter checks while typing: only the 25 or 50 character caps and the format rules, with no
	 * minimum lengths, so a short entry is not flagged until focus changes.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// VALIDATE APPLY PERMISSION INPUT
		employeeName = employeeNameInput.getText().toString();
		reasonText = reasonInput.getText().toString();
		employeeId = employeeIdInput.getText().toString();
		designation = designationInput.getText().toString();
		dateText = dateButton.getText().toString();
		fromTimeText = fromTimeButton.getText().toString();
		toTimeText = toTimeButton.getText().toString();
		durationTextValue = durationInput.getText().toString();
		mobileText = mobileInput.getText().toString();
		emailText = emailInput.getText().toString();
		validName = false;
		validDesignation = false;
		validReason = false;
		validEmail = false;
		validId = false;

		// Finds the edited field by comparing the hash of its Editable with that of the changed
		// text s; the id, name and designation checks run only when their own field matches.
		if (employeeIdInput.getText().hashCode() == s.hashCode()) {
			if (Validator.isNotEmpty(employeeId)) {

				if (!Validator.hasMaxLength(employeeId, 25)) {
					if (!Validator.hasMaxLength(employeeId, 25)) {
						employeeIdInput
								.setError("Maximum of 25 characters are allowed");
					}

				} else {
					if (!Validator.isAlphanumeric(employeeId)) {
						employeeIdInput.setError("Enter a valid employee id");
					} else {
						employeeIdInput.setError(null);
					}
				}
			} else {
				employeeIdInput.setError(null);
			}
		}

		if (employeeNameInput.getText().hashCode() == s.hashCode()) {
			if (Validator.isNotEmpty(employeeName)) {

				if (!Validator.hasMaxLength(employeeName, 25)) {
					employeeNameInput
							.setError("Maximum of 25 characters are allowed");

				} else {
					if (!Validator.isValidName(employeeName)) {
						employeeNameInput
								.setError("Enter a valid employee name e.g. : R.Ram");
					} else {
						employeeNameInput.setError(null);
					}
				}

			} else {
				employeeNameInput.setError(null);
			}
		}

		// Reason and email are checked on every edit to any field, not only on edits to their own.
		if (reasonText.length() > 0) {

			if (!Validator.hasMaxLength(reasonText, 25)) {
				validReason = false;
				reasonInput
						.setError("Maximum of 25 characters are allowed");
			} else {
				reasonInput.setError(null);
			}
		} else {
			reasonInput.setError(null);
		}

		if (designationInput.getText().hashCode() == s.hashCode()) {
			if (Validator.isNotEmpty(designation)) {

				if (!Validator.hasMaxLength(designation, 25)) {
					if (!Validator.hasMaxLength(designation, 25)) {
						designationInput
								.setError("Maximum of 25 characters are allowed");
					}

				} else {
					if (!Validator.isLettersOnly(designation)) {
						designationInput
								.setError("Enter a valid designation e.g. : Software Engineer");
					} else {
						designationInput.setError(null);
					}
				}
			} else {
				designationInput.setError(null);
			}
		}
		// EMAIL
		if (emailText.length() > 0) {

			// Only the length cap is checked while typing; the email format is left to
			// onFocusChange.
			if (!Validator.hasMaxLength(emailText, 50)) {
				validEmail = false;
				emailInput
						.setError("Maximum of 50 characters are allowed");
			}
		} else {
			emailInput.setError(null);
		}
	}

}
