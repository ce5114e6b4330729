/*
 * Holds twenty static int constants in ascending order. The decimal value of each one equals the
 * hexadecimal number in its name, and the values run consecutively with no gaps.
 */
package com.bellavel.leaveapplication;

public final class DrawableResources {

    /**
     * These are compile-time constants, so readers get their values inlined at compile time.
     * Changing a value here has no effect on a class that reads it until that class is compiled
     * again.
     */
    public static final int drawable7f020000 = 2130837504;
    public static final int drawable7f020001 = 2130837505;
    public static final int drawable7f020002 = 2130837506;
    public static final int drawable7f020003 = 2130837507;
    public static final int drawable7f020004 = 2130837508;
    public static final int drawable7f020005 = 2130837509;
    public static final int drawable7f020006 = 2130837510;
    public static final int drawable7f020007 = 2130837511;
    public static final int drawable7f020008 = 2130837512;
    public static final int drawable7f020009 = 2130837513;
    public static final int drawable7f02000a = 2130837514;
    public static final int drawable7f02000b = 2130837515;
    public static final int drawable7f02000c = 2130837516;
    public static final int drawable7f02000d = 2130837517;
    public static final int drawable7f02000e = 2130837518;
    public static final int drawable7f02000f = 2130837519;
    public static final int drawable7f020010 = 2130837520;
    public static final int drawable7f020011 = 2130837521;
    public static final int drawable7f020012 = 2130837522;
    public static final int drawable7f020013 = 2130837523;
}
