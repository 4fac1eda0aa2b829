// Stand-in for Muti-Barrage BarrageAdapter (not served here): queues items and hands bound views to a BarrageView.
package com.orient.tea.barragephoto.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.orient.tea.barragephoto.model.DataSource;
import com.orient.tea.barragephoto.ui.BarrageView;

import java.util.ArrayDeque;
import java.util.LinkedList;
import java.util.List;

public abstract class BarrageAdapter<T extends DataSource> {

    public abstract static class BarrageViewHolder<T> {
        private final View itemView;

        public BarrageViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public View getItemView() {
            return itemView;
        }

        protected abstract void onBind(T data);
    }

    private static final class Pending<T> {
        final T data;
        int times;

        Pending(T data, int times) {
            this.data = data;
            this.times = times;
        }
    }

    private final AdapterListener<T> listener;
    private final Context context;
    private final LinkedList<Pending<T>> pending = new LinkedList<>();
    private final SparseArray<ArrayDeque<BarrageViewHolder<T>>> cache = new SparseArray<>();
    private BarrageView barrageView;

    public BarrageAdapter(AdapterListener<T> listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public abstract BarrageViewHolder<T> onCreateViewHolder(View root, int type);

    public abstract int getItemLayout(T t);

    public void add(T data) {
        enqueue(new Pending<>(data, barrageView == null ? 1 : barrageView.getRepeat()));
    }

    private void enqueue(Pending<T> item) {
        pending.add(item);
        if (barrageView != null) {
            barrageView.start();
        }
    }

    public void addList(List<T> list) {
        for (T data : list) {
            add(data);
        }
    }

    public void destroy() {
        pending.clear();
        cache.clear();
        if (barrageView != null) {
            barrageView.stop();
        }
    }

    public void attach(BarrageView view) {
        barrageView = view;
        if (!pending.isEmpty()) {
            view.start();
        }
    }

    public boolean hasPending() {
        return !pending.isEmpty();
    }

    /** Binds the next queued item and asks the view to place it; it stays queued while no line is free. */
    public void showNext() {
        Pending<T> next = pending.peek();
        if (next == null || barrageView == null) {
            return;
        }
        int layout = getItemLayout(next.data);
        ArrayDeque<BarrageViewHolder<T>> free = cache.get(layout);
        BarrageViewHolder<T> holder = free == null ? null : free.poll();
        if (holder == null) {
            View root = LayoutInflater.from(context).inflate(layout, barrageView, false);
            holder = onCreateViewHolder(root, next.data.getType());
        }
        holder.onBind(next.data);
        final BarrageViewHolder<T> shown = holder;
        View itemView = shown.getItemView();
        if (barrageView.isClick() && listener != null) {
            itemView.setOnClickListener(v -> listener.onItemClick(shown, next.data));
        }
        if (barrageView.place(itemView, () -> finished(layout, shown, next))) {
            pending.poll();
        } else {
            recycle(layout, shown);
        }
    }

    private void finished(int layout, BarrageViewHolder<T> holder, Pending<T> item) {
        recycle(layout, holder);
        if (--item.times != 0) {
            enqueue(item);
        }
    }

    private void recycle(int layout, BarrageViewHolder<T> holder) {
        ArrayDeque<BarrageViewHolder<T>> free = cache.get(layout);
        if (free == null) {
            free = new ArrayDeque<>();
            cache.put(layout, free);
        }
        free.add(holder);
    }
}
