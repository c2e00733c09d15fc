/*
 * Provides a menu dialog with no content or setup, using layout id 0 and empty initView and
 * bindEvents, so unlike the base class it does not turn on cancel-on-touch-outside.
 */
package com.quatetix.reader.readerlib.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.quatetix.reader.readerlib.ReaderEngine;

public class EmptyMenuDialog extends BaseMenuDialog {
    public EmptyMenuDialog(@NonNull Context context, ReaderEngine host) {
        super(context, host);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void initView() {
    }

}
