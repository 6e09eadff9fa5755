/*
 * Application subclass that records itself as a static singleton and sets up the Volley request
 * queue and the toast helper before any activity runs.
 */
package com.talvovan.njsecurityhouse;

import android.app.Application;

import com.talvovan.njsecurityhouse.net.VolleyRequestManager;
import com.talvovan.njsecurityhouse.util.ToastUtil;

public class ThisApplication extends Application {

    /**
     * Stays null until onCreate runs.
     */
    private static ThisApplication mInstance = null;
    public static String mCookies;

    public static ThisApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ThisApplication.mInstance = this;
        VolleyRequestManager.init(this); // 初始化Volley
        ToastUtil.init(this); // 初始化Toast
    }

}
