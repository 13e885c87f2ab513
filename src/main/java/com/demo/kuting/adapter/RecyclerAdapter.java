/*
 * Adds list editing to the library CommonAdapter. Each method changes mDatas first and then sends
 * the matching RecyclerView change notice, so the visible rows stay in step with the data.
 */
package com.demo.kuting.adapter;

import android.content.Context;

import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class RecyclerAdapter<T> extends CommonAdapter<T> {

    public RecyclerAdapter(Context context, List<T> datas, int layoutId) {
        super(context, layoutId, datas);
    }

    public void setData(List<T> datas) {
        // Refills the held list in place instead of replacing it, so the adapter keeps its own
        // list object.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void remove(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    public void addOneData(int position, T t) {
        mDatas.add(position, t);
        notifyItemInserted(position);
    }

    public void addRangeData(List<T> data) {
        // The old size is read before addAll so the new rows start right after it: 4 items plus 2
        // new ones gives notifyItemRangeInserted(4, 2).
        int positionStart = mDatas.size();

        mDatas.addAll(data);
        notifyItemRangeInserted(positionStart, data.size());
    }

    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        // Returns the live list, so outside edits skip the change notices.
        return mDatas;
    }

}
