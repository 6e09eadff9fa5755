/*
 * Wraps one app-wide Volley request queue and a shared error handler. init must run before
 * addRequest, because the queue is null until then; calling init again replaces the queue.
 */
package com.talvovan.njsecurityhouse.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.talvovan.njsecurityhouse.mod.TalvovanActivity;
import com.talvovan.njsecurityhouse.util.ToastUtil;

public class VolleyRequestManager {

    // 整个应用共用一个请求队列
    private static RequestQueue mRequestQueue;

    public static void init(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public static void addRequest(Request<?> request, Object tag) {
        // The tag lets a group of requests be cancelled together through the queue's cancelAll.
        request.setTag(tag);
        mRequestQueue.add(request);
    }

    /**
     * 请求失败: 关闭调用者的加载框并提示
     */
    public static Response.ErrorListener errorListener(final Context context) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the base activity type has a loading dialog to close; any other context
                // gets just the toast.
                if (context instanceof TalvovanActivity) {
                    ((TalvovanActivity) context).cancelLoadingDialog();
                }
                // Requires ToastUtil.init to have run, since getInstance returns null before that.
                ToastUtil.getInstance().showToast("请求失败");
            }
        };
    }

}
