/*
 * Wraps xUtils3 requests so callers pass a URL, a map of parameters and a one-method callback. The
 * GET helpers put the map into the query string, and the POST helpers turn it into a JSON body
 * with Gson. All four helpers funnel into send, which hands the raw response string to the
 * callback. Only the error and cancel paths close the shared progress dialog; the success path
 * does not touch it.
 */
package com.raltaro.dfcv.network.http;

import com.google.gson.Gson;
import com.raltaro.dfcv.base.BaseApplication;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.ui.view.WarningView;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * 网络请求封装 (xUtils3). Answers reach XCallBack.onResponse on the main thread; on a transport
 * error the progress dialog is dismissed and the error shown, and onResponse is not called.
 */
public class XutilsHttp {
    /**
     * Created lazily on the first getInstance call and then reused; the object holds no state of
     * its own.
     */
    private static XutilsHttp instance;

    public static XutilsHttp getInstance() {
        if (instance == null) {
            instance = new XutilsHttp();
        }
        return instance;
    }

    /**
     * GET, 参数放在查询串, 带用户token
     */
    public void get(String url, Map<String, String> maps, XCallBack callBack) {
        RequestParams params = query(url, maps);
        // The token header is added only when a user is logged in; otherwise the same request goes
        // out without it.
        if (UserManager.getInstance().hasLogined()) {
            params.addHeader("token", UserManager.getInstance().getUser().getToken());
        }
        send(HttpMethod.GET, params, callBack);
    }

    /**
     * GET, 不带token (第三方接口)
     */
    public void getNoToken(String url, Map<String, String> maps, XCallBack callBack) {
        send(HttpMethod.GET, query(url, maps), callBack);
    }

    /**
     * POST, JSON请求体
     */
    public void upLoadJson(String url, Map<String, String> maps, XCallBack callBack) {
        send(HttpMethod.POST, json(url, maps), callBack);
    }

    /**
     * POST, JSON请求体 (值可为数字)
     */
    public void upLoadRoadCondition(String url, Map<String, Object> maps, XCallBack callBack) {
        // Takes Object values so Gson writes numbers as JSON numbers: a key k mapped to 60 becomes
        // {"k":60}, not {"k":"60"}.
        send(HttpMethod.POST, json(url, maps), callBack);
    }

    private RequestParams query(String url, Map<String, String> maps) {
        RequestParams params = new RequestParams(url);
        // A null map gives a request with no query parameters.
        if (maps != null) {
            for (Map.Entry<String, String> entry : maps.entrySet()) {
                params.addQueryStringParameter(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }

    private RequestParams json(String url, Map<String, ?> maps) {
        RequestParams params = new RequestParams(url);
        // Marks the body as JSON content; Gson turns the whole map into one JSON object.
        params.setAsJsonContent(true);
        params.setBodyContent(new Gson().toJson(maps));
        return params;
    }

    private void send(HttpMethod method, RequestParams params, final XCallBack callBack) {
        x.http().request(method, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The body is passed on unparsed. xUtils reports success when it gets a response,
                // so any error carried inside the body has to be checked by the callback.
                callBack.onResponse(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Closes the progress dialog and shows the exception message as a toast.
                // onResponse is not invoked, so the callback gets no failure notice.
                DialogManager.getInstnce().dismissDialog();
                new WarningView().toast(BaseApplication.getInstances(), "网络请求失败: " + ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {
                DialogManager.getInstnce().dismissDialog();
            }

            @Override
            public void onFinished() {
            }
        });
    }

    public interface XCallBack {
        void onResponse(String result);
    }
}
