/*
 * Gives typed access to the item_rank_right layout: a LinearLayout root and four TextViews,
 * tvAuthor, tvIndex, tvTitle and tvUpdateTime. inflate builds the tree and passes it to bind,
 * which resolves the four views in that order. bind calls the private constructor only when each
 * one is found. ItemRankRightSimpleBinding looks up the same four ids, with fields of the same
 * names and types, in item_rank_right_simple.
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

public final class ItemRankRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateTime;

  private ItemRankRightBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAuthor,
      @NonNull TextView tvIndex, @NonNull TextView tvTitle, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.tvAuthor = tvAuthor;
    this.tvIndex = tvIndex;
    this.tvTitle = tvTitle;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankRightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView
    // below.
    View root = inflater.inflate(R.layout.item_rank_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankRightBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // The checks run tvAuthor, tvIndex, tvTitle, tvUpdateTime. If tvIndex and tvUpdateTime are
      // both absent, the error names tvIndex.
      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemRankRightBinding((LinearLayout) rootView, tvAuthor, tvIndex, tvTitle,
          tvUpdateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
