/*
 * Gives typed access to the four identified views of activity_pincode_intro (two Buttons, a
 * Guideline and a TextView), with static factories that inflate that layout or bind to a view
 * already inflated from it. Overloads without a component argument fill in DataBindingUtil's
 * default component, and all of them reach ViewDataBinding with R.layout.activity_pincode_intro.
 */
package com.draverio.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.applock.R;

public abstract class ActivityPincodeIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLockscreen;

  @NonNull
  public final Button btnPasscode;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvPasscodeIntro;

  /**
   * Stores the four views as given; btnLockscreen and btnPasscode share a type, so their order
   * must match the caller's.
   */
  protected ActivityPincodeIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLockscreen, Button btnPasscode, Guideline guideline, TextView tvPasscodeIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLockscreen = btnLockscreen;
    this.btnPasscode = btnPasscode;
    this.guideline = guideline;
    this.tvPasscodeIntro = tvPasscodeIntro;
  }

  @NonNull
  public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters; with true, the
    // inflated views are added to it.
    return ViewDataBinding.<ActivityPincodeIntroBinding>inflateInternal(inflater, R.layout.activity_pincode_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPincodeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityPincodeIntroBinding>inflateInternal(inflater, R.layout.activity_pincode_intro, null, false, component);
  }

  public static ActivityPincodeIntroBinding bind(@NonNull View view) {
    // The view should be the root of an activity_pincode_intro layout; the result has no NonNull
    // annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPincodeIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the general binding returned for this layout id.
    return (ActivityPincodeIntroBinding)bind(component, view, R.layout.activity_pincode_intro);
  }
}
