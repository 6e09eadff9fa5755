/*
 * Checks how the policy list screen handles each kind of backend reply: a list of the requested
 * type, a failure result, an empty list, a list that cannot be parsed, and no server at all. The
 * last three swap or stop the backend through restartBackend, which AppTestCase undoes after each
 * test. Every failure case goes through toastOf, which also requires the loading dialog to be
 * closed and the list to have no adapter.
 */
package com.talvovan.njsecurityhouse.mod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.AppTestCase;
import com.talvovan.njsecurityhouse.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PolicyActivityTest extends AppTestCase {

    private static PolicyActivity open(int type) throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // next(home) reads the activity home started, so this call must start the screen as well
        // as build its intent.
        PolicyActivity.newIntent(home, type, "政策");
        return next(home);
    }

    /** The toast that the screen shows once the backend answers; the loading dialog is closed by then. */
    private static String toastOf(PolicyActivity policy) throws Exception {
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(policy.getLoadingDialog().isShowing());
        assertNull(((ListView) policy.findViewById(R.id.lv_policy)).getAdapter());
        return ShadowToast.getTextOfLatestToast();
    }

    /** The policies of the requested type are listed. */
    @Test
    public void listsPoliciesOfItsType() throws Exception {
        // Type 5 is expected to hold two policies in the default data, the first titled as
        // asserted below.
        PolicyActivity policy = open(5);
        ListView list = (ListView) policy.findViewById(R.id.lv_policy);
        await(() -> list.getAdapter() != null);
        assertFalse(policy.getLoadingDialog().isShowing());
        assertEquals("政策", text(policy, R.id.tv_title));
        assertEquals(2, list.getAdapter().getCount());
        // With a null convertView, getView inflates a fresh row, so the row can be read without
        // the list laying it out.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("共有产权保障房(首次置业家庭)申请条件",
                ((TextView) row.findViewById(R.id.tv_policy_title)).getText().toString());
    }

    @Test
    public void failedReplyShowsItsResultNote() throws Exception {
        // The data has no type 42, so the backend answers with a failure result, and its note
        // becomes the toast.
        assertEquals("没有该类型: 42", toastOf(open(42)));
    }

    @Test
    public void emptyAndUnreadableRepliesAreTold() throws Exception {
        // Type 1 maps to an empty list and type 2 to an object where a list is expected, which
        // gives the two toasts below.
        restartBackend("{\"policy\": {\"1\": [], \"2\": {\"title\": \"不是列表\"}}}");
        assertEquals("没有数据", toastOf(open(1)));
        // Clears the first toast, so toastOf waits for the second reply instead of returning at
        // once.
        ShadowToast.reset();
        assertEquals("解析失败", toastOf(open(2)));
    }

    @Test
    public void unreachableServerClosesLoadingAndTells() throws Exception {
        // With json null the backend stays stopped, so the request cannot connect.
        restartBackend(null);
        assertEquals("请求失败", toastOf(open(1)));
    }
}
