/*
 * Bundles the engine, canvas, text paint, container layout and a text string into one object that
 * drawing code receives as its RenderTargets. The getters answer that interface, and the chained
 * setters let the same instance be pointed at a new canvas, paint, layout or text.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.Canvas;
import android.text.TextPaint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;

import reader.view.RenderTargets;

/**
 * [页面 / View] 绘制上下文
 */
public class DrawContext implements RenderTargets {
 
  private final ReaderEngine controller;
  private FrameLayout frameLayout;
  private Canvas canvas;
  private TextPaint textPaint;
  private String text;

  public DrawContext(@NonNull ReaderEngine controller,
                     @NonNull String text,
                     @NonNull FrameLayout frameLayout,
                     @NonNull Canvas canvas,
                     @NonNull TextPaint textPaint) {
    this.controller = controller;
    this.text = text;
    this.frameLayout = frameLayout;
    this.canvas = canvas;
    this.textPaint = textPaint;
  }
 

  // ——— Getters ———

  @Override
  @NonNull
  public Canvas getCanvas() {
    return canvas;
  }

  @Override
  @NonNull
  public FrameLayout getContainer() {
    return frameLayout;
  }

  @Override
  @NonNull
  public TextPaint getTextPaint() {
    return textPaint;
  }

  /**
   * Exposes the engine under the interface's getReaderView name.
   */
  @Override
  @NonNull
  public ReaderEngine getReaderView() {
    return controller;
  }

  // ——— 链式设置，按需 ———

  public DrawContext setCanvas(Canvas canvas) {
    // Each setter changes this instance in place and returns it, so calls can be chained, and
    // later getter calls return the new value.
    this.canvas = canvas;
    return this;
  }

  public DrawContext setFrameLayout(FrameLayout frameLayout) {
    this.frameLayout = frameLayout;
    return this;
  }
  public DrawContext setText(String text) {
    this.text = text;
    return this;
  }

  public DrawContext setTextPaint(TextPaint textPaint) {
    this.textPaint = textPaint;
    return this;
  }

}
