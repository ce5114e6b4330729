/*
 * Keeps the action bar tab in step with the pager. When a page is selected, it selects the tab at
 * the same position, logs the change and asks the activity to clear its back stack.
 */
package com.bellavel.leaveapplication;

import android.support.v4.view.ViewPager;
import android.util.Log;

final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(final MainActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public final void onPageSelected(final int position) {
        // When swiping between pages, select the corresponding tab.
        this.activity.actionBar.setSelectedNavigationItem(position);
        Log.e("Tab Change", "Main");
        // Runs after the tab switch on every page selection.
        this.activity.clearBackStack();
    }
}
