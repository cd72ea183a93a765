/*
 * Gives typed access to the item_ci layout: a LinearLayout root and two TextViews, ci_msg and
 * ci_title. inflate builds the tree and delegates to bind, which resolves ci_msg first and
 * ci_title second. bind constructs the binding only when both are present.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;

public final class ItemCiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ciMsg;

  @NonNull
  public final TextView ciTitle;

  private ItemCiBinding(@NonNull LinearLayout rootView, @NonNull TextView ciMsg,
      @NonNull TextView ciTitle) {
    this.rootView = rootView;
    this.ciMsg = ciMsg;
    this.ciTitle = ciTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never passed to the inflater. A true value is handled below by
    // parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCiBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.ci_msg;
      TextView ciMsg = ViewBindings.findChildViewById(rootView, id);
      if (ciMsg == null) {
        break missingId;
      }

      id = R.id.ci_title;
      TextView ciTitle = ViewBindings.findChildViewById(rootView, id);
      if (ciTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ItemCiBinding((LinearLayout) rootView, ciMsg, ciTitle);
    }
    // With ci_msg found but ci_title absent, id is R.id.ci_title and that resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
