/*
 * Shows a test outcome: a caller starts this screen through newIntent with a title and result
 * text, and onCreate reads both extras, binds the views, sets the title bar, then shows the text
 * with an icon chosen from it.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.R;

public class TestResultActivity extends TalvovanActivity{

    public static final String TITLE = "title";
    public static final String RESULT = "result";

    private String title ;
    private String result ;

    private ImageView mResultIV ;
    private TextView mResultTV ;

    /**
     * Starts the activity directly instead of returning the Intent; TITLE and RESULT are the keys
     * getExtraData reads back.
     */
    public static void newIntent(Context context,String title,String result) {
        Intent intent = new Intent(context,TestResultActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(RESULT,result);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        // Extras and views must be ready before setTitle and fillData, which read the fields.
        getExtraData();
        initView();
        initTitleBarBack();
        setTitle(title);
        fillData();
    }

    private void initView(){
        mResultIV = (ImageView) findViewById(R.id.iv_test_result);
        mResultTV = (TextView) findViewById(R.id.tv_test_result);
    }

    private void getExtraData(){
        title = getIntent().getStringExtra(TITLE);
        result = getIntent().getStringExtra(RESULT);
    }

    private void fillData(){
        mResultTV.setText(result);
        // Result must be non-null since contains is called on it; any text containing this phrase
        // shows the unpass icon.
        if(result.contains("不满足")){
            mResultIV.setImageResource(R.drawable.ic_test_result_unpass);
        }else{
            mResultIV.setImageResource(R.drawable.ic_test_result_pass);
        }
    }
}
