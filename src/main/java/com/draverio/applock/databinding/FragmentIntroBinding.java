/*
 * Typed holder for fragment_intro. The implementation passes in the picture view it found, and
 * callers reach it through the public image field without findViewById.
 */
package com.draverio.applock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed holder for fragment_intro: the page's picture.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView image;

  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
