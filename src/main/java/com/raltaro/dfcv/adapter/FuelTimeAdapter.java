/*
 * Backs a ListView of fuel records, with one FuelTime per row showing its start and end time,
 * distance in km and fuel in litres. The list is held by reference, so changes to it show only
 * after the adapter is notified.
 */
package com.raltaro.dfcv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.module.fuelTime.FuelTime;

import java.util.List;

/**
 * 油耗记录列表: 每行一条记录的起止时间、里程和油耗
 */
public class FuelTimeAdapter extends BaseAdapter {
    private Context mContext;
    private List<FuelTime> mDatas;

    public FuelTimeAdapter(Context mContext, List<FuelTime> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in, and a recycled row has both
        // texts overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_fuel_time, parent, false);
        }
        // For example, 12.5 km and 3.2 L produce the text "里程： 12.5 km    油耗： 3.2 L".
        FuelTime fuelTime = mDatas.get(position);
        ((TextView) convertView.findViewById(R.id.tv_fuel_time)).setText(fuelTime.getStartTime() + " ~ " + fuelTime.getEndTime());
        ((TextView) convertView.findViewById(R.id.tv_fuel_figures)).setText("里程： " + fuelTime.getTotalMile() + " km    油耗： " + fuelTime.getTotalGasoline() + " L");
        return convertView;
    }
}
