/*
 * TouchListener with empty bodies for every callback, from onReady through touch down, move, up
 * and cancel, so a subclass overrides only the events it needs.
 */
package com.quatetix.reader.readerlib.support;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.pager.TouchInfo;
import com.quatetix.reader.readerlib.pager.TouchListener;

public class EmptyPagerListener implements TouchListener{

    @Override
    public void onReady() {

    }

    @Override
    public void onTouchDown(@NonNull TouchInfo touchInfo) {

    }

    @Override
    public void onTouchMove(@NonNull TouchInfo touchInfo) {

    }

    @Override
    public void onTouchUp(@NonNull TouchInfo touchInfo) {

    }

    @Override
    public void onTouchCancel() {

    }
}
