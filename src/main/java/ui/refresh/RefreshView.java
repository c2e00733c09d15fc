/*
 * Pull-to-refresh control: start and finish a refresh, query its state and whether it is enabled,
 * and register a listener for refresh requests.
 */
package ui.refresh;

/**
 * 公共下拉刷新接口
 */
public interface RefreshView {
    void startRefresh();

    void finishRefresh();

    boolean isRefreshing();

    boolean isRefreshEnabled();

    interface OnRefreshListener{
        void onRefresh();
    }

    void setOnRefreshListener(OnRefreshListener listener);

    void setRefreshEnabled(boolean enabled);
}
