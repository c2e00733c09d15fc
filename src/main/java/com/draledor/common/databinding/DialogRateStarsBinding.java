/*
 * Holds typed references to the five id-carrying views of the dialog_rate_stars layout, among them
 * a RatingBar, an EditText and a Button. It also supplies the entry points that create or attach a
 * binding for that layout. The inflate overloads and bind give the layout id and a null
 * DataBindingComponent to the library. The library builds the concrete subclass, which sets all
 * five fields through the protected constructor.
 */
package com.draledor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draledor.common.R;

public abstract class DialogRateStarsBinding extends ViewDataBinding {
  @NonNull
  public final TextView rateTip;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ImageView imgClose;

  /**
   * Arguments follow slots 1 to 5 of the subclass's bindings array, and the order must match its
   * casts.
   */
  protected DialogRateStarsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView rateTip, RatingBar ratingBar, EditText commentInput, Button submitButton, ImageView imgClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateTip = rateTip;
    this.ratingBar = ratingBar;
    this.commentInput = commentInput;
    this.submitButton = submitButton;
    this.imgClose = imgClose;
  }

  @NonNull
  public static DialogRateStarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_rate_stars, root, attachToRoot, null);
  }

  /**
   * Same as the three-argument form with no parent and attachToRoot false.
   */
  @NonNull
  public static DialogRateStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.dialog_rate_stars, null, false, null);
  }

  /**
   * The view must have been inflated from dialog_rate_stars.
   */
  public static DialogRateStarsBinding bind(@NonNull View view) {
    return ((DialogRateStarsBinding) bind(null, view, R.layout.dialog_rate_stars));
  }
}
