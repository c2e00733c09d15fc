/*
 * Drives automatic paging by scrolling the pager a few pixels on every animation frame. start
 * builds an endlessly repeating ValueAnimator whose update callback calls advance. advance turns
 * the step distance into a per-frame pixel offset using the display refresh rate and passes it to
 * the pager. pause and stop both cancel the animator and differ only in the state they record.
 */
package com.quatetix.reader.readerlib.pager;

import com.quatetix.playlet.common.util.AppLogger;
import com.draledor.base.ext.android.content.ContextExtKt;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.WindowManager;

/**
 * 用于完成自动翻页的自定义动画
 * 该动画是无限循环的逐帧滚动动画
 */
public class AutoScroller {

  private static final int AUTO_SCROLL = 1;
  private static final int PAUSE_SCROLL = 2;
  private static final int STOP_SCROLL = 0;

  /**
   * One of STOP_SCROLL, AUTO_SCROLL or PAUSE_SCROLL; it starts stopped.
   */
  private int state = 0;
  private ValueAnimator animator;
  /**
   * Sub-pixel remainder carried from one frame to the next.
   */
  private float fractionalOffset;
  private int speed = 3;
  /**
   * Display refresh rate truncated to an int and read once at construction; for example, 59.94
   * becomes 59.
   */
  private int refreshRate;
  private ReaderPager pager;

  public AutoScroller(ReaderPager pager) {
    this.pager = pager;
    WindowManager wm = (WindowManager) pager.getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
    refreshRate = (int) wm.getDefaultDisplay().getRefreshRate();
    AppLogger.debug("屏幕刷新率为: %dHz", refreshRate);
  }


  /**
   * The animated fraction is ignored; the callback serves only as a per-frame tick.
   */
  private void onAnimationUpdate(ValueAnimator valueAnimator) {
    advance();
  }

  /**
   * 根据逐帧计算结果，滚动像素位移
   */
  private void advance() {
    // For example, a step distance of 90 at 60 Hz is 1.5 px per frame. The first frame scrolls 1
    // and keeps 0.5, and the second reaches 2.0 and scrolls 2, so no distance is lost. The offset
    // is negated before it reaches the pager.
    int stepDistance = getStepDistance();

    // 计算一帧内需要滚动的像素点位移，不足一像素的部分累积到下一帧
    float originOffset = stepDistance * 1.0f / refreshRate + fractionalOffset;

    // 将 originOffset 转为整型
    int intOffset = (int) originOffset;

    // 重新赋值浮点位移
    fractionalOffset = originOffset - intOffset;

    // 滚动x个像素点
    pager.updateOffset(-intOffset);
  }

  private int getStepDistance() {
    // With a controller, the distance comes from its page provider for the current speed; without
    // one, it falls back to 10 dp.
    if (pager.getController() != null) {
      return pager.getController().controller.getPageProvider().resolveColor(speed);
    } else {
      return ContextExtKt.dp2px(pager.getContext(), 10);
    }
  }

  /**
   * 是否正在执行动画
   * @return  是否正在执行动画
   */
  public boolean isAutoScrolling() {
    return state == AUTO_SCROLL;
  }

  /**
   * 动画是否已暂停
   * @return  是否已暂停
   */
  public boolean isPaused() {
    return state == PAUSE_SCROLL;
  }

  public boolean isStopped() {
    return state == STOP_SCROLL;
  }

  /**
   * Only a running animator is cancelled, but the state becomes paused even when nothing was
   * running.
   */
  public void pause() {
    if (null != animator && animator.isRunning()) {
      animator.cancel();
    }

    state = PAUSE_SCROLL;
  }

  /**
   * 根据需要更新滚动速度
   *
   * @param provider 管理实例
   */
  public void updateSpeed(BasePager provider) {
    // Reads the speed from the provider's page provider, so the provider must have an attached
    // controller or this throws NullPointerException.
    this.speed = provider.controller.getPageProvider().getTitleColor();
  }

  public void setSpeed(int speed) {
    this.speed = speed;
  }


  public void start() {
    state = AUTO_SCROLL;
    // The animator is created once and reused after any pause or stop.
    if (this.animator == null) {
      this.animator = ValueAnimator.ofFloat(0f, 1f);
      this.animator.setRepeatCount(ValueAnimator.INFINITE);
      this.animator.addUpdateListener(this::onAnimationUpdate);
    }

    // Skips the call when the animator has already started, so repeated start calls do not restart
    // the cycle.
    if (!this.animator.isStarted()) {
      this.animator.start();
    }
  }

  public void stop() {
    if (null != animator && animator.isRunning()) {
      animator.cancel();
    }

    state = STOP_SCROLL;
  }
}
