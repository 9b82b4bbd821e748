/*
 * Exposes the views of activity_setting_lock. These include balloon, a nested LayoutBalloonBinding
 * for an included layout, and lockView, typed as the app's own LockSettingView. Alongside them are
 * a Button, two Guidelines, an ImageView, two TextViews and the clLock ConstraintLayout. Instances
 * come from the static inflate overloads, which inflate R.layout.activity_setting_lock, or from
 * bind on a view already inflated from it. Each route reaches ViewDataBinding with that layout id,
 * and the constructor assigns each field once.
 */
package com.draverio.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.applock.R;
import com.draverio.applock.custom.LockSettingView;

public abstract class ActivitySettingLockBinding extends ViewDataBinding {
  /**
   * A binding object rather than a view; its own fields give access to the views of the included
   * layout.
   */
  @NonNull
  public final LayoutBalloonBinding balloon;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ConstraintLayout clLock;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivCharacter;

  /**
   * Typed as the custom-package view class, so the layout must declare this view with that class.
   */
  @NonNull
  public final LockSettingView lockView;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextSub;

  /**
   * Stores each argument unchanged; guideline1 and guideline2, and tvText and tvTextSub, share
   * types, so their order must match the caller's.
   */
  protected ActivitySettingLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBalloonBinding balloon, Button btnSubmit, ConstraintLayout clLock,
      Guideline guideline1, Guideline guideline2, ImageView ivCharacter,
      LockSettingView lockView, TextView tvText, TextView tvTextSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balloon = balloon;
    this.btnSubmit = btnSubmit;
    this.clLock = clLock;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivCharacter = ivCharacter;
    this.lockView = lockView;
    this.tvText = tvText;
    this.tvTextSub = tvTextSub;
  }

  @NonNull
  public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is given and attachToRoot is false, it only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySettingLockBinding>inflateInternal(inflater, R.layout.activity_setting_lock, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySettingLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivitySettingLockBinding>inflateInternal(inflater, R.layout.activity_setting_lock, null, false, component);
  }

  /**
   * Uses the default component; view should be the root of an activity_setting_lock layout, and
   * the result carries no NonNull annotation.
   */
  public static ActivitySettingLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivitySettingLockBinding)bind(component, view, R.layout.activity_setting_lock);
  }
}
