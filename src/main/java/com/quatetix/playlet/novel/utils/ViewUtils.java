/*
 * View helpers of two kinds: stateless ones for geometry, clipping, frame posting, detaching and
 * window touch blocking, and two text cyclers whose lists and counters live in static fields
 * shared by every caller in the process. Each cycler is loaded by its setter, which resets its
 * position, and then yields one text per call; the paged cycler returns each text pageSize times
 * in a row, the rotating one advances once its counter passes rotatingInterval.
 */
package com.quatetix.playlet.novel.utils;

import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.ViewParent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 联系视图的工具方法
 */
public final class ViewUtils {


    /**
     * The static methods read and write this cycler state without locking; by default the paged
     * list is empty and the page size is 2.
     */
    private static List<String> pagedTexts = new ArrayList<>();
    private static List<String> rotatingTexts = new ArrayList<>();
    private static int rotatingInterval = 0;
    private static int pageSize = 2;

    private static int pageCounter = 1;
    private static int pageIndex = 0;

    private static int rotateCounter = 0;
    private static int rotateIndex = 0;

    /**
     * 获取矩阵的缩放比例
     */
    public static float getMatrixScale(Matrix matrix) {
        // The result is the length of the transformed x unit vector, so rotation leaves it
        // unchanged: scale 2 turned by 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, hence 2.
        float[] values = new float[9];
        matrix.getValues(values);
        // 获取x轴方向上的缩放比例
        float scaleX = values[Matrix.MSCALE_X];
        // 获取y轴方向上的斜切分量
        float skewY = values[Matrix.MSKEW_Y];

        // 由两个分量计算x轴方向的实际缩放比例
        return (float) Math.sqrt((float) Math.pow(scaleX, 2) + (float) Math.pow(skewY, 2));
    }

    /**
     * 生成一个随机的hash code
     */
    public static int generateIdHash() {
        // A 128-bit UUID is folded into an int, so two calls can yield the same value.
        return UUID.randomUUID().hashCode();
    }


    /**
     * 把view内的点坐标逐级映射到最外层父view的坐标系，返回累计的x轴缩放
     */
    public static float mapPointToRoot(View view, int[] point) {
        // The point goes through the view's own matrix, then is shifted by its left and top; each
        // parent repeats that and also subtracts its scroll, until the parent is not a View.
        // Example: point (3,4) in an untransformed view at left 10, top 20, whose parent sits at
        // 0,0 scrolled down 5, ends at (13,19). Only scaleX enters the returned product, and the
        // rounded result overwrites the caller's array.
        float[] coords = {point[0], point[1]};
        view.getMatrix().mapPoints(coords);
        float accScale = 1.0f * view.getScaleX();
        coords[0] += view.getLeft();
        coords[1] += view.getTop();
        ViewParent p = view.getParent();
        while (p instanceof View && p != view) {
            View parentView = (View) p;
            parentView.getMatrix().mapPoints(coords);
            accScale *= parentView.getScaleX();
            coords[0] += parentView.getLeft() - parentView.getScrollX();
            coords[1] += parentView.getTop() - parentView.getScrollY();
            p = parentView.getParent();
        }
        point[0] = Math.round(coords[0]);
        point[1] = Math.round(coords[1]);
        return accScale;
    }

    /**
     * 通过轮询获取下一个文本
     */
    public static String nextRotatingText() {
        if (rotatingTexts.isEmpty()) {
            return "";
        }
        // Example with interval 2 and texts A, B, C: A,A,A,B,B,C,C,A,A,... The counter starts at 0
        // after setRotatingTexts but restarts at 1 after each advance, so right after a reset the
        // first text gets one extra turn.
        String text = rotatingTexts.get(rotateIndex);
        rotateCounter++;
        if (rotateCounter > rotatingInterval) {
            rotateIndex++;
            rotateCounter = 1;
        }
        if (rotateIndex >= rotatingTexts.size()) {
            rotateIndex = 0;
        }
        return text;
    }

    /**
     * 分页器，获取下一个分页文本
     */
    public static String nextPagedText() {
        // The check runs before the increment, so with pageSize 2 the calls give A,A,B,B,... and
        // with pageSize 0 or 1 each text once; an empty list makes get throw
        // IndexOutOfBoundsException.
        if (pageCounter > pageSize) {
            pageCounter = 1;
            if (pageIndex == pagedTexts.size() - 1) {
                pageIndex = 0;
            } else {
                pageIndex = pageIndex + 1;
            }
        }
        pageCounter++;
        return pagedTexts.get(pageIndex);
    }

    /**
     * 剔除pading后的内容高度
     */
    public static int getContentHeight(View view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /**
     * 剔除pading后的内容宽度
     */
    public static int getContentWidth(View view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public static void setRotatingTexts(List<String> texts, int interval) {
        // Keeps the caller's list itself, not a copy. The rotation starts again from the first text.
        rotatingTexts = texts;
        rotatingInterval = interval;
        rotateCounter = 0;
        rotateIndex = 0;
    }

    /**
     * 当下一帧到来时执行
     */
    public static void postNextFrame(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

    /**
     * 将view从父布局中移除
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }


    /**
     * 设置窗口是否接收触摸事件
     *
     * @param fullscreen 为true时窗口可触摸，否则禁止触摸
     */
    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (fullscreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        }

    }

    /**
     * Keeps the caller's list, not a copy, and restarts from its first text.
     */
    public static void setPagedTexts(List<String> pagedTexts, int pageSize) {
        ViewUtils.pagedTexts = pagedTexts;
        ViewUtils.pageSize = pageSize;
        pageCounter = 1;
        pageIndex = 0;
    }

    public static void setRoundedClip(View view, final int radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read each time the outline is requested, not when the provider is
                // set, so the rounding follows later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }
}
