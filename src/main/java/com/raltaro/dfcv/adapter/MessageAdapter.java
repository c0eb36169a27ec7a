/*
 * Adapter for the swipe-to-delete message list. getView reuses rows through a tagged ViewHolder,
 * resets each row to closed and records the row's index in the holder. The holder is also the
 * click listener for the row body and the delete button, and forwards taps to the
 * OnClickSlideItemListener as onItemClick or onClick. setupListView closes open rows once the list
 * starts moving.
 */
package com.raltaro.dfcv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.raltaro.dfcv.R;
import com.raltaro.dfcv.module.message.MessgeModel;
import com.raltaro.dfcv.ui.view.swipelayout.ISlide;
import com.raltaro.dfcv.ui.view.swipelayout.OnClickSlideItemListener;
import com.raltaro.dfcv.ui.view.swipelayout.SlideLayout;

import java.util.List;

/**
 * 消息列表: 每行左滑露出删除按钮; 点击回调的 position 是 mDatas 中的位置(不含下拉刷新的头部).
 */
public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<MessgeModel> mDatas;
    /**
     * This must be set before any row can be tapped, because ViewHolder.onClick calls it without a
     * null check.
     */
    private OnClickSlideItemListener mListener;

    public MessageAdapter(Context mContext, List<MessgeModel> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /** 列表开始滚动时收起打开的行 */
    public void setupListView(PullToRefreshListView listView) {
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the change to idle is ignored, so both touch scrolling and fling close the
                // rows.
                if (scrollState == SCROLL_STATE_IDLE) return;
                // Only attached children, the visible rows, are visited here. Rows already off
                // screen are reset when getView rebinds them.
                for (int i = 0; i < view.getChildCount(); i++) {
                    if (view.getChildAt(i) instanceof ISlide) ((ISlide) view.getChildAt(i)).close();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setOnClickSlideItemListener(OnClickSlideItemListener listener) {
        mListener = listener;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder = new ViewHolder();
            // The item layout's root view must be the SlideLayout itself, otherwise this cast
            // fails.
            holder.slide = (SlideLayout) convertView;
            holder.title = convertView.findViewById(R.id.tv_message_title);
            holder.time = convertView.findViewById(R.id.tv_message_time);
            holder.content = convertView.findViewById(R.id.tv_message_content);
            // The same holder listens to both views and uses the clicked view's id to decide which
            // callback runs.
            convertView.findViewById(R.id.ll_message).setOnClickListener(holder);
            convertView.findViewById(R.id.btn_del).setOnClickListener(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 复用的行先收起
        holder.slide.scrollTo(0, 0);
        // The index is updated on every bind, because a recycled row's holder still carries the
        // old one.
        holder.position = position;
        MessgeModel model = mDatas.get(position);
        holder.title.setText(model.getTitle());
        holder.time.setText(model.getTime());
        holder.content.setText(model.getContent());
        return convertView;
    }

    private class ViewHolder implements View.OnClickListener {
        private SlideLayout slide;
        private TextView title;
        private TextView time;
        private TextView content;
        /**
         * The row's index in mDatas, passed to the listener on a tap.
         */
        private int position;

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_del) {
                mListener.onClick(slide, v, position);
            } else {
                mListener.onItemClick(slide, v, position);
            }
        }
    }
}
