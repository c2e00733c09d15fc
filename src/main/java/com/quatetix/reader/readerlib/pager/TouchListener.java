/*
 * Callbacks that receive touch down, move and up events with their TouchInfo, plus onReady and
 * onTouchCancel, which take no arguments.
 */
package com.quatetix.reader.readerlib.pager;

import androidx.annotation.NonNull;

public interface TouchListener {
  void onTouchDown(@NonNull TouchInfo touchInfo);

  void onTouchMove(@NonNull TouchInfo touchInfo);

  void onTouchUp(@NonNull TouchInfo touchInfo);

  void onReady();

  void onTouchCancel();
}
