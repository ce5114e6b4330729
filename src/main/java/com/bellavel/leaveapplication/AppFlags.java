/*
 * Holds one compile-time switch, DEBUG, fixed at false.
 */
package com.bellavel.leaveapplication;

public final class AppFlags {

    public static final boolean DEBUG = false;
}
