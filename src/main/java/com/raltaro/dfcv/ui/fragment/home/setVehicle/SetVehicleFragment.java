/*
 * Lets a user pick the current vehicle from a dialog list and saves that choice as the stored
 * vehicle in PrefsSys. onCreate takes the list from VehicleManager's cache. When nothing is cached
 * and the network is up, it fetches the list by user id and caches it instead. In both paths, the
 * row whose plate equals the saved vehicle's plate becomes selectPosition. The adapter is attached
 * in onCreateView, or in the response callback when the fetch finishes later. A row tap reports
 * the index to the callback, saves that vehicle, then dismisses, which also reports the dismissal.
 */
package com.raltaro.dfcv.ui.fragment.home.setVehicle;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.NetworkUtils;
import com.raltaro.dfcv.R;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The lint check is suppressed because of the constructor that takes the callback. When the
 * platform recreates the dialog, it uses the no-argument constructor, and the callback is then the
 * parent fragment that showed it.
 */
@SuppressLint("ValidFragment")
public class SetVehicleFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    private ListView mListView;
    private VehiclesAdapter mVehiclesAdapter;
    private List<VehicleDtos> mVehiclesList;
    private VehicleListFragmentCallBack mCallBack;
    /**
     * Index of the row shown checked. It stays -1 until a saved plate matches, so with no match no
     * radio button is checked.
     */
    private int selectPosition=-1;
    private int position;

    public SetVehicleFragment() {
    }

    @SuppressLint("ValidFragment")
    public SetVehicleFragment(VehicleListFragmentCallBack mVehicleListFragmentCallBack) {
        this.mCallBack = mVehicleListFragmentCallBack;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation through the no-argument constructor the callback is null, so the parent
        // fragment is cast to the interface instead; a parent that does not implement it makes
        // this cast throw ClassCastException.
        if (mCallBack == null) {
            mCallBack = (VehicleListFragmentCallBack) getParentFragment();
        }
        if (VehicleManager.getInstance().hasVehicle()) {
            mVehiclesList = VehicleManager.getInstance().getVehicleDtos();
            // Each row is compared against the saved plate: with plates A, B, C and saved plate B,
            // selectPosition becomes 1. On a pass where the saved vehicle has no plate, index 0 is
            // chosen and the first vehicle is saved.
            for (int i = 0; i < mVehiclesList.size(); i++) {
                if (PrefsSys.getVehicleDtos().getLpn() != null) {
                    if (PrefsSys.getVehicleDtos().getLpn().equals(mVehiclesList.get(i).getLpn())) {
                        selectPosition = i;
                    }
                } else {
                    selectPosition = 0;
                    PrefsSys.setVehicleDtos(mVehiclesList.get(0));
                }

            }

            // The adapter exists only for a non-empty list, and onCreateView sets the click
            // listener only when it exists, so an empty list gives a dialog with no rows and no
            // click handling.
            if (mVehiclesList != null && mVehiclesList.size() > 0) {
                mVehiclesAdapter = new VehiclesAdapter();
            }
        } else {
            if (NetworkUtils.isConnected()) {
                requestData();
            } else {
                // With no network and no cache nothing is fetched, so the list stays null and the
                // dialog shows no rows.
                new WarningView().toast(getContext(), R.string.net_no_connected);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog's content is set, which is why it
        // is requested here before the layout is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_set_vehicle, container, false);
        TextView mFragmentTitle = view.findViewById(R.id.mainactivity_fragment_dialog_title);
        mFragmentTitle.setText("选择车辆");
        mListView = view.findViewById(R.id.mainactivity_fragment_vehicles_list);
        // When the data comes from the request instead, its callback attaches the adapter; if the
        // response arrived before this point, the adapter already exists and is attached here.
        if (mVehiclesAdapter != null) {
            mListView.setAdapter(mVehiclesAdapter);
            mListView.setOnItemClickListener(this);
        }
        return view;
    }

    private void requestData() {
        // The progress dialog is dismissed on the first line of the response, whatever the
        // response holds.
        DialogManager.getInstnce().showDialog(getContext());
        Map<String,String> maps=new HashMap<>();
        maps.put("uid", UserManager.getInstance().getUser().getUid());
        XutilsHttp.getInstance().get(HttpConstants.VEHICLE,maps, new XutilsHttp.XCallBack() {
            @Override
            public void onResponse(String result) {
                DialogManager.getInstnce().dismissDialog();
                BaseVehicleModel baseVehicleModel=GsonUtil.GsonToBean(result,BaseVehicleModel.class);
                // Only code "0" with at least one vehicle updates anything; any other answer
                // leaves the list empty and the dialog blank.
                if("0".equals(baseVehicleModel.getCode())&&baseVehicleModel.getList().size()>0){
                    VehicleManager.getInstance().setVehicleDtos(baseVehicleModel.getList());
                    mVehiclesList=baseVehicleModel.getList();
                    for (int i=0;i<mVehiclesList.size();i++){
                        if (PrefsSys.getVehicleDtos().getLpn()!=null) {
                            if(PrefsSys.getVehicleDtos().getLpn().equals(mVehiclesList.get(i).getLpn())){
                                selectPosition=i;
                            }
                        }else{
                            selectPosition=0;
                            PrefsSys.setVehicleDtos(baseVehicleModel.getList().get(0));

                        }

                    }
                    // The adapter is only created in onCreate when vehicles were cached
                    if (mVehiclesAdapter == null) {
                        mVehiclesAdapter = new VehiclesAdapter();
                        // mListView is null if the view has not been created yet; onCreateView
                        // then attaches the adapter built here.
                        if (mListView != null) {
                            mListView.setAdapter(mVehiclesAdapter);
                            mListView.setOnItemClickListener(SetVehicleFragment.this);
                        }
                    } else {
                        mVehiclesAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The callback gets the index before the preference changes and before dismiss triggers
        // onDialogDismiss, so the caller sees onItemSelected first.
        mCallBack.onItemSelected(position);
        PrefsSys.setVehicleDtos(mVehiclesList.get(position));
        selectPosition=position;
        // Refreshing redraws the radio buttons with the new selectPosition before the dialog
        // closes.
        mVehiclesAdapter.notifyDataSetChanged();
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every close, so onDialogDismiss also fires when the dialog is closed without a
        // row being chosen.
        mCallBack.onDialogDismiss();
        super.onDismiss(dialog);
    }

    /**
     * Implemented by the fragment that shows this dialog. onItemSelected receives the row index in
     * the vehicle list, and onDialogDismiss follows whenever the dialog closes.
     */
    public interface VehicleListFragmentCallBack {
        void onDialogDismiss();

        void onItemSelected(int position);
    }


    /**
     * Reads mVehiclesList directly, so it reflects whichever list the field holds; it is built
     * only after that list is assigned and non-empty.
     */
    private class VehiclesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mVehiclesList.size();
        }

        @Override
        public Object getItem(int position) {
            return mVehiclesList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled through the tag holder, so the checked state is set explicitly in
            // both branches; otherwise a reused row would keep the previous row's check.
            ViewHolder holder;
            if (null == convertView) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.item_vehicle_mycar, null);
                holder = new ViewHolder();
                holder.lpn = convertView.findViewById(R.id.txt_vehicle_item_lpn);
                holder.rbMycar = convertView.findViewById(R.id.rb_my_car);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.lpn.setText(mVehiclesList.get(position).getLpn());
            if (selectPosition==position){
                holder.rbMycar.setChecked(true);
            }else{
                holder.rbMycar.setChecked(false);
            }

            return convertView;
        }

        private class ViewHolder {
            private TextView lpn;
            private RadioButton rbMycar;
        }
    }
}
