/*
 * Exposes the views of the activity_gallary layout as typed final fields, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.activity_gallary. The
 * bind overloads go through ViewDataBinding.bind with the same layout id, so every route builds
 * the binding from that one layout. The constructor sets each field once, and nothing reassigns it
 * afterwards.
 */
package com.draverio.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.draverio.applock.R;

/**
 * Abstract, so callers get a concrete subclass from the factories; that subclass finds the views
 * and runs the rebinding cycle.
 */
public abstract class ActivityGallaryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdblocking;

  @NonNull
  public final Button btnAppLock;

  @NonNull
  public final Button btnChangePhoto;

  @NonNull
  public final Button btnIcon00;

  @NonNull
  public final Button btnIcon01;

  @NonNull
  public final Button btnIcon02;

  @NonNull
  public final Button btnIcon03;

  @NonNull
  public final Button btnIcon04;

  @NonNull
  public final Button btnIcon05;

  @NonNull
  public final Button btnPhotoChange;

  @NonNull
  public final Button btnlink;

  @NonNull
  public final LinearLayout gallTextContents;

  @NonNull
  public final TextView gallTextTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView imgIconList;

  @NonNull
  public final ImageView ivCenter11;

  @NonNull
  public final TextView myPhotoText;

  @NonNull
  public final TextView patent;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores every view argument unchanged in the field of the same name. A subclass must pass the
   * arguments in exactly this order, because several share a type (eleven are Button) and a
   * swapped pair still compiles but leaves a field holding the wrong view.
   */
  protected ActivityGallaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdblocking, Button btnAppLock, Button btnChangePhoto, Button btnIcon00,
      Button btnIcon01, Button btnIcon02, Button btnIcon03, Button btnIcon04, Button btnIcon05,
      Button btnPhotoChange, Button btnlink, LinearLayout gallTextContents, TextView gallTextTitle,
      Guideline guidelineLeft, Guideline guidelineRight, ImageView imgIconList,
      ImageView ivCenter11, TextView myPhotoText, TextView patent, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdblocking = btnAdblocking;
    this.btnAppLock = btnAppLock;
    this.btnChangePhoto = btnChangePhoto;
    this.btnIcon00 = btnIcon00;
    this.btnIcon01 = btnIcon01;
    this.btnIcon02 = btnIcon02;
    this.btnIcon03 = btnIcon03;
    this.btnIcon04 = btnIcon04;
    this.btnIcon05 = btnIcon05;
    this.btnPhotoChange = btnPhotoChange;
    this.btnlink = btnlink;
    this.gallTextContents = gallTextContents;
    this.gallTextTitle = gallTextTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.imgIconList = imgIconList;
    this.ivCenter11 = ivCenter11;
    this.myPhotoText = myPhotoText;
    this.patent = patent;
    this.recycler = recycler;
  }

  @NonNull
  public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When root is given and attachToRoot is false, root only supplies layout
    // parameters for the inflated root; with attachToRoot true, the inflated views are also added
    // to root.
    return ViewDataBinding.<ActivityGallaryBinding>inflateInternal(inflater, R.layout.activity_gallary, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and defers to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGallaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and has no
    // parent-derived layout parameters.
    return ViewDataBinding.<ActivityGallaryBinding>inflateInternal(inflater, R.layout.activity_gallary, null, false, component);
  }

  /**
   * Unlike inflate, the result carries no NonNull annotation; view is expected to be the root of a
   * layout inflated from activity_gallary.
   */
  public static ActivityGallaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGallaryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, so the result is downcast
    // to this type.
    return (ActivityGallaryBinding)bind(component, view, R.layout.activity_gallary);
  }
}
