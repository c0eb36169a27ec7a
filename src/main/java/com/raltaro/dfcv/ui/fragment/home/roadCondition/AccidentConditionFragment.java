/*
 * Lets the user report one kind of road condition at their current location, with the kind chosen
 * by the title passed to newInstance. setAccident maps that title to a condition type and labels
 * for three sub-option buttons, then starts a one-shot AMap location request whose callback stores
 * the coordinates and a street address. On submit, checkId turns the checked lane and sub-option
 * buttons into a direction and a condition id, and goToSubmit checks the values in a fixed order
 * before posting them with the user, VIN, location and remark. A success reply shows the server
 * message and closes the screen.
 */
package com.raltaro.dfcv.ui.fragment.home.roadCondition;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.base.BaseBackFragment;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.DialogManager;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.module.roadCondition.AccidentModel;
import com.raltaro.dfcv.network.http.HttpConstants;
import com.raltaro.dfcv.network.http.XutilsHttp;
import com.raltaro.dfcv.ui.view.WarningView;
import com.raltaro.dfcv.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/***
 * - 道路状况上报二级界面
 */

public class AccidentConditionFragment extends BaseBackFragment implements AMapLocationListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.ll_road_relocation)
    LinearLayout llLocation;
    @BindView(R.id.rb_road_thisWay)
    RadioButton rbThisWay;
    @BindView(R.id.rb_road_anotherWay)
    RadioButton rbAnoWay;
    @BindView(R.id.rb_road_oneAccident)
    RadioButton rbAccOne;
    @BindView(R.id.rb_road_twoAccident)
    RadioButton rbAccTwo;
    @BindView(R.id.rb_road_threeAccident)
    RadioButton rbAccThree;
    @BindView(R.id.tv_road_accident_location)
    TextView tvAccLocation;
    @BindView(R.id.et_road_accident)
    EditText etAcc;
    @BindView(R.id.bt_road_accident_submit)
    Button btSubmit;
    @BindView(R.id.ll_accident_table)
    LinearLayout llTable;
    @BindView(R.id.rg_road_accident)
    RadioGroup rgAcc;


    Unbinder unbinder;

    private String topTitle;
    /**
     * Labels for the three sub-option buttons, filled by setAccident and left empty for the police
     * type or for a title it does not match.
     */
    private String oneAcc = "";
    private String twoAcc = "";
    private String threeAcc = "";
    /**
     * lat, lon and roadAcc are written only by a successful location callback; an empty roadAcc
     * means no fix has arrived yet.
     */
    private double lat;
    private double lon;
    /**
     * direction, conditionType and conditionId use -1 for unset; checkId only assigns them, so a
     * value chosen on an earlier tap stays if no button is checked now.
     */
    private int direction = -1;
    private int conditionType = -1;
    private int conditionId = -1;
    private String textAcc = "";
    private String roadAcc = "";

    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mlocationClient = null;

    public static AccidentConditionFragment newInstance(String title) {
        AccidentConditionFragment fragment = new AccidentConditionFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist, the title key must be present, because its value is
            // dereferenced.
            topTitle = bundle.get("title").toString();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_accident_condition, container, false);
        unbinder = ButterKnife.bind(this, view);
        initTitleBar();
        initView();
        return attachToSwipeBack(view);
    }

    private void initView() {
        // Tapping the location row starts another one-shot location request on the same client.
        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAccLocation.setText("正在定位，请稍后...");
                initLocation();
            }
        });


        // A submit tap computes the ids first and then validates and sends them.
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkId();
            }
        });
    }

    private void checkId() {
        // Lane: 1 for this way, 2 for the other way, otherwise direction keeps its earlier value.
        if (rbThisWay.isChecked())
            direction = 1;
        else if (rbAnoWay.isChecked())
            direction = 2;

        // For each type except 2, the three buttons map to three consecutive ids, 3 × (type − 2) +
        // n for types 3 to 7 and n for type 1, where n is the checked button. For example, a title
        // of 施工 gives type 3, so the second button yields 3 × 1 + 2 = 6. An unknown type leaves
        // conditionId untouched.
        switch (conditionType) {
            case 1:
                if (rbAccOne.isChecked())
                    conditionId = 1;
                else if (rbAccTwo.isChecked())
                    conditionId = 2;
                else if (rbAccThree.isChecked())
                    conditionId = 3;
                break;
            case 2:
                // The police type hides the sub-option table, so its id is fixed.
                conditionId = 4;
                break;
            case 3:
                if (rbAccOne.isChecked())
                    conditionId = 5;
                else if (rbAccTwo.isChecked())
                    conditionId = 6;
                else if (rbAccThree.isChecked())
                    conditionId = 7;
                break;
            case 4:
                if (rbAccOne.isChecked())
                    conditionId = 8;
                else if (rbAccTwo.isChecked())
                    conditionId = 9;
                else if (rbAccThree.isChecked())
                    conditionId = 10;
                break;
            case 5:
                if (rbAccOne.isChecked())
                    conditionId = 11;
                else if (rbAccTwo.isChecked())
                    conditionId = 12;
                else if (rbAccThree.isChecked())
                    conditionId = 13;
                break;
            case 6:
                if (rbAccOne.isChecked())
                    conditionId = 14;
                else if (rbAccTwo.isChecked())
                    conditionId = 15;
                else if (rbAccThree.isChecked())
                    conditionId = 16;
                break;
            case 7:
                if (rbAccOne.isChecked())
                    conditionId = 17;
                else if (rbAccTwo.isChecked())
                    conditionId = 18;
                else if (rbAccThree.isChecked())
                    conditionId = 19;
                break;
        }

        goToSubmit();
    }

    private void goToSubmit() {
        textAcc = etAcc.getText().toString();
        // The warning appears only when the text is exactly 120 characters long and does not stop
        // the report from being sent.
        if (textAcc.length() == 120)
            new WarningView().toast(_mActivity, "最多输入120个汉字");
        // Checks run in this order: condition id, condition type, location fix, lane, network.
        // Each failure ends the attempt; a missing id returns silently.
        if (conditionId == -1)
            return;
        else if (conditionType == -1) {
            Toast.makeText(_mActivity, "请选择事故类型", Toast.LENGTH_SHORT).show();
            return;
        } else if (roadAcc.isEmpty()) {
            // Without a fix, another location request is started so that a later tap can succeed;
            // nothing is sent this time.
            initLocation();
            Toast.makeText(_mActivity, "定位未成功", Toast.LENGTH_SHORT).show();
        } else if (direction == -1) {
            Toast.makeText(_mActivity, "请选择车道", Toast.LENGTH_SHORT).show();
        } else if (NetworkUtils.isConnected()) {
            // The progress dialog stays up until the response arrives, and onResponse dismisses it
            // before anything else.
            DialogManager.getInstnce().showDialog(_mActivity);
            // Values keep their types in an Object map: lat and lon as doubles, and direction and
            // the two condition fields as ints.
            Map<String, Object> maps = new HashMap<>();
            maps.put("uid", UserManager.getInstance().getUser().getUid());
            maps.put("vin", PrefsSys.getVehicleDtos().getVin());
            maps.put("lon", lon);
            maps.put("lat", lat);
            maps.put("road", roadAcc);
            maps.put("direction", direction);
            maps.put("conditionType", conditionType);
            maps.put("conditionId", conditionId);
            maps.put("remark", textAcc);

            XutilsHttp.getInstance().upLoadRoadCondition(HttpConstants.ROAD_CONDITION,
                    maps, new XutilsHttp.XCallBack() {
                        @Override
                        public void onResponse(String result) {
                            DialogManager.getInstnce().dismissDialog();
                            Log.e("devtag", "result=" + result);
                            AccidentModel accidentModel = GsonUtil.GsonToBean(result, AccidentModel.class);
                            // Code 0 means accepted: the server message is shown and the screen
                            // closes. Any other code only shows the message, so the user can
                            // retry.
                            if (accidentModel.getCode() == 0) {
                                new WarningView().toast(_mActivity, accidentModel.getCodeMsg());
                                pop();
                            }else {
                                new WarningView().toast(_mActivity, accidentModel.getCodeMsg());
                            }
                        }
                    });
        } else
            new WarningView().toast(_mActivity, R.string.net_no_connected);
    }

    private void initTitleBar() {
        // With no title, setAccident does not run, so conditionType stays -1 and no location
        // request starts from here.
        if (topTitle != null) {
            tbToolbarTitle.setText(topTitle);
            setAccident(topTitle);
        }
        initToolbarNav(toolbar);
    }

    private void setAccident(String title) {
        // Titles are compared as exact strings to assign types 1 to 7. The order of the labels
        // follows the ids in checkId, so changing either one means changing both.
        if (title.equals("事故")) {
            oneAcc = "单车事故";
            twoAcc = "多车事故";
            threeAcc = "严重事故";
            conditionType = 1;
        } else if (title.equals("警察")) {
            // The police report has no sub-options, so the table is hidden and the labels stay
            // empty.
            llTable.setVisibility(View.GONE);
            conditionType = 2;
        } else if (title.equals("施工")) {
            conditionType = 3;
            oneAcc = "影响通行";
            twoAcc = "无法通行";
            threeAcc = "长期施工";
        } else if (title.equals("拥堵")) {
            conditionType = 4;
            oneAcc = "轻微拥堵";
            twoAcc = "严重拥堵";
            threeAcc = "一动不动";
        } else if (title.equals("积水")) {
            conditionType = 5;
            oneAcc = "影响通行";
            twoAcc = "无法通行";
            threeAcc = "长期积水";
        } else if (title.equals("封路")) {
            conditionType = 6;
            oneAcc = "临时封路";
            twoAcc = "长期封路";
            threeAcc = "分时段封路";
        } else if (title.equals("限高")) {
            conditionType = 7;
            oneAcc = "3米";
            twoAcc = "4.5米";
            threeAcc = "5米";
        }
        rbAccOne.setText(oneAcc);
        rbAccTwo.setText(twoAcc);
        rbAccThree.setText(threeAcc);
        // The first location request starts as soon as the type is known, so the address is
        // usually ready by the time the user submits.
        initLocation();
    }


    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化client
        if (mlocationClient == null)
            mlocationClient = new AMapLocationClient(_mActivity);
        //设置定位参数
        mLocationOption = new AMapLocationClientOption();
        // 设置定位监听
        mlocationClient.setLocationListener(this);
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 is success; only then are the coordinates and address replaced.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();
                double latitude = amapLocation.getLatitude();//获取纬度
                double longitude = amapLocation.getLongitude();//获取经度

                lat = latitude;
                lon = longitude;
                //拼接地址
                roadAcc = amapLocation.getProvince().toString() + amapLocation.getCity().toString() + amapLocation.getDistrict().toString()
                        + amapLocation.getStreet().toString() + amapLocation.getStreetNum().toString();
                Log.e("devtag:", "roadAcc=" + roadAcc);
                tvAccLocation.setText(roadAcc);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and destroying the client ends any pending request. Setting it to null means a
        // later initLocation would create a new client.
        if (null != mlocationClient) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
