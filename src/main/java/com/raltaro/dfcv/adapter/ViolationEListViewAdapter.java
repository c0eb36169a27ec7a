/*
 * Drives a two-level expandable list of violation records: each group row shows a plate number, a
 * handling state and a time, and each child row shows one result's decision number, amount,
 * points, place and act. The data come from two parallel lists given to the constructor, where
 * childs.get(i) holds the rows shown under groups.get(i). Row views are inflated only when no
 * recycled view is offered, and their TextViews are cached in a holder kept in the view's tag.
 */
package com.raltaro.dfcv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.module.violation.ResultList;
import com.raltaro.dfcv.module.violation.ViolationGroup;

import java.util.ArrayList;

public class ViolationEListViewAdapter extends BaseExpandableListAdapter {
	private Context mContext;
	/**
	 * Stored as passed, not copied, so later changes to the caller's list are what the adapter
	 * reads.
	 */
	private ArrayList<ViolationGroup> groups = null;
	/**
	 * Must have one inner list per group in the same order, since every child lookup indexes it
	 * with the group position.
	 */
	private ArrayList<ArrayList<ResultList>> childs = null;

	public ViolationEListViewAdapter(Context context, ArrayList<ViolationGroup> groups, ArrayList<ArrayList<ResultList>> childs) {
		this.mContext = context;
		this.groups = groups;
		this.childs = childs;
	}
	@Override
	public int getGroupCount() {
		return groups.size();
	}
	@Override
	public int getChildrenCount(int groupPosition) {
		// Throws IndexOutOfBoundsException if childs has fewer entries than groups.
		return childs.get(groupPosition).size();
	}
	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, which is why hasStableIds reports false: an id names a slot, not
		// a record.
		return groupPosition;
	}
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	@Override
	public boolean hasStableIds() {
		return false;
	}
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
  		GroupHolder holder= null;
  		Log.e("adapterlog", "---------group");
  		if (convertView==null) {
  			// Inflating with a null parent means the layout root's own layout params are not
  			// applied.
  			convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_violation_elistview, null);  
  			holder = new GroupHolder();
  			holder.tvLpn = convertView.findViewById(R.id.tv_violation_result_lpn);
  			holder.tvHandle = convertView.findViewById(R.id.tv_violation_result_type);
  			holder.tvTime = convertView.findViewById(R.id.tv_violation_time);
  			convertView.setTag(holder); 
  		}else { 
  			// A recycled view still shows the previous row's text, so every field below is set on
  			// each call.
  			holder=(GroupHolder)convertView.getTag();  
  		} 
  		holder.tvLpn.setText("车牌号:"+groups.get(groupPosition).getLpn());
  		// Handle "0" shows the unhandled label in red, "1" shows the handled label in green and any
  		// other value shows no label.
  		if("0".equals(groups.get(groupPosition).getHandle())) {
  			holder.tvHandle.setText("未处理");
  			holder.tvHandle.setTextColor(Color.RED);
  		}else if("1".equals(groups.get(groupPosition).getHandle())){
  			holder.tvHandle.setText("已处理");
  			holder.tvHandle.setTextColor(Color.GREEN);
  		}else {
  			holder.tvHandle.setText("");
  		}
  		holder.tvTime.setText("违章时间："+groups.get(groupPosition).getTime());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
  		ChildHolder holder= null;
  		Log.e("adapterlog", "---------child=");
  		if (convertView==null) {
  			convertView =  LayoutInflater.from(mContext).inflate(R.layout.item_violation_detail_child, null);  
  			holder = new ChildHolder();
  			holder.tvArchiveno= convertView.findViewById(R.id.tv_violation_archiveno);
  			holder.tvMoney = convertView.findViewById(R.id.tv_violation_money);
  			holder.tvFen = convertView.findViewById(R.id.tv_violation_fen);
  			holder.tvPlace = convertView.findViewById(R.id.tv_violation_place);
  			holder.tvAct = convertView.findViewById(R.id.tv_violation_act);
  			convertView.setTag(holder); 
  		}else { 
  			holder=(ChildHolder)convertView.getTag();  
  		} 
  		holder.tvArchiveno.setText("决定书编号："+childs.get(groupPosition).get(childPosition).getArchiveno());
  		holder.tvMoney.setText("缴款金额："+childs.get(groupPosition).get(childPosition).getMoney());
  		holder.tvFen.setText("扣分："+childs.get(groupPosition).get(childPosition).getFen());
  		// City and area are joined with no separator, e.g. city "A" and area "B" show as "AB".
  		holder.tvPlace.setText("违法地点："+childs.get(groupPosition).get(childPosition).getWzcity()+childs.get(groupPosition).get(childPosition).getArea());
  		holder.tvAct.setText("违法行为："+childs.get(groupPosition).get(childPosition).getAct());
		return convertView;
	}
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * Holds a group row's views so findViewById runs once per inflated view rather than on every
	 * bind.
	 */
	class GroupHolder{
		TextView tvLpn;
		TextView tvHandle;
		TextView tvTime;
	}
	class ChildHolder{
		TextView tvArchiveno;
		TextView tvMoney;
		TextView tvFen;
		TextView tvPlace;
		TextView tvAct;
	}
 
}
