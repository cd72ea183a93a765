/*
 * Holds the LinearLayout root of the shelf history layout and nothing else, since no child views
 * are bound.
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

public final class FragmentShelfHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentShelfHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not the parent, is bound because attach is false; attaching to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_shelf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfHistoryBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with message rootView; the cast then requires a
    // LinearLayout root, else ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentShelfHistoryBinding((LinearLayout) rootView);
  }
}
