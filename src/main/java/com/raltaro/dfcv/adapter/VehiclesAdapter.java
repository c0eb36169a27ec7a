/*
 * Lists the user's vehicles, each row showing its lpn text with a radio button checked only on the
 * row whose position equals the selection index given to the constructor. Rows reuse convertView
 * through a ViewHolder tag.
 */
package com.raltaro.dfcv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.module.user.VehicleDtos;

import java.util.List;

public class VehiclesAdapter extends BaseAdapter{
    private Context mContext;

    private List<VehicleDtos> mVehiclesList;

    /**
     * Set only in the constructor; a value outside 0 to count minus 1, such as -1, leaves every
     * row unchecked.
     */
    private int selectPosition;

    public VehiclesAdapter(Context mContext, List<VehicleDtos> mVehiclesList, int position){
        this.mContext = mContext;
        this.mVehiclesList = mVehiclesList;
        selectPosition = position;
    }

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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_mycar,null);
            holder = new ViewHolder();
            holder.lpn = convertView.findViewById(R.id.txt_vehicle_item_lpn);
            holder.rbMycar = convertView.findViewById(R.id.rb_my_car);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.lpn.setText(mVehiclesList.get(position).getLpn());
        // Both branches set the state because recycled rows keep the old one; with selectPosition
        // 2, a view reused from row 2 for row 5 must be unchecked.
        if(selectPosition == position){
            holder.rbMycar.setChecked(true);
        }else{
            holder.rbMycar.setChecked(false);
        }
        return convertView;
    }

    private class ViewHolder{
        private TextView lpn;
        private RadioButton rbMycar;
    }

}
