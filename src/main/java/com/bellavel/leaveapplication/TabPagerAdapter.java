/*
 * Maps pager positions to newly created fragments. FragmentPagerAdapter calls getItem once per
 * position and keeps each fragment under the tag android:switcher:<pager id>:<position>, which the
 * tests look up.
 */
package com.bellavel.leaveapplication;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The pages of MainActivity in tab order: the leave form, the permission form and the help page.
 */
final class TabPagerAdapter extends FragmentPagerAdapter {

    TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new LeaveApplicationFragment();
            case 1:
                return new ApplyPermission();
            // Any position other than 0 or 1 gives the help page, and getCount keeps positions to
            // 0, 1 and 2.
            default:
                return new HelpFragment();
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
