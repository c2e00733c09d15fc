/*
 * Load-more control: state queries, starting, finishing and resetting a load, an enable switch,
 * and a listener hook for load requests.
 */
package ui.refresh;

/**
 * 公共加载更多接口
 */

public interface LoadMoreView {

    boolean isLoadingMore();

    boolean hasMore();

    void startLoadMore();

    void finishLoadMore();

    void resetLoadMore();

    void setLoadMoreEnabled(boolean enabled);

    interface OnLoadMoreListener{
        void onLoadMore();
    }

    void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener);

}
