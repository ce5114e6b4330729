/*
 * Drives the activity's ViewPager from the action bar. Selecting a tab moves the pager to the page
 * at that tab's position, while reselecting or unselecting a tab does nothing.
 * MainPageChangeListener handles the opposite direction, from page to tab.
 */
package com.bellavel.leaveapplication;

import android.app.ActionBar;
import android.app.FragmentTransaction;

final class TabSelectionListener implements ActionBar.TabListener {
    final MainActivity activity;

    TabSelectionListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting the current tab is ignored, so the pager stays on the page it shows.
     */
    @Override
    public final void onTabReselected(final ActionBar.Tab tab, final android.app.FragmentTransaction fragmentTransaction) {

    }

    @Override
    public final void onTabSelected(final ActionBar.Tab tab, final android.app.FragmentTransaction fragmentTransaction) {

        // When the given tab is selected, switch to the corresponding page in
        // the ViewPager.

        this.activity.viewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing needs undoing when a tab loses selection, because the newly selected tab moves the
     * pager.
     */
    @Override
    public final void onTabUnselected(final ActionBar.Tab tab, final android.app.FragmentTransaction fragmentTransaction) {

    }
}
