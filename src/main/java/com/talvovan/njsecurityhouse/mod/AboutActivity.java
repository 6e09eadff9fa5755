/*
 * Shows a fixed about screen: it sets the layout, turns on the title bar's back control, and takes
 * the title from string resources.
 */
package com.talvovan.njsecurityhouse.mod;

import android.os.Bundle;

import com.talvovan.njsecurityhouse.R;

public class AboutActivity extends TalvovanActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBarBack();
        setTitle(getString(R.string.about));
    }

}
