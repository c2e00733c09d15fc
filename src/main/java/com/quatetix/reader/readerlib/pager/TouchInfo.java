/*
 * Passes a touch point, together with the pager that received it, to TouchListener callbacks. The
 * pager is fixed, while the point can be replaced and is null until setPoint is called.
 */
package com.quatetix.reader.readerlib.pager;

import android.graphics.PointF;

import androidx.annotation.NonNull;

public class TouchInfo {
  @NonNull
  private final ReaderPager pager;
  private PointF point;

  public TouchInfo(@NonNull ReaderPager pager) {
    this.pager = pager;
  }

  public PointF getPoint() {
    return point;
  }
  
  public void setPoint(PointF point) {
		this.point = point;
	}

  @NonNull
  public ReaderPager getPager() {
    return pager;
  }
}
