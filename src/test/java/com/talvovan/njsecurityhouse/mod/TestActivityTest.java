/*
 * Runs the questionnaire screen end to end: load the questions, answer each one, submit, and read
 * the result screen. At each question, answer first presses the button with nothing chosen,
 * checking that the screen refuses and stays on the same index. The test then checks both the
 * all-yes and the one-no outcome.
 */
package com.talvovan.njsecurityhouse.mod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.talvovan.njsecurityhouse.AppTestCase;
import com.talvovan.njsecurityhouse.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TestActivityTest extends AppTestCase {

    /** Answers the questionnaire of the type (true 是, false 否), asking to go on first without a choice. */
    private static TestResultActivity answer(int type, boolean... yes) throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        TestActivity.newIntent(home, type, "公共租赁住房");
        TestActivity test = next(home);
        // empty_view going away marks the questions as loaded from the backend.
        await(() -> test.findViewById(R.id.empty_view).getVisibility() == View.GONE);
        for (int i = 0; i < yes.length; i++) {
            // Every question but the last moves on with btn_next; the last one submits.
            int go = i < yes.length - 1 ? R.id.btn_next : R.id.btn_submit;
            assertEquals(String.valueOf(i + 1), text(test, R.id.tv_index));
            // Reset so the toast checked next must come from this click, not from an earlier
            // question.
            ShadowToast.reset();
            test.findViewById(go).performClick();
            assertEquals("请做出选择", ShadowToast.getTextOfLatestToast());
            assertEquals(String.valueOf(i + 1), text(test, R.id.tv_index));
            test.findViewById(yes[i] ? R.id.cb_yes : R.id.cb_no).performClick();
            test.findViewById(go).performClick();
        }
        // Submitting waits on the backend, so the result screen starts only after the reply
        // reaches the main looper.
        await(() -> shadowOf(test).peekNextStartedActivity() != null);
        TestResultActivity result = next(test);
        assertEquals("公共租赁住房", text(result, R.id.tv_title));
        return result;
    }

    private static int image(TestResultActivity result) {
        return shadowOf(((ImageView) result.findViewById(R.id.iv_test_result)).getDrawable()).getCreatedFromResId();
    }

    /** Every answer is submitted; the result screen shows the reply with the pass or fail image. */
    @Test
    public void questionnaireSubmitsEveryAnswer() throws Exception {
        TestResultActivity pass = answer(1, true, true, true);
        assertEquals("您满足申请公共租赁住房的条件。", text(pass, R.id.tv_test_result));
        assertEquals(R.drawable.ic_test_result_pass, image(pass));

        // A single no on the last answer is enough for the failing wording and image.
        TestResultActivity fail = answer(1, true, true, false);
        assertEquals("您不满足申请公共租赁住房的条件。", text(fail, R.id.tv_test_result));
        assertEquals(R.drawable.ic_test_result_unpass, image(fail));
    }
}
