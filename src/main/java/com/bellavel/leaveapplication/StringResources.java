package com.bellavel.leaveapplication;

/**
 * A single compile-time constant; callers inline its value.
 */
public final class StringResources {

    public static final int string7f090000 = 2131296256;
}
