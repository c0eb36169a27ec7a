/*
 * Shows the signed-in user's messages as a pull-to-refresh list loaded page by page. A row can be
 * swiped to delete it, and the toolbar's right button clears all messages. onCreateView binds the
 * views, sets the title bar and calls init, which attaches the adapter, starts the first load and
 * wires the slide and refresh listeners. Paging follows the id field: requestData sends it as a
 * cursor, a response replaces the list when it is 0 and appends otherwise, and then id becomes the
 * last row's id. mDatas is the one list shared by the adapter and every callback.
 */
package com.raltaro.dfcv.ui.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.adapter.MessageAdapter;
import com.raltaro.dfcv.base.BaseMainFragment;
import com.raltaro.dfcv.dialog.SelectModelsDialog;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.message.BaseMessageModel;
import com.raltaro.dfcv.module.message.DeleteMessageModel;
import com.raltaro.dfcv.module.message.MessgeModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.fragment.MainFragment;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.ui.view.swipelayout.ISlide;
import com.raltaro.dfcv.ui.view.swipelayout.OnClickSlideItemListener;
import com.raltaro.dfcv.utils.GsonUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MessageTabFragment extends BaseMainFragment {
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.message_list)
    PullToRefreshListView mListView;

    Unbinder unbinder;
    private MessageAdapter mAdapter;
    private List<MessgeModel> mDatas;

    private SelectModelsDialog selectModelsDialog;

    /**
     * Sent as the pageSize query value on each load request.
     */
    private final int pageSize = 10;

    // id of the last loaded message; 0 loads from the start
    private int id = 0;
    /**
     * Set to false when a load returns an empty page or a non-"0" code; nothing in this class sets
     * it back to true.
     */
    private boolean more = true;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static MessageTabFragment newInstance() {

        Bundle args = new Bundle();

        MessageTabFragment fragment = new MessageTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_message, container, false);
        // Binding must come before initTitleBar and init, since both use the bound fields, which
        // are null until this call.
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        init();
        return view;
    }

    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.msg);
        tbToolbarRight.setVisibility(View.VISIBLE);
        // The right toolbar text becomes the clear-all button handled by onViewClicked.
        tbToolbarRight.setText(R.string.empty);
    }

    private void init() {
        mDatas=new ArrayList<>();
        mAdapter = new MessageAdapter(_mActivity, mDatas);
        mListView.setAdapter(mAdapter);
        // BOTH enables pull-down (onRefresh) and pull-up (onLoadMore) through the listener set
        // below.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);

        // The first load runs with id still 0, so its response fills the list from the start.
        if (NetworkUtils.isConnected()) {
            requestData();
        } else {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
        }

        mAdapter.setupListView(mListView);

        mAdapter.setOnClickSlideItemListener(new OnClickSlideItemListener() {

            // The cast requires the parent fragment to be a MainFragment; the detail screen is
            // started as its sibling with the clicked row's model.
            @Override
            public void onItemClick(ISlide iSlideView, View v, int position) {
                ((MainFragment) getParentFragment()).startBrotherFragment(MessageDetailFragment.newInstance(mDatas.get(position)));
            }

            @Override
            public void onClick(ISlide iSlideView, View v, int position) {
                // Only the delete button reacts; clicks on other slide views fall through the
                // switch.
                switch (v.getId()) {
                    case R.id.btn_del:
                        // The slide is closed before the request so the row is not left open, even
                        // when the delete cannot be sent.
                        iSlideView.close();
                        if (NetworkUtils.isConnected()) {
                            deleteAData(mDatas.get(position).getId(), position);
                        } else {
                            new WarningView().toast(_mActivity, R.string.net_no_connected);
                        }
                        break;
                }
            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }
        });
    }

    /**
     * Resetting the cursor makes the next response clear mDatas before adding rows, so a pull-down
     * replaces the list rather than appending.
     */
    public void onRefresh() {
        id = 0;
        onLoadMore();
    }

    public void onLoadMore() {
        if (NetworkUtils.isConnected()) {
            requestData();
        } else {
            // Without a connection nothing is requested, so the indicator is stopped here or the
            // pull gesture would stay spinning.
            new WarningView().toast(_mActivity, R.string.net_no_connected);
            setTipAndNotify();
        }

    }

    private void requestData() {
        // A main screen restored with no user held asks for nothing.
        if (!UserManager.getInstance().hasLogined()) {
            setTipAndNotify();
            return;
        }
        // A loading dialog is shown before the request and dismissed at the start of onResponse.
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        // id is the paging cursor: 0 on the first load or after a refresh, otherwise the id of the
        // last row held.
        maps.put("id", "" + id);
        maps.put("pageSize", pageSize + "");

        XutilsHttp.getInstance().get(HttpConstants.GET_MESSAGE, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                BaseMessageModel baseMessageModel = GsonUtil.GsonToBean(result, BaseMessageModel.class);
                // A code of "0" is treated as success; any other code ends the load without
                // touching the list.
                if ("0".equals(baseMessageModel.getCode())) {
                        // Loading from the start (id 0) replaces the list, also with an empty
                        // page; an empty load-more keeps the rows shown.
                        if (id == 0) {
                            mDatas.clear();
                        }
                        if (baseMessageModel.getList().size() == 0) {
                            more = false;
                        } else {
                            mDatas.addAll(baseMessageModel.getList());
                            // Example: if the list held rows with ids 40 to 31 and this page adds
                            // ids 30 to 21, id becomes 21 and the next pull-up sends id=21.
                            id = mDatas.get(mDatas.size() - 1).getId();
                        }
                        setTipAndNotify();
                        // The indicator is stopped before the adapter is told the data changed.
                        mAdapter.notifyDataSetChanged();
                } else {
                    more = false;
                    setTipAndNotify();
                }
            }
        });

    }

    /**
     * Converts a date string in the given SimpleDateFormat pattern to epoch milliseconds. If
     * parsing fails, the stack trace is printed and the time of the call is returned, because date
     * starts as new Date().
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Called on every response path so the pull-to-refresh indicator always stops; an answer that
     * comes after the tab's view is gone has nothing to stop.
     */
    private void setTipAndNotify() {
        if (mListView == null) return;
        mListView.onRefreshComplete();
    }

    /**
     * Deletes one message with an HTTP DELETE carrying deleteType 1, the message id and uid as
     * query values and the user's token as a header. position is the row index taken at click time
     * and is removed from mDatas on success.
     */
    private void deleteAData(int id, final int position) {
        DialogManager.getInstnce().showDialog(_mActivity);
        RequestParams params = new RequestParams(HttpConstants.CLEAR_MESSAGE);
        params.addQueryStringParameter("id", "" + id);
        params.addQueryStringParameter("uid", UserManager.getInstance().getUser().getUid());
        params.addQueryStringParameter("deleteType", "1");
        params.addHeader("token", UserManager.getInstance().getUser().getToken());

        x.http().request(HttpMethod.DELETE, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DialogManager.getInstnce().dismissDialog();
                DeleteMessageModel deleteMessageModel = GsonUtil.GsonToBean(result, DeleteMessageModel.class);
                if ("0".equals(deleteMessageModel.getCode())) {
                    // Removing from mDatas and notifying keeps the adapter in step without
                    // reloading the page.
                    mDatas.remove(position);
                    mAdapter.notifyDataSetChanged();
                }else{
                    // A non-"0" code leaves the row in place and shows a fixed failure message.
                    new WarningView().toast(_mActivity,"删除失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A transport error also closes the loading dialog, then toasts the exception
                // message.
                DialogManager.getInstnce().dismissDialog();
                new WarningView().toast(_mActivity,ex.getMessage());

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opens a confirmation dialog; only the confirm button sends the clear-all request, and cancel
     * does nothing.
     */
    private void DeleteAllData() {
        selectModelsDialog = new SelectModelsDialog(_mActivity, "是否确定删除", new SelectModelsDialog.ConfirmListener() {
            @Override
            public void onClick() {
                requestDeleteAllData();
            }
        }, new SelectModelsDialog.CancelListener() {
            @Override
            public void onClick() {

            }
        });
        selectModelsDialog.show();
    }

    /**
     * Clears every message for the user: the same DELETE endpoint as a single delete, with
     * deleteType 0 and id 0.
     */
    private void requestDeleteAllData() {
        DialogManager.getInstnce().showDialog(_mActivity);
        RequestParams params = new RequestParams(HttpConstants.CLEAR_MESSAGE);
        params.addQueryStringParameter("uid", UserManager.getInstance().getUser().getUid());
        params.addQueryStringParameter("deleteType", "0");
        params.addQueryStringParameter("id", "0");
        params.addHeader("token", UserManager.getInstance().getUser().getToken());

        x.http().request(HttpMethod.DELETE, params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                TLog.e(result);
                DialogManager.getInstnce().dismissDialog();
                DeleteMessageModel deleteMessageModel = GsonUtil.GsonToBean(result, DeleteMessageModel.class);
                if ("0".equals(deleteMessageModel.getCode())) {
                    // On success the whole local list is emptied and the server's codeMsg is
                    // toasted.
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    new WarningView().toast(_mActivity, deleteMessageModel.getCodeMsg());
                }else{
                    new WarningView().toast(_mActivity, "删除失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                TLog.e("'"+ex.getMessage()+"'");
                DialogManager.getInstnce().dismissDialog();
                new WarningView().toast(_mActivity, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which is why setTipAndNotify checks mListView before
        // stopping the indicator for late responses.
        unbinder.unbind();
    }

    /**
     * Connectivity is checked before the confirmation dialog opens. With no user held there is
     * nothing to clear.
     */
    @OnClick(R.id.tb_toolbar_right)
    public void onViewClicked() {
        // The login check comes before the connectivity check, so a logged-out user gets no toast.
        if (!UserManager.getInstance().hasLogined()) {
            return;
        }
        if (NetworkUtils.isConnected()) {
            DeleteAllData();
        } else {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
        }
    }
}
