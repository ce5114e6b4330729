/*
 * Holds thirty-three static int constants. The decimal value of each one equals the hexadecimal
 * number in its name. Together the values fill one unbroken run of thirty-three numbers with no
 * repeats, but they are declared out of numeric order.
 */
package com.bellavel.leaveapplication;

public final class AttrResources {

    /**
     * Each field is a static final int set from a literal, so it is a compile-time constant. The
     * compiler copies its value into every class that reads it, so after changing a value,
     * recompile those classes as well. Nothing in the shown code relies on declaration order. To
     * check for a gap or a duplicate, sort the fields by value.
     */
    public static final int attr7f04001d = 2130968605;
    public static final int attr7f04001c = 2130968604;
    public static final int attr7f040014 = 2130968596;
    public static final int attr7f040012 = 2130968594;
    public static final int attr7f040002 = 2130968578;
    public static final int attr7f040018 = 2130968600;
    public static final int attr7f040005 = 2130968581;
    public static final int attr7f040016 = 2130968598;
    public static final int attr7f04000f = 2130968591;
    public static final int attr7f04000e = 2130968590;
    public static final int attr7f040020 = 2130968608;
    public static final int attr7f04000c = 2130968588;
    public static final int attr7f04000d = 2130968589;
    public static final int attr7f040007 = 2130968583;
    public static final int attr7f040010 = 2130968592;
    public static final int attr7f040001 = 2130968577;
    public static final int attr7f04001a = 2130968602;
    public static final int attr7f040019 = 2130968601;
    public static final int attr7f04001f = 2130968607;
    public static final int attr7f040013 = 2130968595;
    public static final int attr7f040006 = 2130968582;
    public static final int attr7f040015 = 2130968597;
    public static final int attr7f040000 = 2130968576;
    public static final int attr7f040004 = 2130968580;
    public static final int attr7f040003 = 2130968579;
    public static final int attr7f040017 = 2130968599;
    public static final int attr7f04001e = 2130968606;
    public static final int attr7f040009 = 2130968585;
    public static final int attr7f04000a = 2130968586;
    public static final int attr7f04000b = 2130968587;
    public static final int attr7f040008 = 2130968584;
    public static final int attr7f040011 = 2130968593;
    public static final int attr7f04001b = 2130968603;
}
