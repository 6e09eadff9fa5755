/*
 * Base activity for the app's screens. It keeps the activity as context and wires the layout's
 * back button to finish. It writes titles into the layout's title view. It also lazily creates one
 * loading dialog per activity, which subclasses show and cancel.
 */
package com.talvovan.njsecurityhouse.mod;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvovan.njsecurityhouse.R;
import com.talvovan.njsecurityhouse.ui.LoadingDialog;
import com.talvovan.njsecurityhouse.util.ToastUtil;

public abstract class TalvovanActivity extends AppCompatActivity{

    public Context context;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that subclasses can use context once super.onCreate returns.
        context = this;
    }

    /**
     * 设置标题栏的返回按钮
     */
    public void initTitleBarBack(){
        ImageView leftBtn = (ImageView) findViewById(R.id.btn_left);
        // Layouts without btn_left are allowed; the call then does nothing.
        if (leftBtn != null){
            leftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    public void setTitleBarLeftBtnVisibility(int visibility){
        ImageView leftBtn = (ImageView) findViewById(R.id.btn_left);
        if(leftBtn != null){
            leftBtn.setVisibility(visibility);
        }
    }

    /**
     * 设置标题文字
     * @param title 标题文字
     */
    public void setTitle(String title){
        // This overloads setTitle(CharSequence) rather than overriding it, so a String argument
        // goes to tv_title instead of the window title.
        TextView titleTV = (TextView) findViewById(R.id.tv_title);
        if (titleTV != null){
            titleTV.setText(title);
        }
    }

    public LoadingDialog getLoadingDialog(){
        // Created on first use, so calling cancelLoadingDialog before any show still builds a
        // dialog to cancel.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(context);
        }
        return loadingDialog;
    }

    public void showLoadingDialog(){
        getLoadingDialog().show();
    }

    public void cancelLoadingDialog(){
        getLoadingDialog().cancel();
    }

    public void tips(String tips){
        ToastUtil.getInstance().showToast(tips);
    }

}
