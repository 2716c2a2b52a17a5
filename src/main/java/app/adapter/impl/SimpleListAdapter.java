/*
 * Subclasses supply createHolder to build a row and bindHolder to fill it. getView calls
 * createHolder only when ListView hands over no recycled row, and it parks the holder in the row's
 * tag. It then calls bindHolder for every position shown. All reads go through the one mItems
 * list, so getCount, getItem and get always agree.
 */
package app.adapter.impl;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * ListView adapter over a list of items, with RecyclerView-style holders kept in the row's tag.
 * clear and addAll do not notify; callers call notifyDataSetChanged.
 */
public abstract class SimpleListAdapter<T> extends BaseAdapter {
    /**
     * Owned by the adapter; addAll copies the element references into it, so later changes to the
     * caller's collection don't show here.
     */
    private final List<T> mItems = new ArrayList<>();

    public abstract RecyclerView.ViewHolder createHolder(LayoutInflater inflater);

    public abstract void bindHolder(RecyclerView.ViewHolder holder, int position);

    public T get(int position) {
        return mItems.get(position);
    }

    public void clear() {
        mItems.clear();
    }

    public void addAll(Collection<? extends T> items) {
        mItems.addAll(items);
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when items are added or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        if (convertView == null) {
            holder = createHolder(LayoutInflater.from(parent.getContext()));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            // A recycled row was made by the branch above, so its tag holds the holder set there.
            holder = (RecyclerView.ViewHolder) convertView.getTag();
        }
        bindHolder(holder, position);
        return convertView;
    }
}
