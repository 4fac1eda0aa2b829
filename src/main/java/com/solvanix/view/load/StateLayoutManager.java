package com.solvanix.view.load;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Shows a loading, empty or error view over a screen's content. The caller adds
 * {@link #getStateRootView()} to the layout that holds the content; state CONTENT hides the state
 * views so that content shows, the other states show their layout on top of it. State layouts are
 * inflated the first time they are needed; the error layout's refresh view gets the refresh
 * listener.
 */
public class StateLayoutManager {
    private final Builder builder;
    private final LoadLayout rootView;
    private final SparseArray<View> stateViews = new SparseArray<>();

    private StateLayoutManager(Builder builder) {
        this.builder = builder;
        this.rootView = new LoadLayout(builder.context);
        showState(builder.defViewState);
    }

    public View getStateRootView() {
        return rootView;
    }

    public void showState(@LoadLayout.ViewState int state) {
        rootView.setVisibility(state == LoadLayout.CONTENT ? View.GONE : View.VISIBLE);
        if (state != LoadLayout.CONTENT) {
            getStateView(state);
        }
        for (int i = 0; i < stateViews.size(); i++) {
            stateViews.valueAt(i).setVisibility(stateViews.keyAt(i) == state ? View.VISIBLE : View.GONE);
        }
    }

    private View getStateView(int state) {
        View view = stateViews.get(state);
        if (view != null) {
            return view;
        }
        int layoutId = state == LoadLayout.EMPTY ? builder.emptyLayoutId
                : state == LoadLayout.ERROR ? builder.errorLayoutId : builder.loadingLayoutId;
        if (layoutId == 0) {
            return null;
        }
        view = LayoutInflater.from(builder.context).inflate(layoutId, rootView, false);
        if (state == LoadLayout.ERROR && builder.errorRefreshId != 0 && builder.onRefreshListener != null) {
            View refresh = view.findViewById(builder.errorRefreshId);
            if (refresh != null) {
                refresh.setOnClickListener(builder.onRefreshListener);
            }
        }
        rootView.addView(view);
        stateViews.put(state, view);
        return view;
    }

    public static final class Builder {
        private final Context context;
        private int contentLayoutId;
        private int loadingLayoutId;
        private int emptyLayoutId;
        private int errorLayoutId;
        private int emptyImageId;
        private int emptyMessageTextId;
        private int errorRefreshId;
        private int defViewState = LoadLayout.CONTENT;
        private View.OnClickListener onRefreshListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The screen's own content layout, which the state root view is added into.
         */
        public Builder contentLayoutId(@LayoutRes int contentLayoutId) {
            this.contentLayoutId = contentLayoutId;
            return this;
        }

        public Builder loadingLayoutId(@LayoutRes int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            return this;
        }

        public Builder emptyLayoutId(@LayoutRes int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        public Builder errorLayoutId(@LayoutRes int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        /**
         * Id of the image in the empty layout.
         */
        public Builder emptyImageId(@IdRes int emptyImageId) {
            this.emptyImageId = emptyImageId;
            return this;
        }

        /**
         * Id of the message text in the empty layout.
         */
        public Builder emptyMessageTextId(@IdRes int emptyMessageTextId) {
            this.emptyMessageTextId = emptyMessageTextId;
            return this;
        }

        /**
         * Id of the view in the error layout that retries; a tap on it calls the refresh listener.
         */
        public Builder errorRefreshId(@IdRes int errorRefreshId) {
            this.errorRefreshId = errorRefreshId;
            return this;
        }

        /**
         * The state shown as soon as the manager is built.
         */
        public Builder defViewState(@LoadLayout.ViewState int defViewState) {
            this.defViewState = defViewState;
            return this;
        }

        public Builder onLoadLayoutRefreshListener(View.OnClickListener onRefreshListener) {
            this.onRefreshListener = onRefreshListener;
            return this;
        }

        public StateLayoutManager build() {
            return new StateLayoutManager(this);
        }
    }
}
