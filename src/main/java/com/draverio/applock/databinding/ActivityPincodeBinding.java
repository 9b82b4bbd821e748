/*
 * Holds typed references to the views of the activity_pincode layout: a TableLayout with digit
 * TextViews, four ImageViews named imageviewCircle1 to 4, an EditText, two delete ImageViews and a
 * header TextView. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.activity_pincode, or from bind, which wraps a view already inflated from that layout.
 * Every path reaches ViewDataBinding with that same layout id, using DataBindingUtil's default
 * component unless a component is passed. The constructor assigns each field once.
 */
package com.draverio.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draverio.applock.R;

/**
 * Abstract; the factories return the concrete implementation paired with
 * R.layout.activity_pincode.
 */
public abstract class ActivityPincodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityLoginAccessCode;

  @NonNull
  public final TableLayout activityLoginPadTableLayout;

  @NonNull
  public final ImageView deleteAllButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final EditText editTextPincode;

  @NonNull
  public final TextView eightButton;

  @NonNull
  public final TextView fiveButton;

  @NonNull
  public final TextView fourButton;

  @NonNull
  public final ImageView imageviewCircle1;

  @NonNull
  public final ImageView imageviewCircle2;

  @NonNull
  public final ImageView imageviewCircle3;

  @NonNull
  public final ImageView imageviewCircle4;

  @NonNull
  public final RelativeLayout loginTextButtonLayout;

  @NonNull
  public final TextView nineButton;

  @NonNull
  public final TextView oneButton;

  @NonNull
  public final TextView sevenButton;

  @NonNull
  public final TextView sixButton;

  @NonNull
  public final TextView threeButton;

  @NonNull
  public final TextView twoButton;

  @NonNull
  public final TextView zeroButton;

  /**
   * Assigns each argument to the field of the same name. Seventeen of the parameters are TextView
   * or ImageView, so a caller that swaps two of them still compiles but leaves, say, oneButton
   * pointing at a different digit's view.
   */
  protected ActivityPincodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityLoginAccessCode, TableLayout activityLoginPadTableLayout,
      ImageView deleteAllButton, ImageView deleteButton, EditText editTextPincode,
      TextView eightButton, TextView fiveButton, TextView fourButton, ImageView imageviewCircle1,
      ImageView imageviewCircle2, ImageView imageviewCircle3, ImageView imageviewCircle4,
      RelativeLayout loginTextButtonLayout, TextView nineButton, TextView oneButton,
      TextView sevenButton, TextView sixButton, TextView threeButton, TextView twoButton,
      TextView zeroButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoginAccessCode = activityLoginAccessCode;
    this.activityLoginPadTableLayout = activityLoginPadTableLayout;
    this.deleteAllButton = deleteAllButton;
    this.deleteButton = deleteButton;
    this.editTextPincode = editTextPincode;
    this.eightButton = eightButton;
    this.fiveButton = fiveButton;
    this.fourButton = fourButton;
    this.imageviewCircle1 = imageviewCircle1;
    this.imageviewCircle2 = imageviewCircle2;
    this.imageviewCircle3 = imageviewCircle3;
    this.imageviewCircle4 = imageviewCircle4;
    this.loginTextButtonLayout = loginTextButtonLayout;
    this.nineButton = nineButton;
    this.oneButton = oneButton;
    this.sevenButton = sevenButton;
    this.sixButton = sixButton;
    this.threeButton = threeButton;
    this.twoButton = twoButton;
    this.zeroButton = zeroButton;
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When root is present and attachToRoot is false, root only provides layout
    // parameters; when attachToRoot is true, the inflated views are added to root.
    return ViewDataBinding.<ActivityPincodeBinding>inflateInternal(inflater, R.layout.activity_pincode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<ActivityPincodeBinding>inflateInternal(inflater, R.layout.activity_pincode, null, false, component);
  }

  /**
   * Expects view to be the root of a layout inflated from activity_pincode; the result carries no
   * NonNull annotation.
   */
  public static ActivityPincodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPincodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Downcasts the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivityPincodeBinding)bind(component, view, R.layout.activity_pincode);
  }
}
