/*
 * Abstract FrameLayout that inflates a pager area and a left drawer holding a chapter list, then
 * connects both to a ReaderEngine. Callers must call setReaderClient before init(). init builds
 * the catalog, registers page-refresh and chapter-change listeners on the engine's text measurer,
 * applies the theme, and binds the pager and posts the current chapter only once the cutout height
 * is known. Chapter moves travel as ChapterChangeEvents through the text measurer. The listener
 * saves the position in the index provider and asks the engine's pager to show that chapter. Pager
 * touch callbacks turn pages or open menus, and local broadcasts received while attached cause a
 * relayout or a re-theme.
 */
package com.quatetix.reader.readerlib.layout;

import util.BroadcastUtil;
import com.quatetix.playlet.common.util.AppLogger;
import com.draledor.base.ext.android.content.ContextExtKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bytedance.applog.tracker.Tracker;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.ChapterChangeEvent;
import com.quatetix.reader.readerlib.model.IndexData;
import com.quatetix.reader.readerlib.model.InterceptPageData;
import com.quatetix.reader.readerlib.model.PageData;
import com.quatetix.reader.readerlib.model.PageRefreshEvent;
import com.quatetix.reader.readerlib.model.RectSource;
import com.quatetix.reader.readerlib.pager.ReaderPager;
import com.quatetix.reader.readerlib.pager.TouchInfo;
import com.quatetix.reader.readerlib.pager.TouchListener;
import com.quatetix.reader.readerlib.receiver.ChangeListener;
import com.quatetix.reader.readerlib.support.IndexDataAdapter;
import com.quatetix.reader.readerlib.utils.CommonBroadcastReceiver;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Collections;

/**
 * 阅读页基础容器，抽象出SDK中的阅读页，将此控件集成到其他阅读页中，或用在自己的阅读页中就可以显示阅读内容
 */
public abstract class AbsReaderContainer extends FrameLayout implements TouchListener {
    /**
     * Built by the subclass's createPager during construction, and added to frame_pager_container
     * only when it has no parent yet.
     */
    @NonNull
    protected final ReaderPager pager;
    /**
     * 阅读器SDK的客户端，所有的页面内容与基本信息都通过此对象来获取
     */
    protected ReaderEngine readerClient;
    /**
     * 目录列表的适配器，提供目录排序功能
     */
    protected IndexDataAdapter catalogAdapter;
    protected DrawerLayout drawerLayout;
    protected LinearLayout drawerContent;
    protected ListView catalogListView;
    /**
     * 目录标题上点击正序反序时用到的事件监听器
     */
    protected View.OnClickListener sortClickListener;
    /**
     * Top safe inset of the display cutout in pixels; it is 0 below API 28 or when there is no
     * cutout or insets.
     */
    protected int concaveHeight;
    /**
     * Created lazily on the first attach and kept after detach, so each re-attach registers the
     * same receiver object again.
     */
    CommonBroadcastReceiver broadcastReceiver;

    /**
     * 获取当前方法调用时，屏幕的挖空高度
     */
    private void emitCutoutHeight(SingleEmitter<Integer> emitter) {
        int concaveHeight = 0;
        WindowInsets insets = getRootWindowInsets();
        // getRootWindowInsets returns null while the view is detached; emitting 0 here keeps the
        // Single from staying pending.
        if (insets == null) {
            emitter.onSuccess(concaveHeight);
            return;
        }

        DisplayCutout cutout = insets.getDisplayCutout();

        if (cutout == null) {
            emitter.onSuccess(concaveHeight);
            return;
        }

        AppLogger.debug("挖孔高度为: %d", cutout.getSafeInsetTop());
        // For example, a cutout whose safe inset top is 80 px yields 80 as the emitted height.
        concaveHeight = cutout.getSafeInsetTop();
        emitter.onSuccess(concaveHeight);
    }

    /**
     * 获取屏幕的挖空高度(即刘海至屏幕顶部的距离)，仅API 28及以上适用，其他版本返回为0
     */
    private void emitConcaveHeight(SingleEmitter<Integer> emitter) throws Exception {
        // DisplayCutout exists only from API 28, so older devices emit 0 synchronously, and
        // onConcaveHeightReady then runs inside init's subscribe call.
        if (Build.VERSION.SDK_INT < 28) {
            emitter.onSuccess(0);
            return;
        }
        // 在调用getRootWindowInsets()获取异形高度之前需要确保已经attach到窗口，所以放到下一个消息循环中执行
        post(() -> emitCutoutHeight(emitter));
    }

    /**
     * On API 28+ this runs on the main thread after the posted runnable, so the pager stays
     * unbound until then.
     */
    private void onConcaveHeightReady(Integer concaveHeight) throws Exception {
        //设置异形高度
        this.concaveHeight = concaveHeight;
        // The cutout height is handed to the page provider through setAnimationDuration before the
        // pager is bound.
        readerClient.getPageProvider().setAnimationDuration(this.concaveHeight);
        //绑定阅读器
        bindPager(readerClient);
        //结束加载后首次通知页码
        postCurrentChapter();
    }

    /**
     * position indexes the adapter, so it follows the current sort order. The chapter is opened at
     * offset 0 with source 2 after the drawer is closed.
     */
    private void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id) {
        Tracker.onItemClick(parent, view, position, id);
        drawerLayout.closeDrawer(GravityCompat.START);
        IndexData item = catalogAdapter.getItem(position);
        AppLogger.info("catalog item clicked - item = %s  ", item.getName());
        postChapterChange(item.getId(), 0, 2);
        onCatalogItemSelected(view, position);
    }

    /**
     * 反序和正序排列切换
     */
    private void onSortClick(ReaderEngine readerEngine, View v) {
        Tracker.onClick(v);
        // The new order is the negation of the provider's isShowTime flag, which setupCatalog and
        // refreshViews also read as the ascending flag.
        boolean asc = !readerEngine.getPageProvider().isShowTime();
        readerEngine.getPageProvider().setShowPageNumber(asc);
        catalogAdapter.setItems(readerEngine.getIndexProvider().getAllIndexes(), asc);
        // After reordering, the list jumps back to the first row instead of keeping its old scroll
        // offset.
        catalogListView.setSelection(0);
        refreshViews();
    }

    private void scrollToCurrentChapter(final ListView lv, IndexDataAdapter adapter) {
        // If the current chapter's position falls outside the adapter's rows, scrolling is skipped
        // entirely.
        int selection = adapter.positionOfId(readerClient.getIndexProvider().getRectSource().getId());
        if (selection >= 0 && selection < adapter.getCount()) {
            adapter.notifyDataSetChanged();
            // Centers a 50 dp row: at density 3 with a 1000 px list, the offset is 500 - 150/2 =
            // 425 px from the top.
            lv.setSelectionFromTop(selection, lv.getHeight() / 2 - ContextExtKt.dpToPx(getActivity(), 50) / 2);
        }
    }

    /**
     * 显示听书模式菜单
     */
    private void showAudioReadMenu() {
        Dialog audioMenuDialog = getAudioReadMenuDialog();
        if (audioMenuDialog != null) {
            AppLogger.debug("显示听书模式菜单栏.");
            audioMenuDialog.show();
        }
    }

    /**
     * 显示自动阅读菜单
     */
    private void showAutoReadMenu() {
        Dialog autoScrollMenuDialog = getAutoReadMenuDialog();
        if (autoScrollMenuDialog != null) {
            AppLogger.debug("显示自动阅读菜单栏.");
            autoScrollMenuDialog.show();
        }
    }

    /**
     * 在刘海屏中，获得当前屏幕的刘海高度
     *
     * @return 刘海屏的高度, 在非刘海屏上为0
     */
    private Single<Integer> getConcaveHeight() {
        // Nothing is emitted until emitConcaveHeight runs; on API 28+ the value arrives on a later
        // main-loop turn because of post.
        return Single.create((SingleEmitter<Integer> emitter) -> emitConcaveHeight(emitter));
    }

    private void registerReceiver() {
        // Called from onAttachedToWindow, so these actions are received only while the view is
        // attached.
        if (broadcastReceiver == null) {
            broadcastReceiver = createReceiver(getContext());
        }

        //注册阅读相关的广播
        broadcastReceiver.registerLocalActions("reader_lib_theme_changed",
                "reader_lib_action_page_turn_mode_changed",
                "reader_lib_eye_protection_change",
                "reader_lib_action_text_size_changed",
                "reader_lib_action_line_spacing_mode_changed");
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            // Only unregisters the actions; the receiver field is kept for the next attach.
            broadcastReceiver.unregisterAll();
        }
    }

    private CommonBroadcastReceiver createReceiver(Context context) {
        return new CommonBroadcastReceiver(context) {
            @Override
            public void onActionReceived(@NonNull Context context, @NonNull Intent intent, @NonNull String action) {
                // Text size and line spacing share one path. Preloaded pages are cleared first so
                // the TYPE_TEXT_SIZE_CHANGE relayout does not reuse pages measured with the old
                // metrics.
                if ("reader_lib_action_text_size_changed".equals(action)
                        || "reader_lib_action_line_spacing_mode_changed".equals(action)) {
                    pager.getController().clearAllCache(); //置空预加载的内容
                    pager.getController().notifyFrameChange(
                            ReaderConst.FrameChangeType.TYPE_TEXT_SIZE_CHANGE,
                            0
                    ); //重新排版
                } else if ("reader_lib_theme_changed".equals(action)) {
                    //切主题
                    applyTheme();
                } else if ("reader_lib_action_page_turn_mode_changed".equals(action)) {
                    //切换翻页方式
                    int newTurnMode = intent.getIntExtra("key_turn_mode", 1);
                    // Both extras default to 1 when the intent does not carry them.
                    int oldTurnMode = intent.getIntExtra("key_old_turn_mode", 1);
                    pager.setPageTurnMode(newTurnMode);

                    // Only switches into or out of mode 4 clear the cache and relayout. For
                    // example, 1 to 2 only changes the pager's mode, while 1 to 4 or 4 to 1 also
                    // rebuilds the pages.
                    if (newTurnMode == 4 || oldTurnMode == 4) {
                        pager.getController().clearAllCache(); //置空预加载的内容
                        pager.getController().notifyFrameChange(
                                ReaderConst.FrameChangeType.TYPE_PAGE_TURN_MODE_CHANGE,
                                0
                        ); //重新排版
                    }
                }
            }
        };
    }

    /**
     * Makes this container the pager's TouchListener. It is called only from onConcaveHeightReady,
     * after init.
     */
    private void bindPager(ReaderEngine client) {
        pager.setPageTurnMode(client.getPageProvider().getPageTurnMode());
        pager.setController(client.getPager());
        pager.setPagerGestureListener(this);
    }

    private void registerDataListeners(ReaderEngine client) {
        client.getTextMeasurer().register(new ChangeListener<PageRefreshEvent>() {
            @Override
            public void onChanged(@NonNull PageRefreshEvent pageRefreshEvent) {
                PageData pageData = pageRefreshEvent.getPageData();
                // Null pages and InterceptPageData pages leave the saved reading position
                // unchanged.
                if (pageData == null || pageData instanceof InterceptPageData) {
                    return;
                }
                // For example, page 3 of chapter c1 is saved as RectSource(c1) with page index 3.
                RectSource position = new RectSource(pageData.getChapterId());
                position.setPageIndex(pageData.getIndex());
                client.getIndexProvider().setRectSource(position);
            }
        });

        client.getTextMeasurer().register(new ChangeListener<ChapterChangeEvent>() {
            @Override
            public void onChanged(@NonNull ChapterChangeEvent chapterChangeEvent) {
                String chapterId = chapterChangeEvent.getChapterId();
                // The character offset is stored in RectSource's page index, the same field
                // postCurrentChapter later sends back as charsOffset.
                int index = chapterChangeEvent.getCharsOffset();
                if (TextUtils.isEmpty(chapterId)) {
                    return;
                }
                RectSource position = new RectSource(chapterId);
                position.setPageIndex(index);
                client.getIndexProvider().setRectSource(position);
                // An empty placeholder page carrying the chapter id and offset;
                // TYPE_CHAPTER_CHANGE lets the engine's pager lay out the real content.
                PageData blankPageData = new PageData(index, Collections.emptyList());
                blankPageData.setChapterId(chapterId);
                // 记录章节改变的来源
                blankPageData.setTag("reader_lib_source", chapterChangeEvent.getSource());
                client.getPager().showPage(
                        blankPageData,
                        ReaderConst.FrameChangeType.TYPE_CHAPTER_CHANGE,
                        0
                );
            }
        });
    }

    /**
     * Needs drawerContent and the subclass's drawer title views, because refreshViews runs here;
     * init therefore calls setupCatalog first.
     */
    private void applyTheme() {
        // 背景图片
        Drawable background = readerClient.getPageProvider().getBackground();
        pager.setBackground(background);
        drawerContent.setBackground(background);
        // 目录相关view
        refreshViews();
        // The status bar uses light mode for every brightness value except 5.
        BroadcastUtil.setStatusBarLightMode(getActivity().getWindow(), readerClient.getPageProvider().getBrightness() != 5);
    }

    public boolean isPageTurning() {
        return pager.isAnimating();
    }

    public boolean isCatalogOpen() {
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    /**
     * 触发章节改变事件
     *
     * @param chapterId   章节id
     * @param charsOffset 章节内容索引
     * @param source      数据来源，1：数据初始化；2：章节通过点击目录改变
     */
    public void postChapterChange(String chapterId, int charsOffset, int source) {
        // The event only moves the page if registerDataListeners has run, that is, after init.
        ChapterChangeEvent event = new ChapterChangeEvent(readerClient.getBookDataProvider().getData().getBookId(), chapterId, charsOffset);
        event.setSource(source);
        readerClient.getTextMeasurer().post(event);
    }

    public Activity getActivity() {
        return BroadcastUtil.findActivity(getContext());
    }

    @NonNull
    public ReaderPager getPager() {
        return pager;
    }

    /**
     * 打开目录，并定位到当前章节
     */
    public void openCatalog() {
        drawerLayout.openDrawer(GravityCompat.START);
        // Scrolls right after openDrawer, so the centering uses the list's current height.
        scrollToCurrentChapter(catalogListView, catalogAdapter);
    }

    public void showMenu(TouchInfo touchInfo) {
        // With no touch, a TouchInfo is synthesized at the pager's pivot point, which is the view
        // center unless a pivot was set.
        if (touchInfo == null) {
            touchInfo = new TouchInfo(getPager());
            touchInfo.setPoint(new PointF(getPager().getPivotX(), getPager().getPivotY()));
        }
        Dialog dialog = createMenuDialog(touchInfo);
        if (dialog != null) {
            AppLogger.debug("显示菜单栏.");
            dialog.show();
        }
    }

    public void closeCatalogIfOpen() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * 以当前阅读位置发送章节改变事件
     */
    public void postCurrentChapter() {
        // Re-sends the saved chapter and offset with source 1, the initialization source.
        RectSource position = readerClient.getIndexProvider().getRectSource();
        postChapterChange(position.getId(), position.getPageIndex(), 1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerReceiver();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterReceiver();
    }

    /**
     * Must be called before init(); every other path reads readerClient without a null check.
     */
    public void setReaderClient(ReaderEngine readerClient) {
        this.readerClient = readerClient;
    }

    /**
     * Order matters: the catalog and drawer title must exist before applyTheme calls refreshViews,
     * and pager binding waits for the cutout height.
     */
    public void init() {
        setupCatalog(readerClient);
        registerDataListeners(readerClient);
        // 设置皮肤
        applyTheme();

        //获取异形屏高度后再绑定数据
        getConcaveHeight().subscribe(this::onConcaveHeightReady);
    }

    /**
     * 侧滑菜单控件初始化
     */
    protected void setupCatalog(ReaderEngine client) {
        // Locked closed so a swipe cannot open the drawer. The listener unlocks it only while it
        // is open, so it can be swiped shut, and relocks it on close; openCatalog is the way in.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        });

        catalogAdapter = createCatalogAdapter(client);
        // The initial catalog order comes from the same isShowTime flag that onSortClick toggles.
        catalogAdapter.setItems(client.getIndexProvider().getAllIndexes(), client.getPageProvider().isShowTime());

        catalogListView.setAdapter(catalogAdapter);
        catalogListView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int childCount = catalogListView.getChildCount();
                if (childCount > 0) {
                    //列表总数不足可见项的4倍时，快速滚动条始终显示
                    boolean fastScroll = (catalogListView.getCount() / childCount) >= 4;
                    catalogListView.setFastScrollAlwaysVisible(!fastScroll);
                    // Removes itself after the first scroll that has children, so the ratio is
                    // checked only once.
                    catalogListView.getViewTreeObserver().removeOnScrollChangedListener(this);
                }
            }
        });
        //绑定目录UI事件
        catalogListView.setOnItemClickListener(this::onCatalogItemClick);

        //目录标题切换
        sortClickListener = view -> onSortClick(client, view);
        // sortClickListener is assigned just above, so the subclass can attach it to its title
        // view while creating it.
        View drawerTitle = createDrawerTitle(drawerContent);
        // The title is inserted at index 0 only if the subclass did not already attach it
        // somewhere.
        if (drawerTitle.getParent() == null) {
            drawerContent.addView(drawerTitle, 0);
        }
    }

    /**
     * 获取听书模式的扩展菜单
     *
     * @return 听书模式扩展菜单实例
     */
    @Nullable
    protected abstract Dialog getAudioReadMenuDialog();

    /**
     * 获取自动阅读的扩展菜单
     *
     * @return 自动阅读扩展菜单实例
     */
    @Nullable
    protected abstract Dialog getAutoReadMenuDialog();

    /**
     * 目录点击回调
     *
     * @param view     被点击的item
     * @param position 点击在item的索引
     */
    protected abstract void onCatalogItemSelected(View view, int position);

    @Override
    public void onTouchDown(@NonNull TouchInfo touchInfo) {
        AppLogger.debug("onPreviousClick");
        // Taps during a page animation are ignored; otherwise the touch goes to the page factory
        // and the pager moves back one page.
        if (!isPageTurning()) {
            readerClient.getPageFactory().onTouchDown(touchInfo);
            touchInfo.getPager().turnToPreviousPage();
        }
    }

    @Override
    public void onTouchMove(@NonNull TouchInfo touchInfo) {
        AppLogger.debug("onNextClick");
        // Same guard as onTouchDown, but the pager moves forward one page.
        if (!isPageTurning()) {
            readerClient.getPageFactory().onTouchMove(touchInfo);
            touchInfo.getPager().turnToNextPage();
        }
    }

    /**
     * 弹出工具栏
     */
    @Override
    public void onTouchUp(@NonNull TouchInfo touchInfo) {
        AppLogger.debug("onMiddleClick");
        closeCatalogIfOpen();
        // After the animation check, provider flags pick the menu: isKeepScreenOn shows the audio
        // menu; otherwise, if isIndent is false, the main menu is shown. Otherwise auto-read is
        // paused and its menu shown only while auto-reading, and anything else does nothing.
        if (isPageTurning()) {
            return;
        }
        //听书模式工具栏与正常模式下不一样
        if (readerClient.getPageProvider().isKeepScreenOn()) {
            readerClient.getPageFactory().onTouchUp(touchInfo);
            showAudioReadMenu();
        } else if (!readerClient.getPageProvider().isIndent()) {//位于自动阅读模式中的点击不弹出工具菜单
            readerClient.getPageFactory().onTouchUp(touchInfo);
            showMenu(touchInfo);
        } else if (pager.isAutoReading()) {//自动翻页模式
            // Auto-reading is paused before its menu opens, so pages stop turning while the menu
            // is visible.
            getPager().pauseAutoRead();
            showAutoReadMenu();
        }
    }

    public AbsReaderContainer(@NonNull Context context) {
        this(context, null);
    }

    public AbsReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsReaderContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must provide frame_pager_container, drawer_layout, drawer_content
        // and catalog_list_view.
        inflate(context, R.layout.reader_lib_default_convenient_reader, this);
        FrameLayout frameLayout = findViewById(R.id.frame_pager_container);

        //创建阅读控制器
        pager = createPager(frameLayout);
        if (pager.getParent() == null) {
            // The pager is added with the frame's own layout params.
            frameLayout.addView(pager, frameLayout.getLayoutParams());
        }
        //侧滑菜单
        drawerLayout = findViewById(R.id.drawer_layout);
        drawerContent = findViewById(R.id.drawer_content);
        catalogListView = findViewById(R.id.catalog_list_view);
    }

    /**
     * 子类需要在此创建目录的适配器
     *
     * @param readerClient 客户端对象
     * @return 目录适配器
     */
    protected abstract IndexDataAdapter createCatalogAdapter(ReaderEngine readerClient);

    /**
     * 创建主界面的pager
     *
     * @return 返回ReaderPager控件子类
     */
    @NonNull
    protected abstract ReaderPager createPager(FrameLayout parent);

    /**
     * 子类需要在此创建侧滑菜单的标题
     *
     * @param parent 侧滑菜单的内容布局
     * @return 标题View
     */
    @NonNull
    protected abstract View createDrawerTitle(LinearLayout parent);

    @Nullable
    protected abstract Dialog createMenuDialog(@NonNull TouchInfo touchInfo);

    /**
     * 切换主题或目录排序时，刷新目录相关视图
     */
    protected abstract void refreshViews();
}
