/*
 * Runs in one of two modes chosen by the "tag" extra. In TEST mode it shows a notice that cannot
 * be cancelled, hides the three LinearLayouts, and makes the three header TextViews open web
 * surveys. In POLICY mode the nine item TextViews each open PolicyActivity. onCreate reads the
 * extras first, because showAlert, initView, setTitle and fillData all branch on tag or use title.
 * A single onClick, registered on every tappable view, dispatches first by view id and then by
 * tag.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;

public class ClassifyActivity extends TalvovanActivity implements View.OnClickListener {

    // extra key
    public final static String DATA_TAG = "tag";
    public final static String DATA_TITLE = "title";

    /**
     * Button label and title text for the notice that showAlert displays in TEST mode.
     */
    public final static String DIALOG_PB = "知道了";
    public final static String DIALOG_CONTENT = "本测评仅供参考。最新标准以实际申请时为准。";

    /**
     * Copied from the launching Intent in getExtraData; null when an extra was not supplied, and a
     * null tag equals neither mode constant.
     */
    private String tag, title;

    private LinearLayout mZlbtLL, mGgzlzfLL, mGycqzfLL;
    private TextView mZLBTTV, mGgzlzfTV, mGycqzfTV;

    private ImageView mBannerIV;

    private TextView mZLBTOneTV, mZLBTTwoTV, mZLBTThreeTV;
    private TextView mGGOneTV, mGGTwoTV, mGGThreeTV;
    private TextView mGYOneTV, mGYTwoTV, mGYThreeTV;


    /**
     * Puts both extras on the Intent and starts the activity at once instead of returning the
     * Intent. Callers pass the mode constant as tag and the title-bar text as title.
     */
    public static void newIntent(Context context, String tag, String title){
        Intent intent = new Intent(context, ClassifyActivity.class);
        intent.putExtra(ClassifyActivity.DATA_TAG, tag);
        intent.putExtra(ClassifyActivity.DATA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since findViewById resolves views against it.
        setContentView(R.layout.activity_classify);
        // Must run before the calls below, because each of them reads tag or title.
        getExtraData();
        showAlert();
        initView();
        initTitleBarBack();
        setTitle(title);
        fillData();
    }

    /**
     * Looks up all views and registers this activity as the click listener for the nine item
     * TextViews in every mode.
     */
    private void initView(){
        mBannerIV = (ImageView) findViewById(R.id.iv_banner);

        mZLBTOneTV = (TextView) findViewById(R.id.tv_zlbt_01);
        mZLBTOneTV.setOnClickListener(this);

        mZLBTTwoTV = (TextView) findViewById(R.id.tv_zlbt_02);
        mZLBTTwoTV.setOnClickListener(this);

        mZLBTThreeTV = (TextView) findViewById(R.id.tv_zlbt_03);
        mZLBTThreeTV.setOnClickListener(this);

        mGGOneTV = (TextView) findViewById(R.id.tv_ggzlzf_01);
        mGGOneTV.setOnClickListener(this);
        mGGTwoTV = (TextView) findViewById(R.id.tv_ggzlzf_02);
        mGGTwoTV.setOnClickListener(this);
        mGGThreeTV = (TextView) findViewById(R.id.tv_ggzlzf_03);
        mGGThreeTV.setOnClickListener(this);

        mGYOneTV = (TextView) findViewById(R.id.tv_gycqzf_01);
        mGYOneTV.setOnClickListener(this);
        mGYTwoTV = (TextView) findViewById(R.id.tv_gycqzf_02);
        mGYTwoTV.setOnClickListener(this);
        mGYThreeTV = (TextView) findViewById(R.id.tv_gycqzf_03);
        mGYThreeTV.setOnClickListener(this);

        mZLBTTV = (TextView) findViewById(R.id.tv_zlbt);
        mGgzlzfTV = (TextView) findViewById(R.id.tv_ggzlzf);
        mGycqzfTV =  (TextView) findViewById(R.id.tv_gycqzf);
        mZlbtLL = (LinearLayout) findViewById(R.id.ll_zlbt);
        mGgzlzfLL = (LinearLayout) findViewById(R.id.ll_ggzlzf);
        mGycqzfLL = (LinearLayout) findViewById(R.id.ll_gycqzf);



        // In TEST mode the three LinearLayouts are hidden and the three header TextViews get this
        // listener. Outside TEST mode the headers get no listener, so their onClick cases run only
        // in TEST mode.
        if (Constants.TEST.equals(tag)){
            mZLBTTV.setOnClickListener(this);
            mGgzlzfTV.setOnClickListener(this);
            mGycqzfTV.setOnClickListener(this);
            mZlbtLL.setVisibility(View.GONE);
            mGgzlzfLL.setVisibility(View.GONE);
            mGycqzfLL.setVisibility(View.GONE);
        }

    }

    /**
     * Picks the banner image per mode; a tag equal to neither constant keeps whatever image the
     * layout declares.
     */
    private void fillData(){
        if (Constants.TEST.equals(tag)){
            mBannerIV.setImageResource(R.drawable.bg_zzcp_banner);
        }else if (Constants.POLICY.equals(tag)){
            mBannerIV.setImageResource(R.drawable.bg_bzlx_banner);
        }
    }

    private void getExtraData(){
        this.tag = getIntent().getStringExtra(ClassifyActivity.DATA_TAG);
        this.title = getIntent().getStringExtra(ClassifyActivity.DATA_TITLE);
    }

    /**
     * Shown only in TEST mode. setCancelable(false) blocks back-press and outside taps, so the
     * positive button is the only way to close the notice.
     */
    private void showAlert(){
        if (Constants.TEST.equals(tag)){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(DIALOG_CONTENT);
            builder.setPositiveButton(DIALOG_PB, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Item ids act only in POLICY mode and open PolicyActivity with a per-item type constant
        // plus a group constant. Header ids launch TestWebActivity with Constants.ZZCP and a
        // survey page path.
        switch (v.getId()){

            case R.id.tv_zlbt:
                if (Constants.POLICY.equals(tag)){


                }else if (Constants.TEST.equals(tag)){
                    // 自助测评 1 - 租赁补贴
                    TestWebActivity.newIntent(this, Constants.ZZCP, "/surveyTest/list.html");
                }
                break;
            case R.id.tv_zlbt_01:
                if (Constants.POLICY.equals(tag)) {
                    // The zlbt items map to TYPE_7, TYPE_8 and TYPE_9, the ggzlzf items to TYPE_1
                    // to TYPE_3, and the gycqzf items to TYPE_4 to TYPE_6.
                    PolicyActivity.newIntent(this, Constants.TYPE_7, Constants.CSZDSRZFKNJT);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
            case R.id.tv_zlbt_02:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_8, Constants.XJYRY);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
            case R.id.tv_zlbt_03:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_9, Constants.WLWGRY);
                }else if (Constants.TEST.equals(tag)){

                }
                break;

            // Unlike tv_zlbt, this case does not check tag; it is reached only in TEST mode
            // because initView attaches header listeners only then.
            case R.id.tv_ggzlzf:
                // 自助测评 2 - 公共租赁住房
                TestWebActivity.newIntent(this, Constants.ZZCP, "/surveyTest/list02.html");
                break;
            case R.id.tv_ggzlzf_01:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_1, Constants.CSZDSRZFKNJT);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
            case R.id.tv_ggzlzf_02:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_2, Constants.XJYRY);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
            case R.id.tv_ggzlzf_03:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_3, Constants.WLWGRY);
                }else if (Constants.TEST.equals(tag)){

                }
                break;

            // Like tv_ggzlzf, this case has no tag check, is reachable only through the TEST-mode
            // listener, and opens its own survey path.
            case R.id.tv_gycqzf:
                // 自助测评 3 - 共有产权保障房
                TestWebActivity.newIntent(this, Constants.ZZCP, "/surveyTest/list01.html");
                break;
            case R.id.tv_gycqzf_01:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_4, Constants.CSZDSRZFKNJT);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
            case R.id.tv_gycqzf_02:
                if (Constants.POLICY.equals(tag)){
                    // This section passes SCZYJT for its second item and XJYRY for its third. The
                    // other two sections pass CSZDSRZFKNJT, XJYRY and WLWGRY to their first,
                    // second and third items.
                    PolicyActivity.newIntent(this, Constants.TYPE_5, Constants.SCZYJT);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
            case R.id.tv_gycqzf_03:
                if (Constants.POLICY.equals(tag)) {
                    PolicyActivity.newIntent(this, Constants.TYPE_6, Constants.XJYRY);
                }else if (Constants.TEST.equals(tag)){

                }
                break;
        }
    }
}
