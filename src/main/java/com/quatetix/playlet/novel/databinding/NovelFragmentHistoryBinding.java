/*
 * Gives typed access to the two text views and the list in novel_fragment_history, storing them in
 * final fields when the instance is built. The inflate overloads create a new tree from that
 * layout, and bind wraps a tree that already exists. All of them hand the layout id to the
 * library, which picks the matching concrete subclass.
 */
package com.quatetix.playlet.novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.quatetix.playlet.novel.R;

public abstract class NovelFragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDrama;

  @NonNull
  public final TextView tvNovel;

  @NonNull
  public final RecyclerView recyclerView;

  protected NovelFragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDrama, TextView tvNovel, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDrama = tvDrama;
    this.tvNovel = tvNovel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static NovelFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root or a false attachToRoot leaves the new tree detached. The final null argument
    // means no DataBindingComponent is used.
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_history, root, attachToRoot, null);
  }

  @NonNull
  public static NovelFragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.novel_fragment_history, null, false, null);
  }

  public static NovelFragmentHistoryBinding bind(@NonNull View view) {
    // Works only on a view inflated from novel_fragment_history. Otherwise the library will not
    // return a binding of this type.
    return ((NovelFragmentHistoryBinding) bind(null, view, R.layout.novel_fragment_history));
  }
}
