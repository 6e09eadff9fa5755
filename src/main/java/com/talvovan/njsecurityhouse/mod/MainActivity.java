/*
 * Home screen with four image buttons; onClick dispatches by view id to the type browser, the
 * self-test browser, the question categories or the about page.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;

public class MainActivity extends TalvovanActivity implements View.OnClickListener {

    private ImageView mTypeImg, mTestImg, mQuestionImg, mAboutImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
    }

    private void initView(){
        mTypeImg = (ImageView) findViewById(R.id.img_type);
        // The activity is the shared click listener for all four images, and onClick tells them
        // apart by id.
        mTypeImg.setOnClickListener(this);

        mTestImg = (ImageView) findViewById(R.id.img_test);
        mTestImg.setOnClickListener(this);

        mQuestionImg = (ImageView) findViewById(R.id.img_question);
        mQuestionImg.setOnClickListener(this);

        mAboutImg = (ImageView) findViewById(R.id.img_about);
        mAboutImg.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_type:
                // ClassifyActivity receives a bundle name and a title: POLICY with BZLX here, and
                // TEST with ZZCP for the test button.
                ClassifyActivity.newIntent(this, Constants.POLICY, Constants.BZLX);
                break;

            case R.id.img_question:
                // Questions open with RDWD as the title shown in ClassifyQuestionActivity's title
                // bar.
                ClassifyQuestionActivity.newIntent(this, Constants.RDWD);
                break;

            case R.id.img_test:
                ClassifyActivity.newIntent(this, Constants.TEST, Constants.ZZCP);
                break;

            case R.id.img_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
        }
    }

}
