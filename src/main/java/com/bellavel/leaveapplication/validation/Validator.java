package com.bellavel.leaveapplication.validation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static input checks for the forms, together with the messages and labels shown beside them.
 */
public final class Validator {
    public static final String MANDATORY_MESSAGE = "Enter all Mandatory fields";

    /*Following methods are used to check whether the edit text is empty or not*/
    public static final boolean isNotEmpty(String s) {
        // Whitespace counts as content, so " " returns true; null input throws.
        return s.length() > 0;
    }

    /*Following methods are used to check minimum length*/
    public static final boolean hasMinLength(String text, int minLength) {
        // Bound is inclusive: length equal to minLength passes.
        return text.length() >= minLength;
    }

    /*Following methods are used to check maximum length*/
    public static final boolean hasMaxLength(String text, int maxLength) {
        // Bound is inclusive: length equal to maxLength passes.
        return text.length() <= maxLength;
    }

    public static final String FROM_DATE_MESSAGE = "enter from date";
    public static final String TO_DATE_MESSAGE = "enter to date";

    public static final int MIN_LENGTH = 7;
    public static final int MAX_LENGTH = 50;

    /* Mail Validation
     * "[_A-Za-z0-9-\\+]+" - local part of letters, digits, underscore, hyphen and plus, optionally in dot-separated parts
     * "[A-Za-z0-9-]+" - domain name, optionally followed by further dot-separated parts
     * {2,} - domain extension length is minimum 2
     * $ - end of the email */

    public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
    public static final String EMAIL_MESSAGE = "Enter a valid email e.g. : user@mail.example";

    public static boolean isValidEmail(String email) {
        return email.matches(EMAIL_PATTERN);
    }

    /*Method for checking only letters*/
    public static boolean isLettersOnly(String text) {
        // Empty input fails because + needs one character, but "   " passes.
        return text.matches("[a-zA-Z ]+$");
    }

    public static final String LETTERS_MESSAGE = "Enter a valid letters";

    public static final String MIN_3_MESSAGE = "Enter minimum of 3 characters";
    public static final String MIN_7_MESSAGE = "Enter minimum of 7 characters";
    public static final String MAX_25_MESSAGE = "Maximum of 25 characters are allowed";
    public static final String SYMBOLS_MESSAGE = "Symbols are not accepted";


    /*Method for checking only alphanumerics*/
    public static boolean isAlphanumeric(String text) {
        // Spaces are rejected here, unlike isLettersOnly, and empty input fails.
        return text.matches("[a-zA-Z0-9]+$");
    }

    /*Message shown for multiple symbols*/
    public static final String MULTIPLE_SYMBOLS_MESSAGE = "Multiple symbols not support";

    /**
     * Phone Pattern
     * ^[+]? - CountryCode + is optional notation inside []. ^ is for starting of string.
     * [0-9- ]+$ - Numbers, hyphens and spaces are only allowed, use of + symbol is not allowed. $ is for end of string.
     * Country Code Validation is done in later.
     */

    public static final String PHONE_PATTERN = "^[+]?[0-9- ]+$";

    /**
     * Accepts three forms: "+" plus 12 digits (13 characters, e.g. "+919876543210"), 0 plus 10
     * digits (11 characters), or exactly 10 digits; input must be non-empty, since substring(0, 1)
     * throws on "".
     */
    private static boolean isValidPhone(String phone) {
        if (phone.contains("+")) {
            // Counting the "+" signs and allowing only digits and "+" keeps the plus as the first
            // character alone and rejects spaces and hyphens.
            if (phone.length() == 13 && phone.substring(0, 1).contentEquals("+") &&
                    phone.replaceAll("[^+]", "").length() < 2 &&
                    phone.matches("[0-9+]+$")) {
                return true;
            }
        } else if ((phone.substring(0, 1)).contentEquals("0")) {
            if (phone.matches("[0-9]+$") && phone.length() == 11) {
                return true;
            }
        } else if (phone.matches("[0-9]+$") && phone.length() == 10) {
            return true;
        }
        return false;
    }

    public static final String STAFF_NAME_MESSAGE = "Enter a valid staffname e.g. : R.Ram";
    public static final String EMPLOYEE_NAME_MESSAGE = "Enter a valid employee name e.g. : R.Ram";
    public static final String DESIGNATION_MESSAGE = "Enter a valid designation e.g. : Software Engineer";
    public static final String REASON_MESSAGE = "Enter a valid reason";
    public static final String EMPLOYEE_ID_MESSAGE = "Enter a valid employee id";
    public static final String MOBILE_MESSAGE = "Enter a valid mobile number e.g. : +919876543210";

    /** Name Validation
     * [a-zA-Z. ]+ - checking the Alphabets. Name can contain . Ex. Robert Downey Jr.
     * $ - end of the Name
     */
    public static final String NAME_PATTERN = "[a-zA-Z. ]+$";

    /**
     * "R.Ram" passes, ".Ram" fails on its first character, and "A.B.C.D" fails with three dots;
     * empty input fails the first check before substring is reached.
     */
    public static boolean isValidName(String name) {
        return name.matches(NAME_PATTERN) &&                 /* Check for Valid Pattern */
                !name.matches("[. ]+$") &&                   /* Should not contain only . and white space */
                !name.substring(0, 1).matches("[. ]+$") &&
                name.replaceAll("[^.]", "").length() < 3;    /* Should not contain more than two . (dots) */
    }

    /**
     * Returns null when valid, otherwise the message to show; length 3 to 16 inclusive, so "+91
     * 98765-43210" (15 characters) passes while spaces and hyphens stay allowed.
     */
    public static String validateMobile(String s) {
        String msg;
        int mobileNo_length = 16;
        if (s.length() >= 3 && s.length() <= mobileNo_length) {

            Pattern pattern;
            Matcher matcher;
            String MOBILE_PATTERN = "^[+]?[0-9- ]+$";
            pattern = java.util.regex.Pattern.compile(MOBILE_PATTERN);
            matcher = pattern.matcher(s);
            msg = matcher.matches() ? null : "Enter a valid mobile number";
        } else {
            if (s.length() > mobileNo_length) {
                msg = "Maximum " + mobileNo_length + " digits are allowed";
            } else {
                msg = "Enter minimum 3 digits";
            }
        }

        return msg;
    }

    public static final String PHOTO_FILE_NAME = "photo1.png";
    public static final String LEAVE_TITLE = "Leave Application";
    public static final String PERMISSION_TITLE = "Permission Application";

    public static final String EMPLOYEE_NAME_LABEL = "Employee Name";
    public static final String EMPLOYEE_ID_LABEL = "Employee Id";
    public static final String DESIGNATION_LABEL = "Designation";
    public static final String PHONE_LABEL = "Phone";
    public static final String EMAIL_LABEL = "Email";
    public static final String SIGNATURE_LABEL = "Signature";
    public static final String STATUS_LABEL = "Status";
    public static String CLEAR_LABEL = "Clear";
}
