/*
 * Confirms the manifest wiring: the application class, the launcher activity, and that home comes
 * up with four visible, clickable entries. It also checks that home's tips helper shows its text
 * as a toast.
 */
package com.talvovan.njsecurityhouse.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.talvovan.njsecurityhouse.AppTestCase;
import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.ThisApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The README's start: the app and its launcher screen as Android creates them from the manifest. */
public class StartAppTest extends AppTestCase {

    @Test
    public void launcherOpensHomeWithFourEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof ThisApplication);
        // The launch intent comes from the manifest's launcher declaration, so this checks that
        // MainActivity is the entry point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Built from the launch intent, as Android would build it, rather than with a bare
        // setupActivity.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        for (int id : new int[]{R.id.img_type, R.id.img_test, R.id.img_question, R.id.img_about}) {
            View entry = home.findViewById(id);
            assertEquals(View.VISIBLE, entry.getVisibility());
            assertTrue(entry.hasOnClickListeners());
            // Prints each entry's content description to the test log; nothing asserts on it.
            System.out.println("home entry: " + entry.getContentDescription());
        }
        home.tips("欢迎");
        assertEquals("欢迎", ShadowToast.getTextOfLatestToast());
    }
}
