/*
 * Builds the main profile binding by letting mapBindings walk the inflated tree into a
 * thirty-four-slot array. The array holds the FrameLayout root in slot 0 and the thirty-three
 * id-listed views in slots 1 to 33, and these are then cast and passed to the parent in slot
 * order. The layout has no variables or observed fields, so the dirty flag only marks a requested
 * rebind. That mark is set by invalidateAll and cleared by executeBindings, with no view updated
 * in between.
 */
package com.quatetix.playlet.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import android.util.SparseIntArray;
import androidx.databinding.DataBindingComponent;
import com.quatetix.playlet.profile.R;

public class ProfileFragmentMainBindingImpl extends ProfileFragmentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot order follows the parent's field order, not the id names. The ids are looked up only
    // within this layout's tree, so ids also used in other layouts, such as btn_sign_in, tv_bonus
    // and ll_loading_fail, resolve to this fragment's views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_discover, 1);
    sViewsWithIds.put(R.id.btn_sign_in, 2);
    sViewsWithIds.put(R.id.btn_top_up, 3);
    sViewsWithIds.put(R.id.img_avatar, 4);
    sViewsWithIds.put(R.id.img_history_more, 5);
    sViewsWithIds.put(R.id.img_list_more, 6);
    sViewsWithIds.put(R.id.img_setting, 7);
    sViewsWithIds.put(R.id.img_wallet_more, 8);
    // From here on, several ids differ from the field they feed. For example, ll_sign in slot 9
    // becomes layoutFbLogin, because it is the ninth view parameter.
    sViewsWithIds.put(R.id.ll_sign, 9);
    sViewsWithIds.put(R.id.ll_login_reward, 10);
    sViewsWithIds.put(R.id.rl_history, 11);
    sViewsWithIds.put(R.id.rl_my_list, 12);
    sViewsWithIds.put(R.id.ll_loading_fail, 13);
    sViewsWithIds.put(R.id.rl_user_id, 14);
    sViewsWithIds.put(R.id.rl_history_title, 15);
    sViewsWithIds.put(R.id.rl_list_title, 16);
    sViewsWithIds.put(R.id.rl_vip, 17);
    sViewsWithIds.put(R.id.rl_wallet, 18);
    sViewsWithIds.put(R.id.rv_list, 19);
    sViewsWithIds.put(R.id.rv_history, 20);
    sViewsWithIds.put(R.id.scrollview, 21);
    sViewsWithIds.put(R.id.tv_default_renew, 22);
    sViewsWithIds.put(R.id.tv_default_cancel, 23);
    sViewsWithIds.put(R.id.tv_pop_coins, 24);
    sViewsWithIds.put(R.id.tv_default_more, 25);
    sViewsWithIds.put(R.id.tv_login_reward, 26);
    sViewsWithIds.put(R.id.tv_user_nickname, 27);
    sViewsWithIds.put(R.id.tv_default_price, 28);
    sViewsWithIds.put(R.id.tv_des, 29);
    sViewsWithIds.put(R.id.tv_default_name, 30);
    sViewsWithIds.put(R.id.tv_bonus, 31);
    sViewsWithIds.put(R.id.tv_user_id, 32);
    // The highest slot is 33, which sets the array size below at 34.
    sViewsWithIds.put(R.id.img_vip_mark, 33);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public ProfileFragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 34 is the root slot plus thirty-three ids; adding an id means raising this count and
    // extending the super call.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private ProfileFragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so onFieldChange never has anything to handle. A view whose type
    // differs from its cast, such as a non-NestedScrollView in slot 21, throws ClassCastException
    // while the binding is built.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (Button) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (RelativeLayout) bindings[11]
        , (RelativeLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (RelativeLayout) bindings[14]
        , (RelativeLayout) bindings[15]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[17]
        , (RelativeLayout) bindings[18]
        , (RecyclerView) bindings[19]
        , (RecyclerView) bindings[20]
        , (NestedScrollView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[24]
        , (TextView) bindings[25]
        , (TextView) bindings[26]
        , (TextView) bindings[27]
        , (TextView) bindings[28]
        , (TextView) bindings[29]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (TextView) bindings[32]
        , (ImageView) bindings[33]
        );
    // This layout's root is a FrameLayout; the cast fails if the root element changes type.
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's plain tag after mapping; setRootTag then records this binding on the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must come last, so that the scheduled rebind runs against a binding whose fields are all
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0x1 is ever used, because no variable has its own dirty bit.
      mDirtyFlags = 0x1L;
    }
    // Called after leaving the synchronized block, so the lock is not held while the rebind is
    // scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reports true from construction until the first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag completes the rebind, since there are no expressions to apply to the
      // views.
      mDirtyFlags = 0;
    }
  }

  /**
   * The all-ones start value means pending work is reported even before the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
