/*
 * Builds the home tab: a banner that cycles four local images, a three-column grid of feature
 * tiles, and a toolbar button showing the current vehicle's plate. onCreateView binds the views,
 * then init fills the banner and the plate text, then addDatas builds the tiles and their click
 * listener. A tap is matched by tile title against the titles array and opens the matching screen
 * through the parent MainFragment. For some features, users who are not logged in go to the login
 * screen instead. onSupportVisible and onSupportInvisible start and stop the banner cycling, and
 * the visible callback also refreshes the plate text.
 */
package com.raltaro.dfcv.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.adapter.HomeAdapter;
import com.raltaro.dfcv.base.BaseMainFragment;
import com.raltaro.dfcv.entity.HomeImg;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.framework.preferences.PrefsSys;
import com.raltaro.dfcv.manager.UserManager;
import com.raltaro.dfcv.manager.VehicleManager;
import com.raltaro.dfcv.ui.fragment.MainFragment;
import com.raltaro.dfcv.ui.fragment.home.aKeyCheck.RapidCheckFragment;
import com.raltaro.dfcv.ui.fragment.home.accessoriesQuery.AccessoriesQueryFragment;
import com.raltaro.dfcv.ui.fragment.home.behaviorAnalysis.BehaviorAnalysisFragment;
import com.raltaro.dfcv.ui.fragment.home.emergencyRescue.EmergencyRescueFragment;
import com.raltaro.dfcv.ui.fragment.home.fuelConsumption.FuelConsumptionFragment;
import com.raltaro.dfcv.ui.fragment.home.loadQuery.LoadQueryFragment;
import com.raltaro.dfcv.ui.fragment.home.maintenanceQuery.MaintenanceQueryFragment;
import com.raltaro.dfcv.ui.fragment.home.positionMonitoring.PositionMonitoringFragment;
import com.raltaro.dfcv.ui.fragment.home.remoteControl.RemoteControlFragment;
import com.raltaro.dfcv.ui.fragment.home.roadCondition.RoadConditionFragment;
import com.raltaro.dfcv.ui.fragment.home.serviceAppointment.ServiceAppointmentFragment;
import com.raltaro.dfcv.ui.fragment.home.setVehicle.SetVehicleFragment;
import com.raltaro.dfcv.ui.fragment.home.signTime.SignTimeFragment;
import com.raltaro.dfcv.ui.fragment.home.videoMonitoring.VideoMonitoringFragment;
import com.raltaro.dfcv.ui.fragment.home.violationQuery.ViolationQueryFragment;
import com.raltaro.dfcv.ui.fragment.home.warrantyQuery.WarrantyQueryFragment;
import com.raltaro.dfcv.ui.fragment.me.LoginAndRegister.Login.LoginFragment;
import com.raltaro.dfcv.ui.view.LocalImageHolderView;
import com.raltaro.dfcv.ui.view.WarningView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends BaseMainFragment implements ViewPager.OnPageChangeListener, OnItemClickListener, SetVehicleFragment.VehicleListFragmentCallBack {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.slv)
    ScrollView slv;
    /**
     * Set in onCreateView and released in onDestroyView; the bound views must not be used after
     * that.
     */
    Unbinder unbinder;
    @BindView(R.id.tb_toolbar_title)
    TextView tbToolbarTitle;
    @BindView(R.id.tb_toolbar_right)
    TextView tbToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;//顶部广告栏控件

    /**
     * Resource ids of the banner pages, filled by loadDatas; the banner is given this same list in
     * init.
     */
    private ArrayList<Integer> localImages = new ArrayList<>();

    //测试网络图片
    private String[] images = {"http://img2.imgtn.bdimg.com/it/u=3093785514,1341050958&fm=21&gp=0.jpg",
            "http://img2.3lian.com/2014/f2/37/d/40.jpg",
            "http://d.3987.com/sqmy_131219/001.jpg",
            "http://img2.3lian.com/2014/f2/37/d/39.jpg",
            "http://www.8kmm.com/UploadFiles/2012/8/201208140920132659.jpg",
            "http://f.hiphotos.baidu.com/image/h%3D200/sign=1478eb74d5a20cf45990f9df460b4b0c/d058ccbf6c81800a5422e5fdb43533fa838b4779.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/09fa513d269759ee50f1971ab6fb43166c22dfba.jpg"
    };

    /**
     * Fifteen feature titles; each index is used both to build a tile in addDatas and to pick the
     * screen when a tile is clicked.
     */
    private String[] titles = {"油耗管理", "一键检查", "服务预约", "紧急救援", "视频监控", "保修查询", "行为分析", "位置监控", "违章查询"
            , "保养查询", "远程控制", "载重查询", "配件查询", "路况上报", "考勤打卡"
    };
    private List<String> networkImages;


    public static HomeTabFragment newInstance() {
        // The fragment is created with an empty argument bundle, so nothing is read from
        // arguments.
        Bundle args = new Bundle();
        HomeTabFragment fragment = new HomeTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_home, container, false);
        // Binding must come before the three calls below, because each of them touches the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        //初始化数据
        initTitleBar();
        // init must run before addDatas, because it creates the mDatas list that addDatas fills.
        init();
        addDatas();

        return view;
    }

    private void initTitleBar() {
        // init title
        tbToolbarTitle.setText(R.string.project_title);
        // The right-hand toolbar text set here is overwritten at once by setVehicle, which runs
        // from init.
        tbToolbarRight.setVisibility(View.VISIBLE);
        tbToolbarRight.setText(R.string.set_car);
    }

    private void init() {
        //RecyclerView归位
        slv.setFocusable(true);
        slv.setFocusableInTouchMode(true);
        slv.requestFocus();

        mDatas = new ArrayList<>();
        // The image list is filled before setPages below, so the banner starts with all four
        // pages.
        loadDatas();

        //本地图片例子
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused});

        //设置车牌
        setVehicle();
    }

    /**
     * 加载首页顶部图片
     */
    private void loadDatas() {
        // Clearing first keeps the list at four entries when the view is created again, instead of
        // adding four more each time.
        localImages.clear();
        // Each page id is looked up by field name in R.mipmap; a name with no such field adds -1
        // to the list.
        localImages.add(getResId("ic_1", R.mipmap.class));
        localImages.add(getResId("ic_2", R.mipmap.class));
        localImages.add(getResId("ic_3", R.mipmap.class));
        localImages.add(getResId("ic_4", R.mipmap.class));
    }

    private void setVehicle() {

        // A plate is shown only when the user is logged in and a vehicle is saved in PrefsSys; in
        // any other case the fixed prompt text is shown.
        if (UserManager.getInstance().hasLogined() && PrefsSys.getVehicleDtos() != null) {
            tbToolbarRight.setText(PrefsSys.getVehicleDtos().getLpn());
        } else {
            tbToolbarRight.setText("设置车辆");
        }
    }

    /**
     * 根据变量名称获取资源ID
     *
     * @param variableName 资源变量名
     * @param c            资源类名反射对象
     * @return 资源ID, 获取失败时为-1
     */
    public static int getResId(String variableName, Class<?> c) {

        Field idField;
        int resId = -1;
        try {
            // Only fields declared directly on c are searched, so for R.mipmap.class, "ic_1"
            // yields the value of R.mipmap.ic_1.
            idField = c.getDeclaredField(variableName);
            // For a static field the object passed to getInt is ignored, so passing the Field
            // itself still reads the static value.
            resId = idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resId;

    }

    /**
     * The tiles in grid order; the click listener reads each tile's title from here by adapter
     * position.
     */
    private List<HomeImg> mDatas;
    private HomeAdapter mAdapter;

    //添加数据
    private void addDatas() {

        //添加图片
        HomeImg hi1 = new HomeImg(titles[0], R.mipmap.fuel_consumption);
        // All fifteen tiles are built, but only the six added below reach the grid.
        HomeImg hi2 = new HomeImg(titles[1], R.mipmap.fuel_consumption);
        HomeImg hi3 = new HomeImg(titles[2], R.mipmap.fuel_consumption);
        HomeImg hi4 = new HomeImg(titles[3], R.mipmap.fuel_consumption);
        HomeImg hi5 = new HomeImg(titles[4], R.mipmap.fuel_consumption);
        HomeImg hi6 = new HomeImg(titles[5], R.mipmap.fuel_consumption);
        HomeImg h7 = new HomeImg(titles[6], R.mipmap.behavior_analysis);
        HomeImg h8 = new HomeImg(titles[7], R.mipmap.position_monitoring);
        HomeImg h9 = new HomeImg(titles[8], R.mipmap.violation_query);
        HomeImg h10 = new HomeImg(titles[9], R.mipmap.fuel_consumption);
        HomeImg h11 = new HomeImg(titles[10], R.mipmap.fuel_consumption);
        HomeImg h12 = new HomeImg(titles[11], R.mipmap.fuel_consumption);
        HomeImg h13 = new HomeImg(titles[12], R.mipmap.accessories_query);
        HomeImg h14 = new HomeImg(titles[13], R.mipmap.road_condition);
        HomeImg h15 = new HomeImg(titles[14], R.mipmap.sing_time);


        // Only titles 0, 6, 7, 8, 13 and 14 are shown, which fills two rows of the three-column
        // grid.
        mDatas.add(hi1);
        mDatas.add(h7);
        mDatas.add(h8);
        mDatas.add(h9);
        mDatas.add(h14);
        mDatas.add(h15);

        mAdapter = new HomeAdapter(_mActivity, mDatas);
        // Three columns, so the six tiles sit at positions 0–2 and 3–5.
        recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        //添加点击事件
        mAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The title, not the position, picks the screen, because grid positions differ
                // from titles indices; for example, position 1 holds the tile for titles[6].
                String title = mDatas.get(position).getTitle();
                TLog.e("titles[position] = " + titles[position]);
                TLog.e("我点击了 " + mDatas.get(position).getTitle());
                if (TextUtils.equals(title, titles[0])) {
                    // Titles 0, 6, 7, 13 and 14 need a logged-in user and open the login screen
                    // otherwise; the other titles open their screen directly.
                    if (UserManager.getInstance().hasLogined()) {
                        ((MainFragment) getParentFragment()).startBrotherFragment(FuelConsumptionFragment.newInstance());
                    } else {
                        ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());
                    }
                } else if (TextUtils.equals(title, titles[1])) {
                    ((MainFragment) getParentFragment()).startBrotherFragment(RapidCheckFragment.newInstance());
                } else if (TextUtils.equals(title, titles[2])) {

                    ((MainFragment) getParentFragment()).startBrotherFragment(ServiceAppointmentFragment.newInstance());
                } else if (TextUtils.equals(title, titles[3])) {
                    //紧急救援
                    ((MainFragment) getParentFragment()).startBrotherFragment(EmergencyRescueFragment.newInstance());
                } else if (TextUtils.equals(title, titles[4])) {
                    //视频监控
                    ((MainFragment) getParentFragment()).startBrotherFragment(VideoMonitoringFragment.newInstance());
                } else if (TextUtils.equals(title, titles[5])) {
                    //保修查询
                    ((MainFragment) getParentFragment()).startBrotherFragment(WarrantyQueryFragment.newInstance());
                } else if (TextUtils.equals(title, titles[6])) {
                    if (UserManager.getInstance().hasLogined()) {
                        //行为分析
                        ((MainFragment) getParentFragment()).startBrotherFragment(BehaviorAnalysisFragment.newInstance());
                    } else {
                        ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());
                    }
                } else if (TextUtils.equals(title, titles[7])) {
                    //位置监控
                    if (UserManager.getInstance().hasLogined()) {
                        //位置监控
                        ((MainFragment) getParentFragment()).startBrotherFragment(PositionMonitoringFragment.newInstance());
                    } else {
                        ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());
                    }

                } else if (TextUtils.equals(title, titles[8])) {
                    //违章查询
                    ((MainFragment) getParentFragment()).startBrotherFragment(ViolationQueryFragment.newInstance());
                } else if (TextUtils.equals(title, titles[9])) {
                    //保养查询
                    ((MainFragment) getParentFragment()).startBrotherFragment(MaintenanceQueryFragment.newInstance());
                } else if (TextUtils.equals(title, titles[10])) {
                    //远程控制
                    ((MainFragment) getParentFragment()).startBrotherFragment(RemoteControlFragment.newInstance());
                } else if (TextUtils.equals(title, titles[11])) {
                    //载重查询
                    ((MainFragment) getParentFragment()).startBrotherFragment(LoadQueryFragment.newInstance());
                } else if (TextUtils.equals(title, titles[12])) {
                    //配件查询
                    ((MainFragment) getParentFragment()).startBrotherFragment(AccessoriesQueryFragment.newInstance());
                } else if (TextUtils.equals(title, titles[13])) {
                    //路况上报
                    if (UserManager.getInstance().hasLogined()) {
                        ((MainFragment) getParentFragment()).startBrotherFragment(RoadConditionFragment.newInstance());
                    } else {
                        ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());
                    }
                } else if (TextUtils.equals(title, titles[14])) {
                    //考勤打卡
                    if (UserManager.getInstance().hasLogined()) {
                        ((MainFragment) getParentFragment()).startBrotherFragment(SignTimeFragment.newInstance());
                    } else {
                        ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());
                    }
                }
                //恢复RecyclerView所有状态
                recyclerView.setFocusable(false);
                // After each tap the grid is made non-focusable again, so it does not keep focus
                // in the ScrollView.
                recyclerView.setFocusableInTouchMode(false);
                recyclerView.requestFocus();


            }
        });

    }

    /**
     * 设置页面监听事件, 根据需要添加
     *
     * @param position
     * @param positionOffset
     * @param positionOffsetPixels
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The ViewPager page-change callbacks do nothing.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }



    /**
     * A tap on a banner page does nothing.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, which leaves the bound view fields null;
        // onSupportInvisible checks for that.
        unbinder.unbind();
    }

    /**
     * 再次进入的时候，会回调该方法
     */
    @Override
    public void onSupportVisible() {
        // Restarts the banner cycling every 5000 ms each time the tab becomes visible. The plate
        // text is read again so that changes made on other screens, such as a login, appear on
        // return.
        convenientBanner.startTurning(5000);
        setVehicle();
        super.onSupportVisible();
    }

    /**
     * 该方法会在调用start()或startForResult()的时候被回调
     */
    @Override
    public void onSupportInvisible() {
        // May run after onDestroyView has cleared the bindings, so the banner is stopped only
        // while it is still bound.
        if (null != convenientBanner) {
            convenientBanner.stopTurning();
        }
        super.onSupportInvisible();
    }

    @OnClick(R.id.tb_toolbar_right)
    public void onViewClicked() {
        // Not logged in goes to login. Logged in with no vehicle list gives a toast, and logged in
        // with a list opens the vehicle picker.
        if (UserManager.getInstance().hasLogined()) {
            // 显示车辆列表
            if (VehicleManager.getInstance().getVehicleDtos() != null) {
                // This fragment is passed in as the callback, so a selection comes back through
                // onItemSelected(). Shown as its child, it is the callback again when the dialog
                // is recreated.
                SetVehicleFragment vehListFragment = new SetVehicleFragment(HomeTabFragment.this);
                vehListFragment.show(getChildFragmentManager(), "SetVehicleFragment");
            } else {
                new WarningView().toast(_mActivity, "您尚未添加车辆！");
            }

        } else {
            ((MainFragment) getParentFragment()).startBrotherFragment(LoginFragment.newInstance());
        }

    }

    @Override
    public void onItemSelected(int index) {
        // index is a position in VehicleManager's vehicle list. Only the toolbar text changes
        // here, and the next setVehicle call shows the plate saved in PrefsSys instead.
        String lpn = VehicleManager.getInstance().getVehicleDtos().get(index).getLpn();
        tbToolbarRight.setText(lpn);
    }

    /**
     * Closing the vehicle picker needs no action here.
     */
    @Override
    public void onDialogDismiss() {
    }

}
