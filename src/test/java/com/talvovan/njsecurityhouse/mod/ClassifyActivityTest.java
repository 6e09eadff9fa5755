/*
 * Covers the classification screen in the two modes reached from home's type and test entries. In
 * the first mode it is a grid of nine policy links; in the second, a disclaimer dialog followed by
 * three survey web pages. Both tests open the screen through home, so the mode follows from which
 * entry was clicked. The banner helper tells the modes apart by the drawable resource the banner
 * image came from. The survey test also fetches each loaded URL over HTTP, so it depends on the
 * local backend that AppTestCase starts serving those pages.
 */
package com.talvovan.njsecurityhouse.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.AppTestCase;
import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;

public class ClassifyActivityTest extends AppTestCase {

    /**
     * Starts home, clicks the given entry and builds the screen home started, so it gets the same
     * intent a real click would give it.
     */
    private static ClassifyActivity open(int entry) throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(entry).performClick();
        return next(home);
    }

    private static int banner(ClassifyActivity classify) {
        // The resource id the banner drawable was created from, read through Robolectric's shadow,
        // so modes are compared by id and not by bitmap.
        return shadowOf(((ImageView) classify.findViewById(R.id.iv_banner)).getDrawable()).getCreatedFromResId();
    }

    /** 保障类型 shows its banner and nine entries, each opening the policy list of its type. */
    @Test
    public void housingTypesOpenPolicyListsByType() throws Exception {
        ClassifyActivity classify = open(R.id.img_type);
        assertEquals(Constants.BZLX, text(classify, R.id.tv_title));
        assertEquals(R.drawable.bg_bzlx_banner, banner(classify));
        // The housing-type mode opens no dialog, unlike the self-assessment mode below.
        assertNull(ShadowDialog.getLatestDialog());

        // entries and titles are parallel arrays. Entry i must show titles[i] and open
        // PolicyActivity with type i + 1, so the nine entries map to types 1 to 9 in this order,
        // even where the same title repeats.
        int[] entries = {R.id.tv_ggzlzf_01, R.id.tv_ggzlzf_02, R.id.tv_ggzlzf_03, R.id.tv_gycqzf_01,
                R.id.tv_gycqzf_02, R.id.tv_gycqzf_03, R.id.tv_zlbt_01, R.id.tv_zlbt_02, R.id.tv_zlbt_03};
        String[] titles = {Constants.CSZDSRZFKNJT, Constants.XJYRY, Constants.WLWGRY, Constants.CSZDSRZFKNJT,
                Constants.SCZYJT, Constants.XJYRY, Constants.CSZDSRZFKNJT, Constants.XJYRY, Constants.WLWGRY};
        for (int i = 0; i < entries.length; i++) {
            TextView entry = (TextView) classify.findViewById(entries[i]);
            assertEquals(titles[i], entry.getText().toString());
            entry.performClick();
            // getNextStartedActivity consumes the intent, so each pass sees only the intent from
            // its own click.
            Intent intent = shadowOf(classify).getNextStartedActivity();
            assertEquals(PolicyActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i + 1, intent.getIntExtra(PolicyActivity.TYPE, -1));
            assertEquals(titles[i], intent.getStringExtra(PolicyActivity.TITLE));
        }
    }

    /** 自助测评 shows the disclaimer and its banner; each header opens its survey page, which the backend serves. */
    @Test
    public void selfAssessmentOpensSurveyPages() throws Exception {
        ClassifyActivity classify = open(R.id.img_test);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Compared with the screen's own constant, so the test follows any change to the button's
        // wording.
        assertEquals(ClassifyActivity.DIALOG_PB, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the dismissal queued by the button click run before
        // isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        assertEquals(R.drawable.bg_zzcp_banner, banner(classify));
        // In this mode all three entry rows start collapsed; only the headers are clicked below.
        for (int row : new int[]{R.id.ll_zlbt, R.id.ll_ggzlzf, R.id.ll_gycqzf}) {
            assertEquals(View.GONE, classify.findViewById(row).getVisibility());
        }
        int[] headers = {R.id.tv_zlbt, R.id.tv_ggzlzf, R.id.tv_gycqzf};
        // Paths pair with headers by index: tv_ggzlzf loads list02 and tv_gycqzf loads list01, so
        // the file numbers do not follow header order.
        String[] paths = {"/surveyTest/list.html", "/surveyTest/list02.html", "/surveyTest/list01.html"};
        for (int i = 0; i < headers.length; i++) {
            classify.findViewById(headers[i]).performClick();
            TestWebActivity web = next(classify);
            assertEquals(Constants.ZZCP, text(web, R.id.tv_title));
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertEquals(Constants.BASE_TEST_URL + paths[i], url);
            // A real HTTP request checks that the page exists on the backend, not only that the
            // WebView was asked to load it; a 404 fails here.
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            assertEquals(200, page.getResponseCode());
            // Releases the connection before the next pass opens another.
            page.disconnect();
        }
    }
}
