/*
 * Applies a ReaderSettings object to the menu dialog's views. It switches label text, text
 * colours, seek-bar drawables and icons between two resource sets depending on whether brightness
 * equals 5. Setting the view model or invalidating records a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object's lock, reads
 * brightness and textColor once, and writes every bound view in one pass. Bit 0x1 marks a new view
 * model and 0x2 a full invalidation, and either one triggers the whole pass; the higher bits only
 * decide which icon resource ids are read.
 */
package com.quatetix.reader.readerlib.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.quatetix.reader.readerlib.BindingIds;
import com.quatetix.reader.readerlib.R;
import com.quatetix.reader.readerlib.layout.SettingMenuDialog;

import reader.view.ReaderSettings;

public class ReaderLibDefaultMenuDialogBindingImpl extends ReaderLibDefaultMenuDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Lists the views that have an id but receive no bound values, so mapBindings places the
    // toolbar in slot 11 and the empty view in slot 12 of the 13-slot array. Slots 0 to 10 hold
    // the bound views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 11);
    sViewsWithIds.put(R.id.v_empty, 12);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Maps the root's views into a 13-slot array and hands that array to the private constructor.
   */
  public ReaderLibDefaultMenuDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ReaderLibDefaultMenuDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indexes are fixed by the layout; for example slot 1 is the app bar and slot 3 the
    // add-to-bookshelf icon. The localFieldCount of 0 means no observable fields are tracked,
    // which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[4]
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (SeekBar) bindings[6]
        , (Toolbar) bindings[11]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (View) bindings[12]
        );
    // Resets the tag of every view that receives bound values, including the FrameLayout in slot
    // 0; the toolbar and the empty view are left untouched.
    this.addToBookshelfIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.menuContainer.setTag(null);
    this.appBar.setTag(null);
    this.textTitle.setTag(null);
    this.textSubtitle.setTag(null);
    this.brightnessSeekBar.setTag(null);
    this.textBrightness.setTag(null);
    this.textDaylight.setTag(null);
    this.textFontSize.setTag(null);
    // invalidateAll comes last, so a full binding pass is queued only once every view reference is
    // in place.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Overwrites instead of ORing, replacing the all-ones start value with just 0x2. Because 0x2
    // lies inside the 0x3 mask, the next executeBindings updates every view.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work whenever any bit is set; for example 0x1 stays set after setViewModel
    // until executeBindings clears it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted. Any other id is ignored and returns false, so the caller
    // knows nothing was set.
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
    // The field is written outside the lock. The 0x1 bit is then ORed in, so an earlier 0x2 from
    // invalidateAll is kept. Observers of this binding are told the view model changed before the
    // rebind is requested.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and zeroes the flags inside the lock, so a setViewModel that arrives during this pass
    // sets a fresh bit and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReaderSettings viewModel = mViewModel;
    int addToBookshelfIconAlphaIcon = 0;
    String textDaylightTextDaylightNight = null;
    Drawable brightnessSeekBarThumbBgSettingSeekbarLightBrightnessSeekBarContextThumbBgSettingSeekbarNight = null;
    int textDaylightTextColorMenuNightTextDaylightTextColorMenuLight = 0;
    int textTitleTextColorMenuNightTextTitleTextColorMenuLight = 0;
    int textBrightnessTextColorMenuNightTextBrightnessTextColorMenuLight = 0;
    int shareIconAlphaIconShareLight = 0;
    int textFontSizeTextColorMenuNightTextFontSizeTextColorMenuLight = 0;
    Drawable brightnessSeekBarProgressBgSettingSeekbarLightBrightnessSeekBarContextProgressBgSettingSeekbarNight = null;
    int addToBookshelfIconAlphaIconAddToBookshelfLight = 0;
    int textSubtitleTextColorMenuNightTextSubtitleTextColorMenuLight = 0;
    int viewModelBrightness = 0;
    boolean viewModelBrightness5 = false;
    int shareIconAlphaIcon = 0;
    int shareIconAlphaIconShareNight = 0;
    int addToBookshelfIconAlphaIconAddToBookshelfNight = 0;
    int viewModelTextColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both values stay 0, so the comparison below is false: the
                // light-side resources are used and the background colour is 0.
                if (viewModel != null) {
                    // read viewModel.brightness
                    viewModelBrightness = viewModel.getBrightness();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }

            // Example: brightness 5 makes this true and selects the night colours, the night
            // seek-bar drawables and the read_daylight_light string. Brightness 4, or any other
            // value, selects the light colours and drawables and the read_daylight_night string.
            viewModelBrightness5 = (viewModelBrightness) == (5);
            // Sets one bit per resource choice in the local copy only; the stored mDirtyFlags is
            // not touched. For brightness 5 the bits include 0x80 and 0x200, which load the night
            // bookshelf and share icon ids below. Otherwise 0x40 and 0x100 load the light ones.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelBrightness5) {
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
                }
            }

                // read (viewModel.brightness) == (5) ? @string/read_daylight_light : @string/read_daylight_night
                textDaylightTextDaylightNight = ((viewModelBrightness5) ? (textDaylight.getResources().getString(R.string.read_daylight_light)) : (textDaylight.getResources().getString(R.string.read_daylight_night)));

            // read (viewModel.brightness) == (5) ? @drawable/thumb_read_setting_seekbar_night : @drawable/thumb_read_setting_seekbar_light
            brightnessSeekBarThumbBgSettingSeekbarLightBrightnessSeekBarContextThumbBgSettingSeekbarNight = ((viewModelBrightness5) ? (AppCompatResources.getDrawable(brightnessSeekBar.getContext(), R.drawable.thumb_read_setting_seekbar_night)) : (AppCompatResources.getDrawable(brightnessSeekBar.getContext(), R.drawable.thumb_read_setting_seekbar_light)));
            // read (viewModel.brightness) == (5) ? @color/text_read_menu_night : @color/text_read_menu_light
            textDaylightTextColorMenuNightTextDaylightTextColorMenuLight = ((viewModelBrightness5) ? (ViewDataBinding.getColorFromResource(textDaylight, R.color.text_read_menu_night)) : (ViewDataBinding.getColorFromResource(textDaylight, R.color.text_read_menu_light)));
            // read (viewModel.brightness) == (5) ? @color/text_read_menu_night : @color/text_read_menu_light
            textTitleTextColorMenuNightTextTitleTextColorMenuLight = ((viewModelBrightness5) ? (ViewDataBinding.getColorFromResource(textTitle, R.color.text_read_menu_night)) : (ViewDataBinding.getColorFromResource(textTitle, R.color.text_read_menu_light)));
            // read (viewModel.brightness) == (5) ? @color/text_read_menu_night : @color/text_read_menu_light
            textBrightnessTextColorMenuNightTextBrightnessTextColorMenuLight = ((viewModelBrightness5) ? (ViewDataBinding.getColorFromResource(textBrightness, R.color.text_read_menu_night)) : (ViewDataBinding.getColorFromResource(textBrightness, R.color.text_read_menu_light)));
            // read (viewModel.brightness) == (5) ? @color/text_read_menu_night : @color/text_read_menu_light
            textFontSizeTextColorMenuNightTextFontSizeTextColorMenuLight = ((viewModelBrightness5) ? (ViewDataBinding.getColorFromResource(textFontSize, R.color.text_read_menu_night)) : (ViewDataBinding.getColorFromResource(textFontSize, R.color.text_read_menu_light)));
            // read (viewModel.brightness) == (5) ? @drawable/bg_read_setting_seekbar_night : @drawable/bg_read_setting_seekbar_light
            brightnessSeekBarProgressBgSettingSeekbarLightBrightnessSeekBarContextProgressBgSettingSeekbarNight = ((viewModelBrightness5) ? (AppCompatResources.getDrawable(brightnessSeekBar.getContext(), R.drawable.bg_read_setting_seekbar_night)) : (AppCompatResources.getDrawable(brightnessSeekBar.getContext(), R.drawable.bg_read_setting_seekbar_light)));
            // read (viewModel.brightness) == (5) ? @color/text_read_menu_night : @color/text_read_menu_light
            textSubtitleTextColorMenuNightTextSubtitleTextColorMenuLight = ((viewModelBrightness5) ? (ViewDataBinding.getColorFromResource(textSubtitle, R.color.text_read_menu_night)) : (ViewDataBinding.getColorFromResource(textSubtitle, R.color.text_read_menu_light)));
        }
    // Each of these four blocks loads a single icon id only when its bit was set above, so the
    // unused alternative stays 0.
    if((dirtyFlags & 0x40L) != 0) {
        // read @mipmap/ic_add_to_bookshelf_light
        addToBookshelfIconAlphaIconAddToBookshelfLight = R.mipmap.ic_add_to_bookshelf_light;
    }
    if((dirtyFlags & 0x200L) != 0) {
        // read @mipmap/ic_read_menu_share_night
        shareIconAlphaIconShareNight = R.mipmap.ic_read_menu_share_night;
    }
    if((dirtyFlags & 0x80L) != 0) {
        // read @mipmap/ic_add_to_bookshelf_night
        addToBookshelfIconAlphaIconAddToBookshelfNight = R.mipmap.ic_add_to_bookshelf_night;
    }
    if((dirtyFlags & 0x100L) != 0) {
        // read @mipmap/ic_read_menu_share_light
        shareIconAlphaIconShareLight = R.mipmap.ic_read_menu_share_light;
    }
    // Uses the same brightness test as the bit marking, so the id picked here is always one that
    // was actually loaded.
    if((dirtyFlags & 0x3L) != 0) {

                shareIconAlphaIcon = ((viewModelBrightness5) ? (shareIconAlphaIconShareNight) : (shareIconAlphaIconShareLight));
                addToBookshelfIconAlphaIcon = ((viewModelBrightness5) ? (addToBookshelfIconAlphaIconAddToBookshelfNight) : (addToBookshelfIconAlphaIconAddToBookshelfLight));
        }
        // All views are written together in this block, so they all show the same brightness
        // state. It runs only when 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            SettingMenuDialog.setImageSrc(this.addToBookshelfIcon, addToBookshelfIconAlphaIcon);
            SettingMenuDialog.setImageSrc(this.shareIcon, shareIconAlphaIcon);
            // The view model's textColor value is turned into a colour drawable and becomes the
            // background of both the menu container and the app bar; with a null view model that
            // value is 0.
            ViewBindingAdapter.setBackground(this.menuContainer, Converters.convertColorToDrawable(viewModelTextColor));
            ViewBindingAdapter.setBackground(this.appBar, Converters.convertColorToDrawable(viewModelTextColor));
            this.textTitle.setTextColor(textTitleTextColorMenuNightTextTitleTextColorMenuLight);
            this.textSubtitle.setTextColor(textSubtitleTextColorMenuNightTextSubtitleTextColorMenuLight);
            this.brightnessSeekBar.setProgressDrawable(brightnessSeekBarProgressBgSettingSeekbarLightBrightnessSeekBarContextProgressBgSettingSeekbarNight);
            this.brightnessSeekBar.setThumb(brightnessSeekBarThumbBgSettingSeekbarLightBrightnessSeekBarContextThumbBgSettingSeekbarNight);
            this.textBrightness.setTextColor(textBrightnessTextColorMenuNightTextBrightnessTextColorMenuLight);
            TextViewBindingAdapter.setText(this.textDaylight,textDaylightTextDaylightNight );
            this.textDaylight.setTextColor(textDaylightTextColorMenuNightTextDaylightTextColorMenuLight);
            this.textFontSize.setTextColor(textFontSizeTextColorMenuNightTextFontSizeTextColorMenuLight);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
