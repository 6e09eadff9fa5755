/*
 * Displays one question and its answer under a given title. newIntent packs the three strings into
 * extras under the keys below, and onCreate reads them back with the same keys.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.R;

public class ResultActivity extends TalvovanActivity {

    public static final String TITLE = "title";
    public static final String QUESTION = "question";
    public static final String ANSWER = "answer";

    /**
     * Despite its name, this starts the activity itself rather than returning the intent.
     */
    public static void newIntent(Context context, String title, String question, String answer) {
        Intent intent = new Intent(context, ResultActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(QUESTION, question);
        intent.putExtra(ANSWER, answer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        initTitleBarBack();
        // Any extra that was not supplied comes back as null here and in the two lookups below.
        setTitle(getIntent().getStringExtra(TITLE));
        ((TextView) findViewById(R.id.tv_question)).setText(getIntent().getStringExtra(QUESTION));
        ((TextView) findViewById(R.id.tv_answer)).setText(getIntent().getStringExtra(ANSWER));
    }

}
