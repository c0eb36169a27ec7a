/*
 * RecyclerView adapter for the home screen's feature tiles. Each HomeImg supplies one item's title
 * and drawable resource id, and an optional listener set through setOnItemClickListener receives
 * taps. The data list is held by reference, not copied.
 */
package com.raltaro.dfcv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltaro.dfcv.R;
import com.raltaro.dfcv.entity.HomeImg;

import java.util.List;

/**
 * 首页功能块列表
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    private Context mContext;
    private List<HomeImg> mDatas;
    /**
     * This stays null until setOnItemClickListener is called, and taps are ignored while it is
     * null.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public HomeAdapter(Context mContext, List<HomeImg> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(mDatas.get(position).getTitle());
        holder.img.setImageResource(mDatas.get(position).getImgId());
        // A new listener is attached on every bind, replacing the one left from the holder's
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // getAdapterPosition is read when the tap happens rather than captured at bind
                    // time, so the index stays right after items move. It can be NO_POSITION (-1)
                    // if the item was removed in between.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the icon and title views so that binding does not search the layout each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.iv_home_img);
            title = itemView.findViewById(R.id.tv_home_title);
        }
    }
}
