/*
 * Holds two int constants whose values equal the hexadecimal numbers in their names.
 */
package com.bellavel.leaveapplication;

public final class DimenResources {

    public static final int dimen7f070000 = 2131165184;
    public static final int dimen7f070001 = 2131165185;
}
