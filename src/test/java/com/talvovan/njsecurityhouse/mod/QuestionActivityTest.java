/*
 * Walks the hot-question flow from home through the category list to one category's questions and
 * one answer, against data built in the test. The 31 generated questions make three pages of 15,
 * 15 and 1, so the paging buttons meet both a middle page and each edge.
 */
package com.talvovan.njsecurityhouse.mod;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.talvovan.njsecurityhouse.AppTestCase;
import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.bean.response.QuestionResponse;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuestionActivityTest extends AppTestCase {

    /** A category's questions come 15 a page, the four buttons page through them, an item opens its answer. */
    @Test
    public void pagesThroughHotQuestionsAndOpensAnswer() throws Exception {
        StringBuilder items = new StringBuilder();
        // Builds 31 items, 问题i with 答案i, as a JSON array body; a comma goes before every item but
        // the first.
        for (int i = 1; i <= 31; i++) {
            items.append(i > 1 ? "," : "").append("{\"question\": \"问题").append(i).append("\", \"answer\": \"答案").append(i).append("\"}");
        }
        // Only category 3 has data, so the 其他 entry clicked below must request that type for the
        // list to load.
        restartBackend("{\"question\": {\"3\": [" + items + "]}}");

        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.img_question).performClick();
        ClassifyQuestionActivity categories = next(home);
        assertEquals(Constants.RDWD, text(categories, R.id.tv_title));
        categories.findViewById(R.id.tv_other).performClick();
        QuestionActivity questions = next(categories);
        assertEquals(Constants.OTHER, text(questions, R.id.tv_title));

        ListView list = (ListView) questions.findViewById(R.id.lv_question);
        await(() -> list.getAdapter() != null);
        // Parallel arrays with one step each: the button clicked (0 means none, for the page as
        // first loaded), then the expected page label, item count and first question. The third
        // and sixth steps press next on the last page and previous on the first, and expect the
        // page to stay unchanged.
        int[] buttons = {0, R.id.btn_last_page, R.id.btn_next_page, R.id.btn_pre_page, R.id.btn_first_page,
                R.id.btn_pre_page, R.id.btn_next_page};
        String[] pages = {"1/3", "3/3", "3/3", "2/3", "1/3", "1/3", "2/3"};
        int[] firsts = {1, 31, 31, 16, 1, 1, 16};
        int[] counts = {15, 1, 1, 15, 15, 15, 15};
        for (int i = 0; i < buttons.length; i++) {
            if (buttons[i] != 0) {
                questions.findViewById(buttons[i]).performClick();
            }
            assertEquals(pages[i], text(questions, R.id.tv_page));
            assertEquals(counts[i], list.getAdapter().getCount());
            assertEquals("问题" + firsts[i], ((QuestionResponse.Question) list.getAdapter().getItem(0)).getQuestion());
        }

        // The walk ends on page 2, so position 1 is 1 * 15 + 1 + 1 = question 17.
        list.performItemClick(null, 1, 1);
        ResultActivity result = next(questions);
        // The answer screen keeps the hot-question title rather than the category's.
        assertEquals(Constants.RDWD, text(result, R.id.tv_title));
        assertEquals("问题17", text(result, R.id.tv_question));
        assertEquals("答案17", text(result, R.id.tv_answer));
    }
}
