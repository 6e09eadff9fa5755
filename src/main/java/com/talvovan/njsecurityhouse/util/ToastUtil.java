/*
 * Keeps one app-wide helper for showing short toasts. init must run first, because getInstance
 * returns null until then.
 */
package com.talvovan.njsecurityhouse.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static ToastUtil mInstance = null;

    private final Context context;

    private ToastUtil(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Stores the application context so that no activity is held beyond its lifetime.
        mInstance = new ToastUtil(context.getApplicationContext());
    }

    public static ToastUtil getInstance() {
        return mInstance;
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
