/*
 * Static helpers that bind adapters, item animation, pull-to-refresh and load-more callbacks to
 * list views. The refresh and load-more setters return early when the view or listener is null, so
 * an unset callback adds no handler. setRVSwipeListener signals end-of-list from scroll events:
 * onScrolled records the latest direction, and onScrollStateChanged reads it when scrolling stops.
 */
package com.nordetra.filecloud.common.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 列表数据的滑动需要的设置
 */
public class BindingSlide {

    public static <VH extends RecyclerView.ViewHolder> void setAdapter(RecyclerView recyclerView, RecyclerView.Adapter<VH> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * 是否开启默认的动画
     */
    public static void enableRVAnimation(RecyclerView recyclerView, boolean isEnabled) {
        if (recyclerView != null) {
            // false sets a null animator, which turns off item change animations.
            recyclerView.setItemAnimator(isEnabled ? new DefaultItemAnimator() : null);
        }
    }

    public static void setRefreshListener(SmartRefreshLayout smartRefreshLayout, IOperateListener listener) {
        if (smartRefreshLayout == null || listener == null) return;
        // Every pull-to-refresh calls listener.onOperate with no arguments.
        smartRefreshLayout.setOnRefreshListener((refreshLayout) -> listener.onOperate());
    }

    public static void setLoadMoreListener(SmartRefreshLayout smartRefreshLayout, IOperateListener listener) {
        if (smartRefreshLayout == null || listener == null) return;
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> listener.onOperate());
    }

    public static void finishRefresh(SmartRefreshLayout smartRefreshLayout, boolean isFinish) {
        if (smartRefreshLayout == null) return;
        // false does nothing; the refresh indicator keeps spinning until a call with true.
        if (isFinish) smartRefreshLayout.finishRefresh();
    }

    public static void finishLoadMore(SmartRefreshLayout smartRefreshLayout, boolean isFinish) {
        if (smartRefreshLayout == null) return;
        // Same rule as finishRefresh: only true ends the load-more state.
        if (isFinish) smartRefreshLayout.finishLoadMore();
    }



    /**
     * Works only with a LinearLayoutManager (or a subclass); other layout managers never trigger
     * the callback.
     */
    public static void setRVSwipeListener(RecyclerView recyclerView, IOperateListener customFun) {
        if (recyclerView == null || customFun == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //定义是否在向下滑动 
            boolean isScrolling = false;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    //newState == 0 表示RecyclerView已经停止滚动
                    if (newState == 0) {
                        //最后一个可见的ITEM
                        int lastVisibleItem = llm.findLastVisibleItemPosition();
                        //向下滑动
                        if (lastVisibleItem == llm.getItemCount() - 1 && isScrolling) {
                            //在这里面写加载数据的代码
                            customFun.onOperate();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //大于0表示在向下滑动
                isScrolling = dy > 0;
            }
        });
    }
}
