/*
 * Shows the reader's main menu as a dialog whose top app bar and bottom menu slide in and out
 * together. Each button click is reported to the tracker first. The click then toggles the bars,
 * switches night mode through the host's page provider, or calls the onSettings hook. Icons are
 * rebuilt from the provider's state after each night-mode change, and hiding the bars ends by
 * dismissing the dialog once the bottom slide-out finishes.
 */
package com.quatetix.reader.readerlib.layout;

import util.SystemBarUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bytedance.applog.tracker.Tracker;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.ReaderEngine;
import com.quatetix.reader.readerlib.databinding.ReaderLibDefaultMenuDialogBinding;

public class DefaultMenuDialog extends BaseMenuDialog<ReaderLibDefaultMenuDialogBinding> {
    /**
     * Loaded lazily in loadAnimations; topInAnim being non-null marks all four as loaded.
     */
    private Animation topInAnim;
    private Animation topOutAnim;
    private Animation bottomInAnim;
    private Animation bottomOutAnim;

    public DefaultMenuDialog(@NonNull Context context, ReaderEngine host) {
        super(context, host);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.reader_lib_default_menu_dialog;
    }

    @Override
    protected void bindEvents() {
        binding.emptyView.setOnClickListener(v -> {
            onContentClick(v);
        });
        binding.textBrightness.setOnClickListener(v -> {
            onSettingClick(v);
        });
        binding.textFontSize.setOnClickListener(v -> {
            onCenterClick(v);
        });
        binding.textDaylight.setOnClickListener(v -> {
            onNightToggle(v);
        });
    }


    @Override
    protected void initView() {
        binding.toolbar.setTitle("");
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackClick(v);
        });
        SystemBarUtil.fitStatusBar(getContext(), binding.toolbar);
        // initView runs once from onCreate. The closing toggle slides the bars in if the layout
        // starts them hidden, or slides them out and then dismisses if they start visible.
        updateIcons();
        toggleMenuVisibility();
    }

    private void onNightToggle(View v) {
        Tracker.onClick(v);
        // The view's own selected flag holds the current mode; updateIcons below resets it from
        // the provider's brightness.
        boolean nightMode = !v.isSelected();
        v.setSelected(nightMode);
        // 皮肤 5 为夜间模式
        host.getPageProvider().setBackgroundIndex(nightMode ? 5 : host.getPageProvider().getColumnCount());
        updateIcons();
    }

    private void loadAnimations() {
        if (topInAnim != null) {
            return;
        }
        topInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_in);
        topOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_top_out);
        bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_in);
        bottomOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_bottom_out);
        // Only the slide-out animations are shortened to 200 ms; the slide-in ones keep the
        // durations from their resources.
        topOutAnim.setDuration(200);
        bottomOutAnim.setDuration(200);
    }

    private void updateIcons() {
        binding.setViewModel(host.getPageProvider());
        // Night mode is read back from getBrightness, so the icons follow the provider rather than
        // the toggle's own flag.
        boolean isNightMode = host.getPageProvider().getBrightness() == 5;
        binding.toolbar.setNavigationIcon(isNightMode ? R.mipmap.ic_back_night : R.mipmap.ic_back_light);
        binding.textDaylight.setSelected(isNightMode);
        Drawable categoryDrawable = ContextCompat.getDrawable(getContext(), isNightMode ? R.mipmap.ic_read_menu_category_night : R.mipmap.ic_read_menu_category_light);
        binding.textBrightness.setCompoundDrawablesWithIntrinsicBounds(null, categoryDrawable, null, null);
        // The daylight view uses the opposite variants from the other icons: the _light drawable
        // in night mode and the _night one otherwise.
        Drawable daylightDrawable = ContextCompat.getDrawable(getContext(), isNightMode ? R.mipmap.ic_read_menu_daylight_light : R.mipmap.ic_read_menu_daylight_night);
        binding.textDaylight.setCompoundDrawablesWithIntrinsicBounds(null, daylightDrawable, null, null);
        Drawable settingDrawable = ContextCompat.getDrawable(getContext(), isNightMode ? R.mipmap.ic_read_menu_setting_night : R.mipmap.ic_read_menu_setting_light);
        binding.textFontSize.setCompoundDrawablesWithIntrinsicBounds(null, settingDrawable, null, null);
    }

    private void onSettingClick(View v) {
        Tracker.onClick(v);
        onSettings();
    }


    /**
     * Empty hook reached from the textBrightness click; override it to act on that button.
     */
    public void onSettings() {

    }

    private void onCenterClick(View v) {
        Tracker.onClick(v);
        toggleMenu();
    }

    private void onBackClick(View v) {
        Tracker.onClick(v);
        dismiss();
    }

    private void onContentClick(View v) {
        Tracker.onClick(v);
        toggleMenuVisibility();
    }

    /**
     * 切换菜单
     */
   public void toggleMenu(){
       toggleMenuVisibility();
   }

    private void toggleMenuVisibility() {
        loadAnimations();
        // Hiding starts the slide-out animations before setting the bars GONE, while showing makes
        // them VISIBLE first so the slide-in has views to draw.
        if (binding.appBar.getVisibility() == View.VISIBLE) {
            binding.appBar.startAnimation(topOutAnim);
            binding.menuContainer.startAnimation(bottomOutAnim);
            binding.appBar.setVisibility(View.GONE);
            binding.menuContainer.setVisibility(View.GONE);
        } else {
            binding.appBar.setVisibility(View.VISIBLE);
            binding.menuContainer.setVisibility(View.VISIBLE);
            binding.appBar.startAnimation(topInAnim);
            binding.menuContainer.startAnimation(bottomInAnim);
        }
        // 监听底部动画结束 -> dismiss
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override public void onAnimationStart(Animation animation) {}
            @Override public void onAnimationEnd(Animation animation) {
                dismiss();
            }
            @Override public void onAnimationRepeat(Animation animation) {}
        });
    }

}
