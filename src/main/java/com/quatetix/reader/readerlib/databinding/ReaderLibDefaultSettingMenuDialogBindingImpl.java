/*
 * Binds a ReaderSettings object to the reader's settings menu layout. It maps the inflated views
 * into fixed slots and records pending work as bits in mDirtyFlags. When executeBindings runs, it
 * reads brightness, text size and background from the settings, and the brightness value chooses
 * between night and light resources for every bound view. setViewModel and invalidateAll only mark
 * flags and schedule a rebind, so the views change when executeBindings later runs. The four
 * background image views are located through sViewsWithIds and are never updated by
 * executeBindings.
 */
package com.quatetix.reader.readerlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.quatetix.reader.readerlib.BindingIds;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.layout.SettingMenuDialog;

import reader.view.ReaderSettings;

public class ReaderLibDefaultSettingMenuDialogBindingImpl extends ReaderLibDefaultSettingMenuDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four background image views, which executeBindings never touches, fixed slots
        // 16 to 19 in the bindings array so mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_read_setting_bg1, 16);
        sViewsWithIds.put(R.id.iv_read_setting_bg2, 17);
        sViewsWithIds.put(R.id.iv_read_setting_bg3, 18);
        sViewsWithIds.put(R.id.iv_read_setting_bg4, 19);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the first executeBindings pass sees the 0x3 trigger bits and
     * binds everything. On that first pass all four icon bits are also set, but the nightMode
     * choice below still picks one id from each pair.
     */
    private long mDirtyFlags = -1L;

    public ReaderLibDefaultSettingMenuDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 20 slots: 0 to 15 are the views cast in the private
        // constructor, and 16 to 19 are the ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ReaderLibDefaultSettingMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which matches
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[5]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (SeekBar) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            );
        // Clearing the tags removes the markers mapBindings used to locate each view once the
        // views are stored in fields.
        this.closeButton.setTag(null);
        this.fontIcon.setTag(null);
        this.brightnessIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.brightnessSeekBar.setTag(null);
        this.textTitle.setTag(null);
        this.textFontSize.setTag(null);
        this.textLineSpacing.setTag(null);
        this.textBrightness.setTag(null);
        this.textPageTurn.setTag(null);
        this.textTheme.setTag(null);
        this.textPageMode.setTag(null);
        this.textMargin.setTag(null);
        this.textBackground.setTag(null);
        this.textColor.setTag(null);
        this.textLabel.setTag(null);
        // setRootTag ties this binding to the root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setViewModel is replaced by 0x2.
                // Both bits lie inside the 0x3 mask, so executeBindings still does the same full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The night and light bits are only ever set on the local copy in executeBindings.
            // mDirtyFlags is therefore non-zero only between a setViewModel or invalidateAll call
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted, and any other id returns false. A non-null object
        // that is not a ReaderSettings fails the cast with a ClassCastException, while null is
        // accepted and later binds the light defaults.
        if (BindingIds.viewModel == variableId) {
            setViewModel((ReaderSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ReaderSettings ViewModel) {
        // Sets bit 0x1 so the next executeBindings redoes the whole 0x3 block. It then notifies
        // property observers of this binding and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field. Because of this, changes made inside the ReaderSettings
        // object reach the views only after setViewModel or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setViewModel that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReaderSettings viewModel = mViewModel;
        boolean nightMode = false;
        int viewModelBrightness = 0;
        int viewModelTextSize = 0;
        Drawable viewModelBackground = null;
        Drawable closeButtonDrawable = null;
        Drawable sbProgressThumb = null;
        Drawable sbProgressDrawable = null;
        Drawable textPageWidgetBackground = null;
        Drawable textParaBackgroundBackground = null;
        Drawable textParaHorizontalSpaceBackground = null;
        Drawable textParaTextColorBackground = null;
        Drawable textParaTypeFaceBackground = null;
        Drawable textPreferenceBackground = null;
        int settingsTitleColor = 0;
        int textFontSizeColor = 0;
        int textLineSpacingColor = 0;
        int textPageBrightDownColor = 0;
        int textPageTurnColor = 0;
        int textPageWidgetColor = 0;
        int textParaBackgroundColor = 0;
        int textParaHorizontalSpaceColor = 0;
        int textParaTextColorColor = 0;

        // Runs for a new view model (0x1) or a full invalidation (0x2). With a null view model,
        // brightness stays 0, text size stays 0 and background stays null, so the light palette is
        // used and the root background is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelBrightness = viewModel.getBrightness();
                    viewModelTextSize = viewModel.getTextSize();
                    viewModelBackground = viewModel.getBackground();
                }

                // value 5 selects the night palette
                nightMode = viewModelBrightness == 5;
            // Marks one bit per resource choice in the local copy only: night sets the higher bit
            // of each pair (0x8 over 0x4, and so on) and light sets the lower. The icon lines
            // after this block test these bits, so only the active mode's mipmap ids become
            // non-zero.
            if((dirtyFlags & 0x3L) != 0) {
                if(nightMode) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                        dirtyFlags |= 0x20000000000L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }

                // Each color or drawable is resolved through the context of the view that will
                // show it. Every text row switches between the same two colors,
                // text_read_menu_night and text_read_menu_light. Backgrounds switch between the
                // fliptype and font shape drawables.
                closeButtonDrawable = AppCompatResources.getDrawable(closeButton.getContext(), nightMode ? R.drawable.sel_read_setting_auto_brightness_nignt : R.drawable.sel_read_setting_auto_brightness_lignt);
                textPageBrightDownColor = getColorFromResource(textBrightness, nightMode ? R.color.text_read_menu_night : R.color.text_read_menu_light);
                textLineSpacingColor = getColorFromResource(textLineSpacing, nightMode ? R.color.text_read_menu_night : R.color.text_read_menu_light);
                textParaTextColorBackground = AppCompatResources.getDrawable(textBackground.getContext(), nightMode ? R.drawable.sel_read_setting_fliptype_night : R.drawable.sel_read_setting_fliptype_light);
                textParaBackgroundBackground = AppCompatResources.getDrawable(textPageMode.getContext(), nightMode ? R.drawable.sel_read_setting_fliptype_night : R.drawable.sel_read_setting_fliptype_light);
                sbProgressThumb = AppCompatResources.getDrawable(brightnessSeekBar.getContext(), nightMode ? R.drawable.thumb_read_setting_seekbar_night : R.drawable.thumb_read_setting_seekbar_light);
                textParaHorizontalSpaceBackground = AppCompatResources.getDrawable(textMargin.getContext(), nightMode ? R.drawable.sel_read_setting_fliptype_night : R.drawable.sel_read_setting_fliptype_light);
                textParaBackgroundColor = getColorFromResource(textPageMode, nightMode ? R.color.text_read_menu_night : R.color.text_read_menu_light);
                textPageWidgetColor = nightMode ? getColorFromResource(textTheme, R.color.text_read_menu_night) : getColorFromResource(textTheme, R.color.text_read_menu_light);
                textPageWidgetBackground = AppCompatResources.getDrawable(textTheme.getContext(), nightMode ? R.drawable.sel_read_setting_fliptype_night : R.drawable.sel_read_setting_fliptype_light);
                textParaHorizontalSpaceColor = getColorFromResource(textMargin, nightMode ? R.color.text_read_menu_night : R.color.text_read_menu_light);
                textPreferenceBackground = nightMode ? AppCompatResources.getDrawable(textLabel.getContext(), R.drawable.shape_read_setting_font_night) : AppCompatResources.getDrawable(textLabel.getContext(), R.drawable.shape_read_setting_font_light);
                textFontSizeColor = getColorFromResource(textFontSize, nightMode ? R.color.text_read_menu_night : R.color.text_read_menu_light);
                textPageTurnColor = nightMode ? getColorFromResource(textPageTurn, R.color.text_read_menu_night) : getColorFromResource(textPageTurn, R.color.text_read_menu_light);
                textParaTextColorColor = nightMode ? getColorFromResource(textBackground, R.color.text_read_menu_night) : getColorFromResource(textBackground, R.color.text_read_menu_light);
                settingsTitleColor = nightMode ? getColorFromResource(textTitle, R.color.text_read_menu_night) : getColorFromResource(textTitle, R.color.text_read_menu_light);
                textParaTypeFaceBackground = nightMode ? AppCompatResources.getDrawable(textColor.getContext(), R.drawable.shape_read_setting_font_night) : AppCompatResources.getDrawable(textColor.getContext(), R.drawable.shape_read_setting_font_light);
                sbProgressDrawable = nightMode ? AppCompatResources.getDrawable(brightnessSeekBar.getContext(), R.drawable.bg_read_setting_seekbar_night) : AppCompatResources.getDrawable(brightnessSeekBar.getContext(), R.drawable.bg_read_setting_seekbar_light);
        }

        // Example: brightness 5 sets 0x2000000 and 0x200000000, so brightnessDarkNight and
        // brightnessLighterNight hold mipmap ids while the two light values stay 0. Brightness 3
        // sets 0x1000000 and 0x100000000 instead.
        int brightnessDarkLight = (dirtyFlags & 0x1000000L) != 0 ? R.mipmap.ic_read_setting_brightness_dark_light : 0;
        int brightnessLighterNight = (dirtyFlags & 0x200000000L) != 0 ? R.mipmap.ic_read_setting_brightness_lighter_night : 0;
        int brightnessDarkNight = (dirtyFlags & 0x2000000L) != 0 ? R.mipmap.ic_read_setting_brightness_dark_night : 0;
        int brightnessLighterLight = (dirtyFlags & 0x100000000L) != 0 ? R.mipmap.ic_read_setting_brightness_lighter_light : 0;
        int brightnessDarkIcon = 0;
        int brightnessLighterIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // Picks the id that matches nightMode from each pair. Outside the 0x3 block both
                // ids stay 0, but in that case no view is touched either.
                brightnessDarkIcon = nightMode ? brightnessDarkNight : brightnessDarkLight;
                brightnessLighterIcon = nightMode ? brightnessLighterNight : brightnessLighterLight;
        }
        // Rewrites every bound view whenever either trigger bit is set, since this binding tracks
        // no finer-grained changes.
        if ((dirtyFlags & 0x3L) != 0) {
                    ImageViewBindingAdapter.setImageDrawable(this.closeButton, closeButtonDrawable);
                    // fontIcon receives the dark icon id and brightnessIcon the lighter one, both
                    // through SettingMenuDialog.setImageSrc.
                    SettingMenuDialog.setImageSrc(this.fontIcon, brightnessDarkIcon);
                    SettingMenuDialog.setImageSrc(this.brightnessIcon, brightnessLighterIcon);
                    // A null background from the view model clears the root's background.
                    ViewBindingAdapter.setBackground(this.mboundView0, viewModelBackground);
                    // The seek bar's track and thumb both follow the nightMode palette.
                    this.brightnessSeekBar.setProgressDrawable(sbProgressDrawable);
                    this.brightnessSeekBar.setThumb(sbProgressThumb);
                    this.textTitle.setTextColor(settingsTitleColor);
                    this.textFontSize.setTextColor(textFontSizeColor);
                    this.textLineSpacing.setTextColor(textLineSpacingColor);
                    this.textBrightness.setTextColor(textPageBrightDownColor);
                    // The view model's text size goes to SettingMenuDialog.setParaTextSize for
                    // textPageTurn, and it is 0 when no view model is set.
                    SettingMenuDialog.setParaTextSize(this.textPageTurn, viewModelTextSize);
                    this.textPageTurn.setTextColor(textPageTurnColor);
                    ViewBindingAdapter.setBackground(this.textTheme, textPageWidgetBackground);
                    this.textTheme.setTextColor(textPageWidgetColor);
                    ViewBindingAdapter.setBackground(this.textPageMode, textParaBackgroundBackground);
                    this.textPageMode.setTextColor(textParaBackgroundColor);
                    ViewBindingAdapter.setBackground(this.textMargin, textParaHorizontalSpaceBackground);
                    this.textMargin.setTextColor(textParaHorizontalSpaceColor);
                    ViewBindingAdapter.setBackground(this.textBackground, textParaTextColorBackground);
                    this.textBackground.setTextColor(textParaTextColorColor);
                    // textColor and textLabel receive only a background here, and this binding
                    // never sets their text colors.
                    ViewBindingAdapter.setBackground(this.textColor, textParaTypeFaceBackground);
                    ViewBindingAdapter.setBackground(this.textLabel, textPreferenceBackground);
        }
    }
}
