/*
 * Binds BehaviorAnalysisModel trips to a ListView with two row layouts: position 0 uses a header
 * layout showing only a date range, and every later position uses an item layout with the date
 * range plus start and destination. getItemViewType and getViewTypeCount declare the two types, so
 * the list recycles a convertView only into a row of the same type, and the ViewHolder stored as
 * its tag lets getView skip findViewById on reuse.
 */
package com.raltaro.dfcv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.framework.debug.TLog;
import com.raltaro.dfcv.module.behaviorAnalysis.BehaviorAnalysisModel;

import java.util.List;

public class BehaviorAnalysisAdapter extends BaseAdapter {
    /**
     * Shared across calls but reassigned in every getView before use, so it only ever holds the
     * holder of the row being bound.
     */
    private ViewHolder mViewHolder;
    private Context mContext;
    private List<BehaviorAnalysisModel> mDatas;

    /**
     * The list is kept by reference and must be non-null, since size() is called at once.
     */
    public BehaviorAnalysisAdapter(Context context, List<BehaviorAnalysisModel> datas) {
        this.mContext = context;
        this.mDatas = datas;
        TLog.e("datas = "+mDatas.size());
        for (int i = 0; i < mDatas.size(); i++) {
            TLog.e("tripStartTime = "+ mDatas.get(i).getTripStartTime()+"tripEndTime = "+ mDatas.get(i).getTripEndTime()+"start = "+ mDatas.get(i).getStart()+"destination = "+mDatas.get(i).getDestination());
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public BehaviorAnalysisModel getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only position 0 is type 0; with four trips the types are 0, 1, 1, 1, and the first trip is
     * drawn as the header with just its date range.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 1;
        if (position == 0) {
            type = 0;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        TLog.e("type      ==     " + type);
        TLog.e("" + (convertView == null));
        // A recycled convertView comes from a row of the same type, so its tag holds a holder with
        // the matching fields filled.
        if (convertView == null) {
            switch (type) {
                case 0://时间标题
                    mViewHolder = new ViewHolder();
                    // The header layout only has tv_time, so startPoint and endPoint stay null for
                    // type 0 and are not touched when binding it.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.list_behavior_analysis, null);
                    mViewHolder.time = convertView.findViewById(R.id.tv_time);
                    break;

                case 1://起终点
                    TLog.e("gjgjkjhjkhkhkhkhkhkhkhkjhkjhkjhkhkhkhkhkj");
                    mViewHolder = new ViewHolder();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_behavior_analysis, null);
                    mViewHolder.time = convertView.findViewById(R.id.tv_time);
                    mViewHolder.startPoint = convertView.findViewById(R.id.tv_start_point);
                    mViewHolder.endPoint = convertView.findViewById(R.id.tv_end_point);
                    break;
                default:
                    break;
            }
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        TLog.e("position = "+position);
        BehaviorAnalysisModel behaviorAnalysisModel = mDatas.get(position);

        switch (type) {
            case 0:
                // Uses the first ten characters of the start and end times joined by 至; each time
                // must be at least ten characters long, or substring throws
                // StringIndexOutOfBoundsException. A 19-character time keeps its first 10.
                mViewHolder.time.setText(behaviorAnalysisModel.getTripStartTime().substring(0, 10) + "至" + behaviorAnalysisModel.getTripEndTime().substring(0, 10));
                break;
            case 1:
                mViewHolder.time.setText(behaviorAnalysisModel.getTripStartTime().substring(0, 10) + "至" + behaviorAnalysisModel.getTripEndTime().substring(0, 10));
                mViewHolder.startPoint.setText("起点:"+behaviorAnalysisModel.getStart());
                mViewHolder.endPoint.setText("终点:"+behaviorAnalysisModel.getDestination());

                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Fields not present in a row's layout stay null.
     */
    class ViewHolder {
        private TextView time, startPoint, endPoint;
    }
}
