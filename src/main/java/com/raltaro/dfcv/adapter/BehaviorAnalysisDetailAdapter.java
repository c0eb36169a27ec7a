/*
 * Binds IndicatorsData to a ListView where position 0 shows a total-score header and each later
 * position shows an indicator row with name, value and score. getView inflates a fresh layout on
 * every call and stores a new holder as its tag, so each row is bound on newly found views. The
 * constructor logs every indicator's fields through TLog.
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
import com.raltaro.dfcv.module.behaviorAnalysis.IndicatorsData;

import java.util.List;

public class BehaviorAnalysisDetailAdapter extends BaseAdapter {
    /**
     * Reassigned in every getView before use, so it holds only the holder of the row being bound.
     */
    private ViewHolder mViewHolder;
    private Context mContext;
    private List<IndicatorsData> mDatas;

    /**
     * The list is kept by reference and must be non-null, since size() is called at once.
     */
    public BehaviorAnalysisDetailAdapter(Context context, List<IndicatorsData> datas) {
        this.mContext = context;
        this.mDatas = datas;
        TLog.e("size = " + mDatas.size());
        for (int i = 0; i < mDatas.size(); i++) {
            TLog.e("name = " + mDatas.get(i).getIndicatorName());
            TLog.e("id = " + mDatas.get(i).getIndicatorId());
            TLog.e("score = " + mDatas.get(i).getScore());
            TLog.e("value = " + mDatas.get(i).getValue());
        }
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public IndicatorsData getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With five items this gives one header and four indicator rows; the header shows item 0's
     * score as the total score.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        TLog.e("type      ==     " + type);
        TLog.e("" + (convertView == null));
        // 每行都重新创建视图，不复用 convertView
        switch (type) {
            case 0://总分标题
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_behavior_analysis_title, null);
                mViewHolder.tvTotalScore = convertView.findViewById(R.id.tv_total_score);
                break;
            case 1://指标
                TLog.e("gjgjkjhjkhkhkhkhkhkhkhkjhkjhkjhkhkhkhkhkj");
                mViewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_behavior_analysis_tab, null);
                mViewHolder.tvIndicatorName = convertView.findViewById(R.id.tv_indicator_name);
                mViewHolder.tvValue = convertView.findViewById(R.id.tv_value);
                mViewHolder.tvScore = convertView.findViewById(R.id.tv_score);
                mViewHolder.tvRanking = convertView.findViewById(R.id.tv_ranking);
                break;
            default:
                break;
        }
        convertView.setTag(mViewHolder);

        TLog.e("position = " + position);
        TLog.e("type = " + type);
        // The item must be non-null for either type, since its getters are called below.
        IndicatorsData indicatorsData = mDatas.get(position);
        TLog.e(indicatorsData == null ? "" + true : "" + false);
        if (position == 1) {
            TLog.e("name" + indicatorsData.getIndicatorName());
        }
        switch (type) {
            case 0:
                // Concatenating with "" turns the score into text whatever its type; a null object
                // value prints as "null".
                mViewHolder.tvTotalScore.setText("" + indicatorsData.getScore());
                break;
            case 1:

                TLog.e("name = " + indicatorsData.getIndicatorName());
                TLog.e("" + mViewHolder.tvIndicatorName.getId());
                // Name, value and score use the same "" concatenation, so nulls show as "null"
                // rather than throwing.
                mViewHolder.tvIndicatorName.setText("" + indicatorsData.getIndicatorName());

                mViewHolder.tvValue.setText("" + indicatorsData.getValue());
                mViewHolder.tvScore.setText("" + indicatorsData.getScore());
                break;
            default:
                break;
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tvTotalScore, tvIndicatorName, tvValue, tvScore, tvRanking;
    }
}
