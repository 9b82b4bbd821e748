package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding (not served), which the served cropper's generated bindings
 * implement.
 */
public interface ViewBinding {
    View getRoot();
}
