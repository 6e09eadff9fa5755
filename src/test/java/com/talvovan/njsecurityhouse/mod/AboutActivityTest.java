/*
 * Drives the about screen the way a user reaches it: it clicks the home entry, then builds the
 * activity from the intent home started, so the home wiring is covered along with the screen.
 */
package com.talvovan.njsecurityhouse.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.talvovan.njsecurityhouse.AppTestCase;
import com.talvovan.njsecurityhouse.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutActivityTest extends AppTestCase {

    /** About opens from home with the title bar and the app's name; btn_left closes it. */
    @Test
    public void aboutShowsAppNameAndTitleBarCloses() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.img_about).performClick();
        AboutActivity about = next(home);

        assertEquals("关于", text(about, R.id.tv_title));
        assertEquals("南京保障房", text(about, R.id.tv_app_name));
        // Checked before the click, so isFinishing turning true can only come from btn_left.
        assertFalse(about.isFinishing());
        about.findViewById(R.id.btn_left).performClick();
        assertTrue(about.isFinishing());
    }
}
