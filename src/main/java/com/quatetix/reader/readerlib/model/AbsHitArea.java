/*
 * Base for page regions that can be tapped. Subclasses recompute their bounds from a container
 * rectangle and draw themselves into the given render targets, and rect holds their current
 * bounds.
 */
package com.quatetix.reader.readerlib.model;

import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import reader.view.RenderTargets;

/**
 * 可点击的显示在页面上的自定义块
 */
abstract public class AbsHitArea {
	protected RectF rect = new RectF();

	abstract public void updateBounds(RectF containerRect);

	abstract public void draw(@NonNull RenderTargets renderTargets);

	/**
	 * Returns null unless a subclass supplies a view, and the lifecycle hooks below are empty by
	 * default.
	 */
	@Nullable
	public View getView() {
		return null;
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void setRect(float left, float top, float right, float bottom) {
		this.rect.set(left, top, right, bottom);
	}

	public RectF getRect() {
		return rect;
	}

	public void onAttach() {
	}

	public void onDetach() {
	}
}
