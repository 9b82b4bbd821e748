/*
 * Gives typed access to the speech balloon's views: the three guidelines that frame it, its image,
 * and its top, middle and bottom text lines. LayoutBalloonBindingImpl passes them in. As an
 * included layout, this binding is also a field of the parent binding, as on the setting-lock
 * screen.
 */
package com.draverio.applock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * Typed holder for layout_balloon, the speech balloon included over the lock photo.
 */
public abstract class LayoutBalloonBinding extends ViewDataBinding {
  @NonNull
  public final Guideline glBalloonLeft;

  @NonNull
  public final Guideline glBalloonRight;

  @NonNull
  public final Guideline glBalloonTop;

  @NonNull
  public final ImageView ivBalloon;

  @NonNull
  public final TextView tvBalloonText;

  @NonNull
  public final TextView tvBalloonTextBottom;

  @NonNull
  public final TextView tvBalloonTextTop;

  protected LayoutBalloonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline glBalloonLeft, Guideline glBalloonRight, Guideline glBalloonTop,
      ImageView ivBalloon, TextView tvBalloonText, TextView tvBalloonTextBottom,
      TextView tvBalloonTextTop) {
    // The fields are final and set once here; the parameter order, not the slot numbers, decides
    // which view lands in which field.
    super(_bindingComponent, _root, _localFieldCount);
    this.glBalloonLeft = glBalloonLeft;
    this.glBalloonRight = glBalloonRight;
    this.glBalloonTop = glBalloonTop;
    this.ivBalloon = ivBalloon;
    this.tvBalloonText = tvBalloonText;
    this.tvBalloonTextBottom = tvBalloonTextBottom;
    this.tvBalloonTextTop = tvBalloonTextTop;
  }
}
