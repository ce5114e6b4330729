/*
 * Shows the help layout as one page of the main pager.
 */
package com.bellavel.leaveapplication;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The "Help" tab: plain text on using the two forms.
 */
public final class HelpFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view to the container itself.
        return inflater.inflate(R.layout.help, container, false);
    }
}
