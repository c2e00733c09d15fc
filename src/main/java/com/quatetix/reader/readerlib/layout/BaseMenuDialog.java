/*
 * Provides a reusable base for reader menu dialogs: onCreate prepares the window with
 * SystemBarUtil, inflates the data-binding layout named by getLayoutId, and then runs the
 * onBeforeInit, initView and bindEvents hooks in that order. Subclasses share the binding and the
 * ReaderEngine host through protected fields. Dismiss listeners are stored here and fired from the
 * dismiss override.
 */
package com.quatetix.reader.readerlib.layout;

import util.SystemBarUtil;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;

public abstract class BaseMenuDialog<V extends ViewDataBinding> extends Dialog {
    /**
     * Null until onCreate inflates it, so subclasses should touch it only from the hooks called
     * there or later.
     */
    protected V binding;
    /**
     * Set only by the constructors that take a host; the other two constructors leave it null.
     */
    protected ReaderEngine host;
    protected DialogInterface.OnDismissListener dismissListener;

    public BaseMenuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public BaseMenuDialog(@NonNull Context context, @StyleRes int themeResId, ReaderEngine host) {
        this(context, themeResId);
        this.host = host;
    }


    public BaseMenuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public BaseMenuDialog(@NonNull Context context, ReaderEngine host) {
        this(context, R.style.ReaderLibMenuDialog);
        this.host = host;
    }


    @Override
    public void dismiss() {
        // The stored listener runs after the superclass dismiss on every call to this method, even
        // when the dialog was already closed.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null) {
            SystemBarUtil.initWindow(window);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(binding.getRoot());
        // binding is assigned before these hooks, so they may use it; bindEvents runs last, after
        // initView has set up view state.
        onBeforeInit();
        initView();
        bindEvents();

    }

    protected void onBeforeInit(){

    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Kept in this class instead of being passed to Dialog, so it fires from the dismiss
        // override above.
        this.dismissListener = listener;
    }

    protected abstract int getLayoutId();

    protected void bindEvents() {
    }

    protected void initView() {
        setCanceledOnTouchOutside(true);
    }
}
