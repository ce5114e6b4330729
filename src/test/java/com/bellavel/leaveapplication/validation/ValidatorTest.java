/*
 * Checks the static Validator rules with passing and failing examples for each one. The boolean
 * predicates cover names, length bounds, character classes and emails. validateMobile returns null
 * for an acceptable number and otherwise a single message.
 */
package com.bellavel.leaveapplication.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void namesAllowLettersSpacesAndUpToTwoDots() {
        assertTrue(Validator.isValidName("R.Ram"));
        assertTrue(Validator.isValidName("Robert Downey Jr."));
        // A name must start with a letter, so a leading dot or space is rejected.
        assertFalse(Validator.isValidName(".Ram"));
        assertFalse(Validator.isValidName(" Ram"));
        // Three dots exceed the limit of two.
        assertFalse(Validator.isValidName("A.B.C.D"));
        assertFalse(Validator.isValidName("R4m"));
    }

    @Test
    public void lengthBoundsAreInclusive() {
        // Bounds are inclusive: a length of exactly 3 meets a minimum of 3, and 2 does not.
        assertTrue(Validator.hasMinLength("abc", 3));
        assertFalse(Validator.hasMinLength("ab", 3));
        assertTrue(Validator.hasMaxLength("abcde", 5));
        assertFalse(Validator.hasMaxLength("abcdef", 5));
        assertFalse(Validator.isNotEmpty(""));
    }

    @Test
    public void lettersDigitsAndEmails() {
        assertTrue(Validator.isLettersOnly("Software Engineer"));
        // Spaces are allowed here, but a digit is not.
        assertFalse(Validator.isLettersOnly("Engineer 2"));
        assertTrue(Validator.isAlphanumeric("E1234"));
        // Unlike isLettersOnly, this rejects spaces.
        assertFalse(Validator.isAlphanumeric("E 1234"));
        assertTrue(Validator.isValidEmail("r_ram+leave@mail.example"));
        // A domain with no dot is rejected.
        assertFalse(Validator.isValidEmail("r.ram@mail"));
        assertFalse(Validator.isValidEmail("r ram@mail.example"));
    }

    @Test
    public void mobileNumbersGiveTheirMessage() {
        // A leading plus, spaces and a hyphen are all accepted, and null means valid.
        assertNull(Validator.validateMobile("+91 98765-43210"));
        assertNull(Validator.validateMobile("123"));
        // "12" has two digits, one below the minimum of 3; the next case has 17, one above the
        // maximum of 16.
        assertEquals("Enter minimum 3 digits", Validator.validateMobile("12"));
        assertEquals("Maximum 16 digits are allowed", Validator.validateMobile("12345678901234567"));
        assertEquals("Enter a valid mobile number", Validator.validateMobile("98765a3210"));
        // A plus sign is accepted only at the start, as in the first case.
        assertEquals("Enter a valid mobile number", Validator.validateMobile("98+7654"));
    }
}
