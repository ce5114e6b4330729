/*
 * Holds ten static int constants. The decimal value of each one equals the hexadecimal number in
 * its name, and the values rise one by one with no gaps.
 */
package com.bellavel.leaveapplication;

public final class ArrayResources {

    public static final int array7f030000 = 2130903040;
    public static final int array7f030001 = 2130903041;
    public static final int array7f030002 = 2130903042;
    public static final int array7f030003 = 2130903043;
    public static final int array7f030004 = 2130903044;
    public static final int array7f030005 = 2130903045;
    public static final int array7f030006 = 2130903046;
    public static final int array7f030007 = 2130903047;
    public static final int array7f030008 = 2130903048;
    public static final int array7f030009 = 2130903049;
}
