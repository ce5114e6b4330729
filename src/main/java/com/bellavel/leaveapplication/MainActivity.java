/*
 * Hosts the form pages in a ViewPager under three action-bar tabs that share one
 * TabSelectionListener, while a MainPageChangeListener follows page swipes. Each creation resets
 * the CLEAR_LABEL and "Status" flags in the "Leave Application" preferences to false, and
 * destruction resets "Status" again.
 */
package com.bellavel.leaveapplication;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.Spinner;

import com.bellavel.leaveapplication.validation.Validator;

public class MainActivity extends FragmentActivity {
	ViewPager viewPager;
	TabPagerAdapter pagerAdapter;
	/**
	 * popBackStackImmediate pops synchronously, so the entry count drops on each pass and the loop
	 * ends once the stack is empty.
	 */
	final void clearBackStack() {
		// To clear the back stack when you remove the fragments
		FragmentManager fragmentManager = getSupportFragmentManager();
		while(fragmentManager.getBackStackEntryCount() != 0)
		{
			fragmentManager.popBackStackImmediate();
		}
	}
	ActionBar actionBar;
	String tabTitles[];

	private static Spinner spinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		Log.e("Oncreate","Main");

		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);

		actionBar = getActionBar();
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		
		SharedPreferences session = getSharedPreferences("Leave Application",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = session.edit();
		editor.putBoolean(Validator.CLEAR_LABEL, false);
		editor.putBoolean("Status", false);
		// commit writes synchronously, so both flags are stored as false before onCreate goes on.
		editor.commit();

		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

		TabSelectionListener tabSelectionListener = new TabSelectionListener(this);

		actionBar.addTab(actionBar.newTab().setText("Apply leave")
				.setTabListener(tabSelectionListener));
		actionBar.addTab(actionBar.newTab().setText("Permission")
				.setTabListener(tabSelectionListener));
		actionBar.addTab(actionBar.newTab().setText("Help")
				.setTabListener(tabSelectionListener));
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
	}

	@Override
	public void onDestroy() {
		Log.e("Destroy", "Main");
		SharedPreferences session = getSharedPreferences("Leave Application",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = session.edit();
        // Only "Status" is reset here; CLEAR_LABEL keeps its last value until the next onCreate.
        editor.putBoolean("Status", false);
        editor.commit();
		super.onDestroy();
	}
}
