/*
 * Gives typed access to the item_rank_left layout: a LinearLayout root, a QMUIRoundLinearLayout
 * with id linearLayout and a TextView with id textView. inflate creates the tree and passes it to
 * bind, which resolves both children in that order. bind builds the binding only when both are
 * present. ItemChapterBinding looks up the same linearLayout id in item_chapter.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemRankLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundLinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  private ItemRankLeftBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundLinearLayout linearLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the inflater layout parameters for the root. Attaching happens by hand
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rank_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      id = R.id.linearLayout;
      QMUIRoundLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Unlike ItemChapterBinding, this root must be a LinearLayout; other root types throw
      // ClassCastException.
      return new ItemRankLeftBinding((LinearLayout) rootView, linearLayout, textView);
    }
    // With linearLayout found but textView missing, id holds R.id.textView and the message ends
    // with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
