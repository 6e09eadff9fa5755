/*
 * Lists the policies for one category. The type code and title come from the launching intent, and
 * onCreate posts a policy command to the query URL. The response listener parses the reply with
 * Gson and fills the ListView through PolicyAdapter. The loading dialog from TalvovanActivity is
 * shown once the request is queued and is cancelled when a response arrives. Failures are reported
 * with toasts.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.adapter.PolicyAdapter;
import com.talvovan.njsecurityhouse.bean.response.PolicyResponse;
import com.talvovan.njsecurityhouse.net.VolleyRequestManager;
import com.talvovan.njsecurityhouse.test.TestPolicyResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PolicyActivity extends TalvovanActivity {

    public static final String TYPE = "type";
    public static final String TITLE = "title";

    /**
     * Stays -1 when the intent carries no type extra, and -1 is then sent to the server as is.
     */
    private int type = -1;
    private String title;

    private List<PolicyResponse.Policy> list;

    private ListView listView;
    private PolicyAdapter adapter;


    public static void newIntent(Context context, int type, String title){
        Intent intent = new Intent(context, PolicyActivity.class);
        intent.putExtra(PolicyActivity.TYPE, type);
        intent.putExtra(PolicyActivity.TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        getExtraData();
        initView();
        initTitleBarBack();
        setTitle(title);
        // Runs last because the request needs type from the extras and the listener needs listView
        // already bound.
        requestPolicy();// 请求“政策”
    }

    private void initView(){
        listView = (ListView) findViewById(R.id.lv_policy);
    }

    private void getExtraData(){
        // Both keys must match the ones newIntent put into the intent.
        type = getIntent().getIntExtra(PolicyActivity.TYPE, -1);
        title = getIntent().getStringExtra(PolicyActivity.TITLE);
    }

    /**
     * 请求“政策”
     */
    private void requestPolicy(){
        try {
            // Builds a body such as {"cmd":"policy","params":{"type":1}} for type 1.
            JSONObject jobj = new JSONObject();
            jobj.put("cmd", "policy");
            JSONObject params = new JSONObject();
            params.put("type", type);
            jobj.put("params", params);
            // With a non-null body, Volley's JsonObjectRequest sends a POST. The context here is
            // the activity, set in TalvovanActivity.onCreate, so super.onCreate must have run
            // before this call.
            JsonObjectRequest jsonObjectRequest= new JsonObjectRequest(Constants.BASE_QUERY_URL, jobj, responseListener(), VolleyRequestManager.errorListener(context));
            VolleyRequestManager.addRequest(jsonObjectRequest, context);
            // The dialog is shown only after the request is queued; a JSONException skips both
            // steps.
            showLoadingDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Response.Listener<JSONObject> responseListener(){
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Cancelled first, so the dialog closes whatever the outcome of the parse.
                cancelLoadingDialog();
                Gson gson = new Gson();
                try {
                    PolicyResponse pr = gson.fromJson(response.toString(), PolicyResponse.class);
                    // A result of "0" means success; any other result shows the server's
                    // resultNote as a toast.
                    if ("0".equals(pr.getResult())){
                        PolicyResponse.Detail detail = pr.getDetail();
                        // A null detail shows nothing and raises no toast.
                        if (detail != null){
                            list = detail.getList();
                            // A missing or empty list raises a toast saying there is no data,
                            // instead of showing an empty adapter.
                            if (list != null && !list.isEmpty()){
                                // show list
                                adapter = new PolicyAdapter(context, list);
                                // A new adapter is built on each successful reply and replaces any
                                // previous one.
                                listView.setAdapter(adapter);
                            } else {
                                tips("没有数据");
                            }
                        }
                    }else{
                        tips(pr.getResultNote());
                    }
                } catch (JsonSyntaxException e) {
                    tips("解析失败");
                }
            }
        };
    }

    /**
     * Types 0 to 6 each pick a canned string from TestPolicyResponse, which then goes through the
     * same branches as responseListener.
     */
    private void test(){
        String jsonStr = "";

        switch (type){
            case Constants.TYPE_0:
                jsonStr = new TestPolicyResponse().policyResponse01;
                break;

            case Constants.TYPE_1:
                jsonStr = new TestPolicyResponse().policyResponse02;
                break;

            case Constants.TYPE_2:
                jsonStr = new TestPolicyResponse().policyResponse03;
                break;

            case Constants.TYPE_3:
                jsonStr = new TestPolicyResponse().policyResponse04;
                break;

            case Constants.TYPE_4:
                jsonStr = new TestPolicyResponse().policyResponse05;
                break;

            case Constants.TYPE_5:
                jsonStr = new TestPolicyResponse().policyResponse06;
                break;

            case Constants.TYPE_6:
                jsonStr = new TestPolicyResponse().policyResponse07;
                break;
        }

        Gson gson = new Gson();
        try {
            PolicyResponse pr = gson.fromJson(jsonStr, PolicyResponse.class);
            if ("0".equals(pr.getResult())){
                PolicyResponse.Detail detail = pr.getDetail();
                if (detail != null){
                    list = detail.getList();
                    if (list != null && !list.isEmpty()){
                        // show list
                        adapter = new PolicyAdapter(context, list);
                        listView.setAdapter(adapter);
                    } else {
                        tips("没有数据");
                    }
                }
            }else{
                tips(pr.getResultNote());
            }
        } catch (JsonSyntaxException e) {
            tips("解析失败");
        }
    }


}
