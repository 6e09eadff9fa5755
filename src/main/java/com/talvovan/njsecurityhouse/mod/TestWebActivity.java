/*
 * Opens an assessment page in an embedded web view. newIntent passes a title and a relative path
 * as extras. onCreate reads them, sets up the web view with JavaScript enabled, and loads the path
 * appended to the base test URL.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvovan.njsecurityhouse.Constants;
import com.talvovan.njsecurityhouse.R;

public class TestWebActivity extends TalvovanActivity {

    public static final String TITLE = "title";
    public static final String PATH = "path";

    private String title;
    private String path;

    private WebView mWebView;

    /**
     * @param path 测评页面在 BASE_TEST_URL 下的路径
     */
    public static void newIntent(Context context, String title, String path) {
        Intent intent = new Intent(context, TestWebActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(PATH, path);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        // Must run before loadUrl so that path is set; if the extra is missing, the URL ends in
        // the text null, because string concatenation turns null into that word.
        getExtraData();
        // Must also come before loadUrl, since mWebView is null until initView finds it in the
        // layout set above.
        initView();
        initTitleBarBack();
        setTitle(title);
        mWebView.loadUrl(Constants.BASE_TEST_URL + path);
    }

    private void initView() {
        mWebView = (WebView) findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient()); // 在本页打开测评中的链接
    }

    private void getExtraData() {
        title = getIntent().getStringExtra(TITLE);
        path = getIntent().getStringExtra(PATH);
    }

}
