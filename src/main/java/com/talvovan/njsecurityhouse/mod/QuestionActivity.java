/*
 * Fetches a list of question-and-answer pairs for one type from the server and shows it 15 rows at
 * a time in a ListView, with tap-through to ResultActivity. onCreate reads the title and type
 * extras, binds the views, then posts a Volley JSON request. The response listener parses the
 * reply with Gson, works out the last page index and binds the adapter to the shared onePageList
 * before filling page 0. The first, previous, next and last handlers move currPageNo within
 * 0..pageCount, and getPageListData refills the page and updates the "n/m" label.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.adapter.QuestionAdapter;
import com.talvovan.njsecurityhouse.bean.response.QuestionResponse;
import com.talvovan.njsecurityhouse.net.VolleyRequestManager;
import com.talvovan.njsecurityhouse.test.TestQuestionResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends TalvovanActivity implements AdapterView.OnItemClickListener{

    /**
     * Intent extra keys written by newIntent and read back by getExtraData, so both sides must use
     * the same constants.
     */
    public static final String TITLE = "title";
    public static final String TYPE = "type";

    public static final int PAGE_SIZE = 15;

    private String title ;
    private ListView listView ;
    private TextView pageTV;

    /**
     * list holds the full parsed result and onePageList only the visible page. The single
     * onePageList object is handed to the adapter and is refilled in place, never replaced.
     */
    private List<QuestionResponse.Question> list;
    private List<QuestionResponse.Question> onePageList = new ArrayList<QuestionResponse.Question>();

    private QuestionAdapter adapter;

    /**
     * Stays -1 when the extra is absent, and is sent as it is in the request params.
     */
    private int type = -1;
    /**
     * Both values are zero-based, and pageCount is the index of the last page, not the number of
     * pages. This is why the page label adds 1 to each.
     */
    private int currPageNo = 0;
    private int pageCount = 0;
    /**
     * 临时js数据,仅用于测试
     */
    private List<QuestionResponse.Question> bakList;

    public static void newIntent(Context context,String title,int type) {
        Intent intent = new Intent(context,QuestionActivity.class);
        intent.putExtra(TITLE,title);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Must run before setTitle(title) and requestQuestion(), which read the title and type
        // fields it fills.
        getExtraData();
        initView();
        initTitleBarBack();
        setTitle(title);
        requestQuestion();
    }

    private void initView(){
        listView = (ListView) findViewById(R.id.lv_question);
        listView.setOnItemClickListener(this);
        pageTV = (TextView) findViewById(R.id.tv_page);
    }

    private void getExtraData(){
        title = getIntent().getStringExtra(TITLE);
        type = getIntent().getIntExtra(TYPE,-1);
    }

    /**
     * 热点问答请求
     */
    private void requestQuestion(){
        // Posts {"cmd":"question","params":{"type":type}} to BASE_QUERY_URL. The loading dialog
        // shown after queueing is closed in responseListener, and a JSONException skips both the
        // request and the dialog.
        try {
            JSONObject jobj = new JSONObject();
            jobj.put("cmd","question");
            JSONObject params = new JSONObject();
            params.put("type",type);
            jobj.put("params",params);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Constants.BASE_QUERY_URL, jobj,
                    responseListener(), VolleyRequestManager.errorListener(context));
            VolleyRequestManager.addRequest(jsonObjectRequest, context);
            showLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Response.Listener<JSONObject> responseListener(){
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The dialog is closed first, so it goes away on every path, including a parse
                // failure. A result of "0" means success, any other value shows resultNote as a
                // tip, and a null detail shows nothing.
                cancelLoadingDialog();
                Gson gson = new Gson();
                try {
                    QuestionResponse qr = gson.fromJson(response.toString(),QuestionResponse.class);
                    if("0".equals(qr.getResult())){
                        QuestionResponse.Detail detail = qr.getDetail();
                        if(detail != null){
                            list = detail.getList();
                            if(list != null && !list.isEmpty()){

                                // Worked example: 30 items gives 30 % 15 == 0, so pageCount = 1
                                // (pages 0 and 1, label "1/2"). 31 items gives 31 / 15 = 2, so
                                // there are pages 0..2 and the last holds one item. Without the
                                // -1, an exact multiple would get an empty final page.
                                if(list.size() % PAGE_SIZE == 0){
                                    pageCount = list.size() / PAGE_SIZE - 1;
                                }else{
                                    pageCount = list.size() / PAGE_SIZE;
                                }

                                // Resets to the first page before the adapter is created and
                                // filled.
                                currPageNo = 0;

                                adapter = new QuestionAdapter(context,onePageList);
                                listView.setAdapter(adapter);

                                getPageListData();
                            }else{
                                tips("没有数据");
                            }
                        }
                    }else{
                        tips(qr.getResultNote());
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
    private void test(){
        Gson gson = new Gson();
        try {
            // Parses the bundled sample instead of a server reply. bakList keeps the full sample,
            // while list becomes a subList view of the fixed index range picked by type. A type
            // matching no case leaves start = end = 0, which gives an empty list and the no-data
            // tip.
            QuestionResponse qr = gson.fromJson(new TestQuestionResponse().testHotQA,QuestionResponse.class);
            if("0".equals(qr.getResult())){
                QuestionResponse.Detail detail = qr.getDetail();
                if(detail != null){
                    list = detail.getList();
                    bakList = list;
                    int start = 0;
                    int end = 0;
                    switch (type) {
                        case Constants.TYPE_0:
                            start = 0;
                            end = 6;
                            break;
                        case Constants.TYPE_1:
                            start = 6;
                            end = 24;
                            break;
                        case Constants.TYPE_2:
                            start = 24;
                            end = 49;
                            break;
                        case Constants.TYPE_3:
                            start = 49;
                            end = 100;
                            break;
                    }
                    list = bakList.subList(start,end);

                    if(list != null && !list.isEmpty()){

                        if(list.size() % PAGE_SIZE == 0){
                            pageCount = list.size() / PAGE_SIZE - 1;
                        }else{
                            pageCount = list.size() / PAGE_SIZE;
                        }

                        currPageNo = 0;

                        adapter = new QuestionAdapter(context, onePageList);
                        listView.setAdapter(adapter);

                        getPageListData();
                    }else{
                        tips("没有数据");
                    }
                }
            }else{
                tips(qr.getResultNote());
            }
        } catch (JsonSyntaxException e) {
            tips("解析失败");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes onePageList, the visible page, not the full list.
        ResultActivity.newIntent(QuestionActivity.this, "热点问答",
                onePageList.get(position).getQuestion(), onePageList.get(position)
                        .getAnswer());
    }


    /**
     * The guards keep currPageNo within 0..pageCount. Before a response arrives both are 0, so no
     * page handler reaches getPageListData while the adapter is still null.
     */
    public void onFirstPage(View v) {
        if(currPageNo > 0){
            currPageNo = 0 ;
            getPageListData();
        }
    }

    public void onPrePage(View v) {
        if(currPageNo > 0){
            currPageNo -- ;
            getPageListData();
        }
    }

    public void onNextPage(View v) {
        if(currPageNo < pageCount){
            currPageNo ++ ;
            getPageListData();
        }
    }

    public void onLastPage(View v) {
        if(currPageNo < pageCount){
            currPageNo = pageCount ;
            getPageListData();
        }
    }

    /**
     * Each page before the last copies exactly PAGE_SIZE items starting at currPageNo * PAGE_SIZE.
     * The last page copies from there to the end of the list, so it holds 1 to 15 items; with 31
     * items, page 2 takes only index 30.
     */
    private void getPageListData(){
        onePageList.clear();
        if(currPageNo < pageCount){
            for (int i = 0; i <  PAGE_SIZE ; i++) {
                onePageList.add(list.get(currPageNo * PAGE_SIZE + i));
            }
        }else{
            for (int i = currPageNo * PAGE_SIZE; i < list.size(); i++) {
                onePageList.add(list.get( i));
            }
        }
        // The adapter also receives currPageNo, and notifyDataSetChanged makes the ListView redraw
        // the refilled rows.
        adapter.changeData(onePageList,currPageNo);
        adapter.notifyDataSetChanged();
        pageTV.setText((currPageNo + 1) + "/" + (pageCount + 1));
    }
}
