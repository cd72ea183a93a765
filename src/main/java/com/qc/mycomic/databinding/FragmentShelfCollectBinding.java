/*
 * Wraps the shelf collect layout, whose LinearLayout root is the only view it holds; no children
 * are looked up by id.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qc.mycomic.R;

public final class FragmentShelfCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentShelfCollectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this root, which is what bind expects; attaching, when
    // requested, is done by addView on a parent that must not be null.
    View root = inflater.inflate(R.layout.fragment_shelf_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfCollectBinding bind(@NonNull View rootView) {
    // Besides this null test, which throws with message rootView, bind only checks the root's type
    // through the LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentShelfCollectBinding((LinearLayout) rootView);
  }
}
