package com.quatetix.reader.readerlib.pager;

import android.view.View;

import com.quatetix.reader.readerlib.ReaderConst;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.model.PageData;

import reader.view.ReaderHost;

abstract public class BasePager implements ReaderHost {
  /**
   * Set by attach; null before attach and after destroy.
   */
  public ReaderEngine controller;

  /**
   * True for a null pager, or when the current, previous and next views are all null. Any one view
   * makes it non-empty.
   */
  public static boolean isEmpty2(BasePager pager) {
    if (pager == null) {
      return true;
    }

    return !(pager.getCurrentView() != null || pager.getPrevView() != null || pager.getNextView() != null);

  }

  /**
   * 将 BasePager 与 ReaderEngine 进行绑定
   *
   * @param controller 关联的 ReaderEngine 实例
   */
  @Override
  public void attach(ReaderEngine controller) {
    this.controller = controller;
  }

  @Override
  public void destroy() {
    // Code that reads controller directly afterwards, such as AutoScroller.updateSpeed, throws
    // NullPointerException.
    this.controller = null;
  }

  /**
   * 显示页面
   *
   * @param page      要显示的页面
   * @param frameChangeType {@link com.quatetix.reader.readerlib.ReaderConst.FrameChangeType}
   */
  public abstract void showPage(PageData page, ReaderConst.FrameChangeType frameChangeType, int pageIndex);

  public abstract View getCurrentView();

  public abstract void refresh();

  public abstract PageData getCurrentPageData();

  public abstract PageData getNextPageData();

  public abstract PageData getNextPageOf(PageData foo);

  public abstract PageData getPrevPageData();

  public abstract PageData getPrevPageOf(PageData data);

  public abstract boolean hasNextPage();

  public abstract boolean hasPrevPage();

  public abstract void flipToNext();

  public abstract boolean isScrolling();

  public abstract boolean handleTouch(int x, int y);

  public abstract void flipToPrev();

  public abstract View getNextView();

  /**
   * 同步当前翻页变更状态
   */
  public abstract void notifyFrameChange(ReaderConst.FrameChangeType frameChangeType, int pageIndex);

  public abstract void cancelFlip();

  public abstract View getPrevView();

  public abstract void release();

  /**
   * Drops every chapter the pager has cached, so the next frame change loads and lays them out again.
   */
  public abstract void clearAllCache();

  /**
   * Whether pages show their number ("3/12") in the footer.
   */
  public boolean isPageNumberVisible() {
    return true;
  }

}
