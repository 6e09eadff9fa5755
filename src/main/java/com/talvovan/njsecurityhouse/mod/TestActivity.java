/*
 * Runs a yes/no questionnaire for one type: it fetches the questions from the server, shows one at
 * a time, and submits the answers to get a result text that is handed to TestResultActivity. The
 * two checkboxes write each answer into the current Test item through onCheckedChanged: -1 means
 * unanswered, 0 means yes and 1 means no. The field num is the shared cursor that fillData,
 * onClick and the checkbox listener all use. Navigation only moves forward from an answered
 * question, and Submit appears only on the last one. A single responseListener handles both
 * requests, picking how to parse by the command string it was built with.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.bean.Cresponse;
import com.talvovan.njsecurityhouse.bean.response.TestQuestionResponse;
import com.talvovan.njsecurityhouse.net.VolleyRequestManager;
import com.talvovan.njsecurityhouse.test.TestQuestionsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestActivity extends TalvovanActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener{

    public static final String TITLE = "title";
    public static final String TYPE = "type";

    /**
     * Index into list of the question on screen. onCheckedChanged writes its answer to
     * list.get(num), so num must be updated before fillData redraws the checkboxes.
     */
    private int num = 0;
    private int type = -1 ;

    /**
     * currT is the Test shown by the last fillData call. Its answer field holds -1, 0 or 1 as set
     * by onCheckedChanged.
     */
    private TestQuestionResponse.Test currT ;
    private List<TestQuestionResponse.Test> list ;

    private String title ;
    /**
     * Receives resultNote from a successful testResult reply, which is then passed on as the text
     * to display.
     */
    private String result ;

    private TextView mIndexTV ;
    private TextView mTestTV ;
    private CheckBox mYesCB ;
    private CheckBox mNoCB ;
    private Button mPreBtn ;
    private Button mNextBtn ;
    private Button mSubmitBtn ;

    /**
     * The empty view stays visible until a non-empty question list arrives.
     */
    private View emptyView ;
    private LinearLayout checkLL ;
    private LinearLayout btnLL ;

    public static void newIntent(Context context,int type,String title) {
        Intent intent = new Intent(context, TestActivity.class);
        intent.putExtra(TYPE,type);
        intent.putExtra(TITLE,title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Must run before setTitle(title) and requestTestQuestion(), which read the fields it
        // fills.
        getExtraData();
        initView();
        initTitleBarBack();
        setTitle(title);
        requestTestQuestion();
    }

    private void initView(){
        emptyView = findViewById(R.id.empty_view);
        mIndexTV = (TextView) findViewById(R.id.tv_index);
        mTestTV = (TextView) findViewById(R.id.tv_test);
        mYesCB = (CheckBox) findViewById(R.id.cb_yes);
        mYesCB.setOnCheckedChangeListener(this);
        mNoCB = (CheckBox) findViewById(R.id.cb_no);
        mNoCB.setOnCheckedChangeListener(this);
        mPreBtn = (Button) findViewById(R.id.btn_pre);
        mPreBtn.setOnClickListener(this);
        mNextBtn = (Button) findViewById(R.id.btn_next);
        mNextBtn.setOnClickListener(this);
        mSubmitBtn = (Button) findViewById(R.id.btn_submit);
        mSubmitBtn.setOnClickListener(this);
        checkLL = (LinearLayout) findViewById(R.id.ll_check);
        btnLL = (LinearLayout) findViewById(R.id.ll_btn);
    }

    private void getExtraData(){
        type = getIntent().getIntExtra(TYPE,-1);
        title = getIntent().getStringExtra(TITLE);
    }

    /**
     * 测试题测试题目请求
     */
    private void requestTestQuestion() {
        // Posts {"cmd":"testQuestion","params":{"type":type}}. The listener is built with the same
        // command string so it parses the reply as questions.
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("cmd","testQuestion");
            JSONObject params = new JSONObject();
            params.put("type",type);
            jobj.put("params",params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Constants.BASE_QUERY_URL, jobj,
                    responseListener("testQuestion"), VolleyRequestManager.errorListener(context));
            VolleyRequestManager.addRequest(jsonObjectRequest, context);
            showLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 测试题测试结果请求
     */
    private void requestTestResult(){
        // Sends one {id, answer} object per question, in list order, under params.list. Next
        // refuses to leave an unanswered question and Submit only shows on the last one, so every
        // answer is 0 or 1 when onClick triggers this.
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("cmd","testResult");
            JSONObject params = new JSONObject();
            params.put("type", type);
            JSONArray answers = new JSONArray();
            JSONObject answer = null;
            for(int i = 0 ; i < list.size() ; i++){
                answer = new JSONObject();
                answer.put("id", list.get(i).getId());
                answer.put("answer", list.get(i).getAnswer());
                answers.put(answer);
            }
            params.put("list", answers);
            jobj.put("params", params);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Constants.BASE_QUERY_URL, jobj,
                    responseListener("testResult"), VolleyRequestManager.errorListener(context));
            VolleyRequestManager.addRequest(jsonObjectRequest, context);
            showLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * cmd is fixed when the request is built. "testQuestion" parses a TestQuestionResponse and
     * "testResult" parses a Cresponse. The loading dialog is closed first on every path.
     */
    private Response.Listener<JSONObject> responseListener(final String cmd){
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cancelLoadingDialog();
                Gson gson = new Gson();
                try {
                    if("testQuestion".equals(cmd)){
                        TestQuestionResponse tqr = gson.fromJson(response.toString(),TestQuestionResponse.class);
                        if("0".equals(tqr.getResult())){
                            TestQuestionResponse.Detail detail = tqr.getDetail();
                            if(detail != null){
                                list = detail.getList();
                                if(list != null && !list.isEmpty()){
                                    emptyView.setVisibility(View.GONE);
                                    // Every answer is reset to -1 so the checkbox state and the
                                    // Next/Submit checks start unanswered, whatever the reply
                                    // carried.
                                    for(int i = 0 ; i < list.size() ; i++){
                                        list.get(i).setAnswer(-1);
                                    }
                                    fillData(0);
                                }else{
                                    tips("没有数据");
                                }
                            }
                        }else{
                            tips(tqr.getResultNote());
                        }
                    }else if("testResult".equals(cmd)){
                        // On result "0", resultNote is the text shown by TestResultActivity. Any
                        // other result shows a submit-failure tip.
                        Cresponse cresponse = gson.fromJson(response.toString(),Cresponse.class);
                        if("0".equals(cresponse.getResult())){
                            result = cresponse.getResultNote();
                            TestResultActivity.newIntent(TestActivity.this,title,result);
                        }else{
                            tips("提交失败");
                        }
                    }
                } catch (JsonSyntaxException e) {
                    tips("解析失败");
                }
            }
        };
    }

    /**
     * 仅用于测试
     */
    private void test() {
        // Picks a bundled sample JSON by type, then handles it the same way as the testQuestion
        // branch of responseListener.
        String jsonStr = "";
        switch (type) {
            case Constants.TYPE_0:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse01;
                break;
            case Constants.TYPE_1:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse02;
                break;
            case Constants.TYPE_2:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse03;
                break;
            case Constants.TYPE_3:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse04;
                break;
            case Constants.TYPE_4:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse05;
                break;
            case Constants.TYPE_5:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse06;
                break;
            case Constants.TYPE_6:
                jsonStr = new TestQuestionsResponse().testQuestionsResponse07;
                break;
        }

        Gson gson = new Gson();
        try {
            TestQuestionResponse tqr = gson.fromJson(jsonStr,TestQuestionResponse.class);
            if("0".equals(tqr.getResult())){
                TestQuestionResponse.Detail detail = tqr.getDetail();
                if(detail != null){
                    list = detail.getList();
                    if(list != null && !list.isEmpty()){
                        emptyView.setVisibility(View.GONE);
                        for(int i = 0 ; i < list.size() ; i++){
                            list.get(i).setAnswer(-1);
                        }
                        fillData(0);
                    }else{
                        tips("没有数据");
                    }
                }
            }else{
                tips(tqr.getResultNote());
            }
        } catch (JsonSyntaxException e) {
            tips("解析失败");
        }
    }

    /**
     * The parameter shadows the field num, and callers pass the field (or 0 while it is 0), so the
     * listener and the screen refer to the same item. Buttons are reset, then adjusted: a single
     * question disables both buttons and shows Submit, index 0 disables Pre, and the last index
     * disables Next and shows Submit. With 3 questions at index 2, Pre stays enabled, Next is
     * disabled and Submit is visible.
     */
    private void fillData(int num){
        currT = list.get(num);
        mIndexTV.setText(String.valueOf((num + 1)));
        mTestTV.setText(currT.getQuestion());
        mPreBtn.setEnabled(true);
        mNextBtn.setEnabled(true);
        mSubmitBtn.setVisibility(View.GONE);

        if(list.size() == 1){
            mPreBtn.setEnabled(false);
            mNextBtn.setEnabled(false);
            mSubmitBtn.setVisibility(View.VISIBLE);
        }else{
                if(num == 0){
                    mPreBtn.setEnabled(false);
                    mSubmitBtn.setVisibility(View.GONE);
                }else if(num == list.size() - 1){
                    mNextBtn.setEnabled(false);
                    mSubmitBtn.setVisibility(View.VISIBLE);
                }
        }

        // These setChecked calls fire onCheckedChanged. Checking one box unchecks the other, and
        // the stored answer ends up equal to currT's value. For -1, both boxes are cleared.
        if(currT.getAnswer() == 0){
            mYesCB.setChecked(true);
        }else if(currT.getAnswer() == 1){
            mNoCB.setChecked(true);
        }else{
            mYesCB.setChecked(false);
            mNoCB.setChecked(false);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pre:
                // Going back needs no answer, so earlier questions can be changed freely.
                if(num > 0){
                    num -- ;
                    fillData(num);
                }
                break;
            case R.id.btn_next:
                // Next works only below the last index and only when the current question is
                // answered; otherwise a "please choose" toast is shown.
                if(num < list.size() - 1){
                    if(list.get(num).getAnswer() == -1){
                        Toast.makeText(this,"请做出选择",Toast.LENGTH_SHORT).show();
                    }else{
                        num ++ ;
                        fillData(num);
                    }
                }
                break;
            case R.id.btn_submit:
                // Submit is only visible on the last question, so this checks that the last answer
                // is set before sending.
                if(list.get(num).getAnswer() == -1){
                    Toast.makeText(this,"请做出选择",Toast.LENGTH_SHORT).show();
                }else{
                    requestTestResult();
                }
                break;
        }
    }

    /**
     * 仅用于测试
     */
    private void testResult(){

        String[] passStr = {
                "您满足申请租赁补贴的条件。",//0
                "您满足申请公共租赁住房的条件。",//1
                "您满足申请公共租赁住房的条件。",//2
                "您满足申请公共租赁住房的条件。",//3
                "您满足申购共有产权保障房的条件。",//4
                "您满足申购共有产权保障房的条件。",//5
                "您满足申购共有产权保障房的条件。"//6
        };

        String[] unpassStr = {
                "您不满足申请租赁补贴的条件。",//0
                "您不满足申请公共租赁住房的条件。",//1
                "您不满足申请公共租赁住房的条件。",//2
                "您不满足申请公共租赁住房的条件。",//3
                "您不满足申购共有产权保障房的条件。",//4
                "您不满足申购共有产权保障房的条件。",//5
                "您不满足申购共有产权保障房的条件。"//6
        };

        // allYes stays true only when every answer is 0 (and also for an empty list). Any 1 or -1
        // picks the failing text. Both arrays are indexed directly by type.
        boolean allYes = true;
        for(int i = 0 ; i < list.size() ; i++){
            if(list.get(i).getAnswer() != 0){
                allYes = false;
                break;
            }
        }

        String result;

        if(allYes){
            result = passStr[type];
        }else{
            result = unpassStr[type];
        }

        TestResultActivity.newIntent(this,title,result);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            if(buttonView == mYesCB){
                // Unchecking the other box fires this listener with isChecked false, which writes
                // -1. The setAnswer call below must come after it so the final value is 0 (or 1 in
                // the next branch).
                mNoCB.setChecked(false);
                list.get(num).setAnswer(0);
            }else if(buttonView == mNoCB){
                mYesCB.setChecked(false);
                list.get(num).setAnswer(1);
            }
        }else{
            // Clearing either box resets the current answer to -1. This also runs when the other
            // box is unchecked from code.
            list.get(num).setAnswer(-1);
        }
    }
}
