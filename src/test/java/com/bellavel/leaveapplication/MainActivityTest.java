/*
 * Checks the main screen's three action-bar tabs against the pager, and the help page's text.
 */
package com.bellavel.leaveapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsAndPagerFollowEachOther() {
        // Built without startApp, so no SMS service is registered; these tests send nothing.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ActionBar actionBar = activity.getActionBar();
        assertEquals(3, actionBar.getTabCount());
        assertEquals("Apply leave", actionBar.getTabAt(0).getText());
        assertEquals("Permission", actionBar.getTabAt(1).getText());
        assertEquals("Help", actionBar.getTabAt(2).getText());

        // Both directions are checked: tab to pager, then pager to tab.
        actionBar.selectTab(actionBar.getTabAt(2));
        assertEquals(2, activity.viewPager.getCurrentItem());
        activity.viewPager.setCurrentItem(1);
        assertEquals(1, actionBar.getSelectedNavigationIndex());

        // onCreate reset "Clear"; the leave page's prefill then set "Status" again.
        SharedPreferences prefs = activity.getSharedPreferences("Leave Application", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("Clear", true));
        assertTrue(prefs.getBoolean("Status", false));
    }

    @Test
    public void helpTabShowsHelpText() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(2));
        // The pager builds the help page only once it is current or next to the current page, so
        // idling runs the pending page change before the lookup.
        FormTestSupport.idle();
        TextView help = (TextView) activity.findViewById(R.id.help_text);
        assertTrue(help.isShown());
        // isShown needs the view attached and visible, so a help page left off-screen fails here.
        assertTrue(help.getText().toString().contains("Permission"));
    }
}
