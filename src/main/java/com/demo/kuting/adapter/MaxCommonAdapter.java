/*
 * Feeds a RecyclerView from a list as if the list were endless. The item count is reported as
 * Integer.MAX_VALUE, and each bound position wraps onto the list with a modulo, so the items
 * repeat in a loop. Every row inflates the one layout given to the constructor through the library
 * ViewHolder, and subclasses fill each row in convert.
 */
package com.demo.kuting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zhy.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class MaxCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private int mLayoutId;//布局
    protected List<T> mDatas = new ArrayList<>();
    protected LayoutInflater mInflater;
    protected Context mContext;

    public static final int TYPE_NORMAL = 2;

    public MaxCommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so the initial empty ArrayList is dropped and
        // later changes to that list show on the next bind.
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.get(mContext, null, parent, mLayoutId, -1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.updatePosition(position);
        // Returning here on an empty list avoids a modulo by zero on the next line.
        if (mDatas.size() == 0)
            return;
        // Wraps the huge adapter position onto the list, e.g. with 3 items position 7 binds item 7
        // % 3 = 1.
        convert(holder, mDatas.get(position % mDatas.size()));
    }


    /**
     * 注意getPosition的使用；
     */
    protected int getPosition(RecyclerView.ViewHolder viewHolder) {
        // This is the raw adapter position, not a list index, so reduce it modulo mDatas.size()
        // before indexing mDatas.
        return viewHolder.getAdapterPosition();
    }

    /**
     * Item的Count
     */
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    //用于子类实现的抽象方法
    public abstract void convert(ViewHolder holder, T t);
}
