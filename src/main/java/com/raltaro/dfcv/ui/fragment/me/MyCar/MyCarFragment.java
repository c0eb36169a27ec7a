/*
 * Shows the logged-in user's vehicles and lets the user pick the current one. A vehicle request
 * keyed by the user's uid fills the list, stores it in VehicleManager and works out which row
 * matches the vehicle saved in PrefsSys. If nothing is saved yet, the first vehicle becomes the
 * saved one. Tapping a row saves that vehicle to PrefsSys and rebuilds the adapter so the new
 * position is passed in.
 */
package com.raltaro.dfcv.ui.fragment.me.MyCar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.adapter.VehiclesAdapter;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.module.user.VehicleDtos;
import com.raltaro.dfcv.module.vehicle.BaseVehicleModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyCarFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyCarFragment extends BaseBackFragment {
    /**
     * Set in onCreateView and released in onDestroyView; after that the bound views are null,
     * which the response callback checks for.
     */
    Unbinder unbinder;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.listView)
    ListView mListView;

    private static final String ARG_TITLE = "arg_title";
    /**
     * Starts empty and is replaced by the server's list on a successful response, so the click
     * handler indexes whatever list is current.
     */
    private List<VehicleDtos> mVehiclesList;
    private VehiclesAdapter mAdapter;
    /**
     * Starts at -1 until a response or a tap sets it; handed to each new VehiclesAdapter.
     */
    private int selectPosition = -1;

    public static MyCarFragment newInstance() {
        Bundle args = new Bundle();
        MyCarFragment fragment = new MyCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MyCarFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_car, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        init();
        return attachToSwipeBack(view);
    }

    private void initTitleBar() {
        tbToolbarTitle.setText(R.string.my_car);
        initToolbarNav(mToolbar);
    }

    /**
     * The list shows an empty adapter at once, and the request fills it in later.
     */
    private void init() {
        mVehiclesList = new ArrayList<>();
        mAdapter = new VehiclesAdapter(_mActivity, mVehiclesList, selectPosition);
        mListView.setAdapter(mAdapter);
        if (NetworkUtils.isConnected()) {
            requestData();
        } else {
            new WarningView().toast(_mActivity, R.string.net_no_connected);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen vehicle is saved right away; a new adapter is built because the
                // selected position is only passed in through the constructor.
                selectPosition = position;
                PrefsSys.setVehicleDtos(mVehiclesList.get(position));
                mAdapter = new VehiclesAdapter(_mActivity, mVehiclesList, selectPosition);
                mListView.setAdapter(mAdapter);
            }
        });
    }

    /**
     * A response with a code other than "0" only dismisses the dialog and leaves the list
     * unchanged.
     */
    private void requestData() {
        DialogManager.getInstnce().showDialog(_mActivity);
        Map<String, String> maps = new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        XutilsHttp.getInstance().get(HttpConstants.VEHICLE, maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                BaseVehicleModel baseVehicleModel = GsonUtil.GsonToBean(result, BaseVehicleModel.class);
                if ("0".equals(baseVehicleModel.getCode())) {
                    if (baseVehicleModel.getList().size() > 0) {
                        VehicleManager.getInstance().setVehicleDtos(baseVehicleModel.getList());
                        mVehiclesList = baseVehicleModel.getList();
                        // When a saved vehicle with a plate exists, selectPosition becomes the
                        // last index whose lpn equals it; with no match it keeps its earlier
                        // value. Example: saved plate equal to element 2 of three gives 2.
                        for (int j = 0; j < mVehiclesList.size(); j++) {
                            if(PrefsSys.getVehicleDtos()!=null && PrefsSys.getVehicleDtos().getLpn()!=null){
                                if (PrefsSys.getVehicleDtos().getLpn().equals(mVehiclesList.get(j).getLpn())) {
                                    selectPosition = j;
                                }
                            }else {
                                selectPosition = 0;
                                PrefsSys.setVehicleDtos(baseVehicleModel.getList().get(0));
                            }
                        }
                        TLog.e("selectPosition = "+ selectPosition);
                        TLog.e("PrefsSys.getVehicleDtos().getLpn() = "+ PrefsSys.getVehicleDtos().getLpn());
                        if (mListView == null) return; // the screen was left before the answer
                        // The adapter is rebuilt rather than notified, since both the list
                        // reference and the selection may have changed.
                        mAdapter = new VehiclesAdapter(_mActivity, mVehiclesList, selectPosition);
                        mListView.setAdapter(mAdapter);
                    } else {
                        new WarningView().toast(_mActivity, "无车辆");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
