/*
 * Wraps novel_activity_read, whose only id-bearing view is a ReaderViewLayout, in a typed binding.
 * It also provides static ways to inflate the layout or bind an existing root. Calls without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * component-taking variants, which end in ViewDataBinding.inflateInternal or bind and cast the
 * result to this type.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quatetix.playlet.novel.R;
import com.quatetix.playlet.novel.ui.widget.ReaderViewLayout;

public abstract class NovelActivityReadBinding extends ViewDataBinding {

  @NonNull
  public final ReaderViewLayout readerViewLayout;

  /**
   * The subclass supplies the already resolved ReaderViewLayout after the base class receives the
   * component, root and observed-field count.
   */
  protected NovelActivityReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReaderViewLayout readerViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.readerViewLayout = readerViewLayout;
  }

  /**
   * Attaches to an existing root rather than inflating; root must come from novel_activity_read.
   */
  public static NovelActivityReadBinding inflateFromView(@NonNull final View root) {
    return inflateFromViewWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NovelActivityReadBinding inflateFromViewWithComponent(@NonNull final View root,
      @Nullable final Object component) {
    // The layout id picks the binding to build, so a root from another layout fails the cast.
    return (NovelActivityReadBinding) bind(component, root, R.layout.novel_activity_read);
  }

  @NonNull
  public static NovelActivityReadBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NovelActivityReadBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Supplies the default component; attachToParent true adds the new tree to parent.
    return inflateWithParentComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NovelActivityReadBinding inflateWithParentComponent(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent, @Nullable final Object component) {
    return (NovelActivityReadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_activity_read,
        parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static NovelActivityReadBinding inflateWithComponent(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Matches the parent-taking variant with a null parent and attachToParent false.
    return (NovelActivityReadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.novel_activity_read,
        null, false, component);
  }
}
