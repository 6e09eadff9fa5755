/*
 * Screen of four question categories. It reads its title from the launching intent and shows it in
 * the title bar. Tapping a category opens QuestionActivity with that category's label and type
 * code. newIntent is the entry point and packs the title extra.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;

public class ClassifyQuestionActivity extends TalvovanActivity implements View.OnClickListener {

    // extra key
    public final static String TITLE = "title";

    private String title;

    private ImageView mBannerIV;

    private TextView mZLBTTV,mGGZLZFTV,mGYCQZFTV,mOtherTV;

    public static void newIntent(Context context, String title){
        Intent intent = new Intent(context, ClassifyQuestionActivity.class);
        intent.putExtra(ClassifyQuestionActivity.TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_question);
        // Extras are read before setTitle runs, so the title field is already filled when it is
        // shown.
        getExtraData();
        initView();
        initTitleBarBack();
        setTitle(title);
    }

    private void initView(){
        mBannerIV = (ImageView) findViewById(R.id.iv_banner);

        mZLBTTV = (TextView) findViewById(R.id.tv_zlbt);
        // The activity itself handles clicks for all four labels, and onClick tells them apart by
        // view id.
        mZLBTTV.setOnClickListener(this);

        mGGZLZFTV = (TextView) findViewById(R.id.tv_ggzlzf);
        mGGZLZFTV.setOnClickListener(this);

        mGYCQZFTV = (TextView) findViewById(R.id.tv_gycqzf);
        mGYCQZFTV.setOnClickListener(this);

        mOtherTV = (TextView) findViewById(R.id.tv_other);
        mOtherTV.setOnClickListener(this);
    }

    private void getExtraData(){
        this.title = getIntent().getStringExtra(ClassifyQuestionActivity.TITLE);
    }


    @Override
    public void onClick(View v) {
        // These defaults cover a click from any other view: the title falls back to RDWD and the
        // type to -1.
        String title = Constants.RDWD;
        int type = -1;
        // Each category fixes a title and type pair; for example, tv_gycqzf yields GYCQBZF with
        // type 2. The local title hides the field of the same name.
        switch (v.getId()){

            case R.id.tv_zlbt:
                title = Constants.ZLBT;
                type = Constants.TYPE_0;
                break;

            case R.id.tv_ggzlzf:
                title = Constants.GGZLZF;
                type = Constants.TYPE_1;
                break;

            case R.id.tv_gycqzf:
                title = Constants.GYCQBZF;
                type = Constants.TYPE_2;
                break;

            case R.id.tv_other:
                title = Constants.OTHER;
                type = Constants.TYPE_3;
                break;
        }

        // QuestionActivity is opened even when no case matched, and then receives the defaults.
        QuestionActivity.newIntent(this, title, type);
    }

}
