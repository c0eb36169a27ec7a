/*
 * Asks the server for a page address for the current user's vehicle (uid, vin and plate number)
 * and shows that page in an embedded com.tencent.smtt WebView. The request starts once the view is
 * created. On a "0" reply it configures the WebView and loads the returned address. Back presses
 * move through the web history first and, when none is left, finish the parent
 * FuelConsumptionFragment. onDestroyView tears the WebView down and nulls it, so a late reply is
 * ignored.
 */
package com.raltaro.dfcv.ui.fragment.home.fuelConsumption;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.fuelTime.FuelWorkCondition;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public class FuelWorkConditionFragment extends SupportFragment {

    @BindView(R.id.tbsContent)
    WebView tbsContent;
    Unbinder unbinder;

    private String mUrl;

    public FuelWorkConditionFragment() {
        // Required empty public constructor
    }

    public static FuelWorkConditionFragment newInstance() {
        FuelWorkConditionFragment fragment = new FuelWorkConditionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_condition, container, false);
        unbinder = ButterKnife.bind(this, view);
        // These settings apply to the host activity's window, so they affect every screen that
        // activity shows, not only this fragment.
        _mActivity.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        _mActivity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        init();
        return view;
    }

    private void init() {

        // This is the only request, and no retry follows a failure.
        requestData();
    }

    private void requestData() {

        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        maps.put("uid",UserManager.getInstance().getUser().getUid());
        maps.put("vin",PrefsSys.getVehicleDtos().getVin());
        maps.put("vehicleLPN",PrefsSys.getVehicleDtos().getLpn());
        XutilsHttp.getInstance().get(HttpConstants.FULE_SPEED, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                // onDestroyView sets tbsContent to null, so a reply that arrives after the view is
                // gone only dismisses the dialog.
                if (tbsContent == null) {
                    return;
                }
                if (result.isEmpty()) {
                    new WarningView().toast(_mActivity,"服务端错误");
                } else {
                    FuelWorkCondition fuelWorkCondition = GsonUtil.GsonToBean(result, FuelWorkCondition.class);
                    // Only code "0" loads a page. Any other code leaves the WebView empty and
                    // shows no message.
                    if ("0".equals(fuelWorkCondition.getCode())) {
                        mUrl = fuelWorkCondition.getData();
                        tbsContent.loadUrl(mUrl);
                        WebSettings webSettings = tbsContent.getSettings();
                        webSettings.setSupportZoom(false); //支持缩放，默认为true。是下面那个的前提。
                        webSettings.setBuiltInZoomControls(true); //设置内置的缩放控件。若为false，则该WebView不可缩放
                        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
                        //设置自适应屏幕，两者合用
                        webSettings.setUseWideViewPort(true); //支持内容重新布局
                        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                        webSettings.setDefaultTextEncodingName("utf-8"); //设置编码格式
                        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
                        webSettings.setJavaScriptEnabled(true);
                        //设置 WebView 支持通过 JS 打开新窗口
                        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        //优先使用缓存
                        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        webSettings.setPluginsEnabled(true);
                        webSettings.setAllowContentAccess(true);
                        tbsContent.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                view.loadUrl(url);
                                return true;
                            }
                        });
                        // This load runs after the settings and the client are in place, so the
                        // page is fetched with JavaScript on, with cache-first mode and with
                        // in-view link handling.
                        tbsContent.loadUrl(mUrl);
                    }
                }
            }
        });
    }

    @Override
    public boolean onBackPressedSupport() {
        Log.e("Wjj", "mWebView.canGoBack() = " + tbsContent.canGoBack());
        // Going back in the page history comes first. Returning true tells the fragmentation
        // library that the back press was handled here.
        if(tbsContent.canGoBack()){
            tbsContent.goBack();
        }else {
            TLog.e("pppppp");
            TLog.e("(getParentFragment().getClass() == null)为"+(getParentFragment().getClass() == null));
          if (getParentFragment().getClass() != null ) {
                TLog.e("1080809");
                ((FuelConsumptionFragment) getParentFragment()).finish();

          }
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        if (tbsContent != null) {
            // The page is blanked and its history cleared, then the view is detached from its
            // parent before destroy(), so the view tree does not hold a destroyed WebView.
            tbsContent.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            tbsContent.clearHistory();
            ((ViewGroup) tbsContent.getParent()).removeView(tbsContent);
            tbsContent.destroy();
            // Set to null before super, so the response callback's null check sees that the view
            // is gone.
            tbsContent = null;
        }
        super.onDestroyView();
        unbinder.unbind();
    }
}
