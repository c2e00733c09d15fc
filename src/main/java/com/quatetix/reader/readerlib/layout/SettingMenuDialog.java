/*
 * Shows a bottom-anchored settings panel for the reader, with four theme icons, four page-turn
 * mode views and two text-size buttons. Each click writes a new value to the host's page provider.
 * Theme and page-turn clicks then rebuild every selection state from what the provider reports, so
 * at most one view in each group is selected. The two static binding adapters let layouts show a
 * pixel size as a dp number and set an image from an int resource id.
 */
package com.quatetix.reader.readerlib.layout;

import com.draledor.base.ext.android.content.ContextExtKt;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.bytedance.applog.tracker.Tracker;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.databinding.ReaderLibDefaultSettingMenuDialogBinding;

public class SettingMenuDialog extends BaseMenuDialog<ReaderLibDefaultSettingMenuDialogBinding> {

    public SettingMenuDialog(@NonNull Context context, @StyleRes int themeResId, ReaderEngine host) {
        super(context, R.style.ReaderLibSettingMenuDialog, host);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reader_lib_default_setting_menu_dialog;
    }

    @Override
    protected void bindEvents() {
        super.bindEvents();
        // spacingIcon sets skin 4, and textTheme through textBackground set page-turn modes 1 to 4.
        binding.themeDefaultIcon.setOnClickListener(v -> onThemeClick(v));
        binding.themeNightIcon.setOnClickListener(v -> onThemeClick(v));
        binding.themeEyeIcon.setOnClickListener(v -> onThemeClick(v));
        binding.spacingIcon.setOnClickListener(v -> onThemeClick(v));
        binding.textTheme.setOnClickListener(v -> onPageTurnClick(v));
        binding.textPageMode.setOnClickListener(v -> onPageTurnClick(v));
        binding.textMargin.setOnClickListener(v -> onPageTurnClick(v));
        binding.textBackground.setOnClickListener(v -> onPageTurnClick(v));
        binding.textColor.setOnClickListener(v -> onTextSizeClick(v));
        binding.textLabel.setOnClickListener(v -> onTextSizeClick(v));
    }

    @Override
    protected void initView() {
        super.initView();
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Setting full width, content height and gravity BOTTOM anchors the panel to the bottom
        // edge of the screen.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        updateSelectionState();
    }

    private void updateSelectionState() {
        binding.setViewModel(host.getPageProvider());
        // 主题选择 icon 选中状态
        int statusBar = host.getPageProvider().getBrightness();
        binding.themeDefaultIcon.setSelected(statusBar == 1);
        binding.themeNightIcon.setSelected(statusBar == 2);
        binding.themeEyeIcon.setSelected(statusBar == 3);
        binding.spacingIcon.setSelected(statusBar == 4);

        // 翻页模式 TextView 选中状态
        int pageTurnMode = host.getPageProvider().getPageTurnMode();
        binding.textTheme.setSelected(pageTurnMode == 1);
        binding.textPageMode.setSelected(pageTurnMode == 2);
        binding.textMargin.setSelected(pageTurnMode == 3);
        binding.textBackground.setSelected(pageTurnMode == 4);
    }

    private void onThemeClick(View v) {
        Tracker.onClick(v);
        // Clicking the option that is already selected changes nothing and skips the provider
        // write.
        if (v.isSelected()) return;
        // Stays 0 only for a view other than the four wired in bindEvents, which never happens
        // through those listeners.
        int statusBar = 0;
        if (v == binding.themeDefaultIcon) statusBar = 1;
        else if (v == binding.themeNightIcon) statusBar = 2;
        else if (v == binding.themeEyeIcon) statusBar = 3;
        else if (v == binding.spacingIcon) statusBar = 4;
        host.getPageProvider().setBackgroundIndex(statusBar);
        updateSelectionState();
    }

    private void onPageTurnClick(View v) {
        Tracker.onClick(v);
        if (v.isSelected()) return;
        int mode = 0;
        if (v == binding.textTheme) mode = 1;
        else if (v == binding.textPageMode) mode = 2;
        else if (v == binding.textMargin) mode = 3;
        else if (v == binding.textBackground) mode = 4;
        host.getPageProvider().setPageTurnMode(mode);
        updateSelectionState();
    }

    private void onTextSizeClick(View v) {
        Tracker.onClick(v);
        // The stored size is in pixels, so it is converted to dp, moved by one dp and converted
        // back: for 16 dp, textColor stores the pixel value of 15 dp and textLabel that of 17 dp.
        int dp = ContextExtKt.pxToDp(v.getContext(), host.getPageProvider().getTextSize());
        if (v == binding.textColor) dp--; else dp++;
        int px = ContextExtKt.dp2px(v.getContext(), dp);
        host.getPageProvider().setTextSize(px);
        // Rebinding the view model refreshes the bound views with the new size.
        binding.setViewModel(host.getPageProvider());
        // The size is not clamped here. Reaching getTitleBottomMargin or more tints the increase
        // button text_secondary, and dropping to getTitleSize or less tints the decrease button.
        if (px >= host.getPageProvider().getTitleBottomMargin()) binding.textLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
        if (px <= host.getPageProvider().getTitleSize()) binding.textColor.setTextColor(ContextCompat.getColor(getContext(), R.color.text_secondary));
    }

    @BindingAdapter("tvParaTextSize")
    public static void setParaTextSize(TextView textView, int size) {
        // Converts the pixel size back to dp for display, matching the dp steps used in
        // onTextSizeClick.
        textView.setText(String.valueOf(ContextExtKt.pxToDp(textView.getContext(), size)));
    }

    @BindingAdapter("src")
    public static void setImageSrc(ImageView imageView, int src) {
        imageView.setImageResource(src);
    }
}
