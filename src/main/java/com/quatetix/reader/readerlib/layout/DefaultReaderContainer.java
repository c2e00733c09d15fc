/*
 * Ready-made container that supplies a plain ReaderPager, a CatalogAdapter, an inflated drawer
 * title and the default menu dialogs. createDrawerTitle captures the title's text views, and
 * refreshViews later updates them, so refreshViews needs the title to exist already; the base init
 * creates it in setupCatalog before applyTheme. In the main menu, the settings action opens the
 * catalog and toggleMenu opens a SettingMenuDialog. No audio-read menu is provided.
 */
package com.quatetix.reader.readerlib.layout;

import util.BroadcastUtil;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.pager.BasePager;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.quatetix.reader.readerlib.pager.TouchInfo;
import com.quatetix.reader.readerlib.support.CatalogAdapter;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;

/**
 * 默认容器样式，内置主界面pager、目录与工具栏，适用于开发者简单地集成SDK
 */
public class DefaultReaderContainer extends AbsReaderContainer {
    /**
     * Set in createDrawerTitle and null before that, like the other two title views.
     */
    private TextView bookNameView;

    private TextView totalChaptersView;

    private TextView chapterSortView;

    public DefaultReaderContainer(@NonNull Context context) {
        this(context, null);
    }

    public DefaultReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 不提供听书模式菜单
     *
     * @return null
     */
    @Override
    @Nullable
    protected Dialog getAudioReadMenuDialog() {
        // Returning null makes showAudioReadMenu do nothing.
        return null;
    }

    /**
     * 创建自动阅读菜单
     *
     * @return 自动阅读扩展菜单实例
     */
    @Override
    @Nullable
    protected Dialog getAutoReadMenuDialog() {
        // A new dialog is built on every call rather than reused.
        return new EmptyMenuDialog(getContext(), readerClient);
    }

    /**
     * 目录点击回调
     *
     * @param view     被点击的item
     * @param position 点击在item的索引
     */
    @Override
    public void onCatalogItemSelected(View view, int position) {
    }

    @Override
    public IndexDataAdapter createCatalogAdapter(ReaderEngine readerEngine) {
        return new CatalogAdapter(readerEngine.getIndexProvider(), readerEngine.getPageProvider());
    }

    /**
     * 创建主界面的pager
     *
     * @return 返回ReaderPager控件子类
     */
    @Override
    @NonNull
    public ReaderPager createPager(FrameLayout parent) {
        // parent is not used; the base constructor adds the returned pager to the frame.
        return new ReaderPager(getContext());
    }

    /**
     * 创建侧滑菜单的标题
     *
     * @param parent 侧滑菜单的内容布局
     * @return 标题View
     */
    @Override
    @NonNull
    public View createDrawerTitle(LinearLayout parent) {
        // 初始化标题
        View drwTitleView = LayoutInflater.from(getContext()).inflate(R.layout.reader_lib_default_drawer_title, parent, false);
        bookNameView = drwTitleView.findViewById(R.id.book_name);
        totalChaptersView = drwTitleView.findViewById(R.id.total_chapters);
        chapterSortView = drwTitleView.findViewById(R.id.chapter_sort);

        // 目录标题点击排序
        chapterSortView.setOnClickListener(sortClickListener);

        return drwTitleView;
    }

    /**
     * 创建系统内置的工具栏
     *
     * @return 返回工具栏实例
     */
    @Nullable
    @Override
    protected Dialog createMenuDialog(@NonNull TouchInfo touchInfo) {
        // A fresh dialog is created for each tap that opens the menu.
        return new DefaultMenuDialog(getContext(), readerClient) {
            @Override
            public void onSettings() {
                // After the base handling, the menu is dismissed before the catalog drawer opens,
                // so the two do not overlap.
                super.onSettings();
                //关闭菜单
                BroadcastUtil.dismissDialog(this);
                //打开目录
                DefaultReaderContainer.this.openCatalog();
            }

            @Override
            public void toggleMenu() {
                super.toggleMenu();
                //打开配置菜单
                new SettingMenuDialog(getContext(), 0, host).show();
            }
        };
    }

    /**
     * 刷新目录标题相关视图
     */
    @Override
    public void refreshViews() {
        // The same flag that onSortClick toggles decides the sort label.
        boolean asc = readerClient.getPageProvider().isShowTime();
        chapterSortView.setText(asc ? R.string.ascending : R.string.descending);

        // The secondary title color comes from getBackgroundColor, and the primary one from
        // getStatusBarColor below.
        int secondaryTextColor = readerClient.getPageProvider().getBackgroundColor();

        int primaryTextColor = readerClient.getPageProvider().getStatusBarColor();
        bookNameView.setTextColor(primaryTextColor);
        totalChaptersView.setTextColor(secondaryTextColor);
        chapterSortView.setTextColor(secondaryTextColor);

        //目录标题
        bookNameView.setText(readerClient.getBookDataProvider().getData().getChapterName());
        // Three cases: null clears the text; true or false picks the finished or ongoing string,
        // each formatted with the index provider's chapter count.
        Boolean finished = readerClient.getBookDataProvider().getData().getCached();
        if (finished == null) {
            totalChaptersView.setText("");
        } else {
            totalChaptersView.setText(getResources().getString(
                    finished ? R.string.total_chapter_info_finished : R.string.total_chapter_info_ing,
                    readerClient.getIndexProvider().getCount()
            ));
        }
    }

    @Override
    public void onTouchCancel() {
    }

    @Override
    public void onReady() {
    }

    /**
     * Redraws the page content inside each of the engine pager's previous, current and next views.
     */
    public void invalidatePageViews() {
        BasePager pager = readerClient.getPager();
        invalidatePageView(pager.getPrevView());
        invalidatePageView(pager.getCurrentView());
        invalidatePageView(pager.getNextView());
    }

    private void invalidatePageView(View parent) {
        // Finds the SinglePageView by the id ReaderPageView assigns to it, and skips views that do
        // not contain one.
        View child = parent.findViewById(R.id.reader_lib_pageview);
        if (child != null) {
            child.invalidate();
        }
    }
}
