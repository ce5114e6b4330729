/*
 * Holds twenty-six static int constants. The decimal value of each one equals the hexadecimal
 * number in its name. The values form one unbroken run with no repeats, listed out of numeric
 * order.
 */
package com.bellavel.leaveapplication;

public final class ColorResources {

    /**
     * As compile-time constants, these fields can serve as switch case labels, and their values
     * are inlined into every reader at compile time. A new entry must keep its value unique, or
     * two case labels would clash.
     */
    public static final int color7f050000 = 2131034112;
    public static final int color7f050001 = 2131034113;
    public static final int color7f05000d = 2131034125;
    public static final int color7f050010 = 2131034128;
    public static final int color7f050009 = 2131034121;
    public static final int color7f050012 = 2131034130;
    public static final int color7f050015 = 2131034133;
    public static final int color7f050014 = 2131034132;
    public static final int color7f05000c = 2131034124;
    public static final int color7f050018 = 2131034136;
    public static final int color7f050017 = 2131034135;
    public static final int color7f050019 = 2131034137;
    public static final int color7f05000b = 2131034123;
    public static final int color7f05000e = 2131034126;
    public static final int color7f050003 = 2131034115;
    public static final int color7f050007 = 2131034119;
    public static final int color7f050011 = 2131034129;
    public static final int color7f05000f = 2131034127;
    public static final int color7f050004 = 2131034116;
    public static final int color7f050008 = 2131034120;
    public static final int color7f050006 = 2131034118;
    public static final int color7f050005 = 2131034117;
    public static final int color7f05000a = 2131034122;
    public static final int color7f050002 = 2131034114;
    public static final int color7f050016 = 2131034134;
    public static final int color7f050013 = 2131034131;
}
