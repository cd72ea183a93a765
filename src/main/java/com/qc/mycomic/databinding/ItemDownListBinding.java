/*
 * Gives typed access to one item_down_list row: a LinearLayout root holding two Buttons
 * (down_delete, down_play), a QMUIRadiusImageView (down_image) and two TextViews (down_msg,
 * down_title). inflate creates the tree and passes it to bind, which resolves the five children in
 * a fixed order. bind calls the private constructor only when all five are found, so every public
 * field of an existing instance refers to a real view from this layout.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemDownListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downDelete;

  @NonNull
  public final QMUIRadiusImageView downImage;

  @NonNull
  public final TextView downMsg;

  @NonNull
  public final Button downPlay;

  @NonNull
  public final TextView downTitle;

  private ItemDownListBinding(@NonNull LinearLayout rootView, @NonNull Button downDelete,
      @NonNull QMUIRadiusImageView downImage, @NonNull TextView downMsg, @NonNull Button downPlay,
      @NonNull TextView downTitle) {
    this.rootView = rootView;
    this.downDelete = downDelete;
    this.downImage = downImage;
    this.downMsg = downMsg;
    this.downPlay = downPlay;
    this.downTitle = downTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand below means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_down_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownListBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // The checks run down_delete, down_image, down_msg, down_play, down_title. With down_msg and
    // down_title both missing, the error names down_msg, because the first break stops the
    // remaining lookups.
    missingId: {
      id = R.id.down_delete;
      Button downDelete = ViewBindings.findChildViewById(rootView, id);
      if (downDelete == null) {
        break missingId;
      }

      id = R.id.down_image;
      QMUIRadiusImageView downImage = ViewBindings.findChildViewById(rootView, id);
      if (downImage == null) {
        break missingId;
      }

      id = R.id.down_msg;
      TextView downMsg = ViewBindings.findChildViewById(rootView, id);
      if (downMsg == null) {
        break missingId;
      }

      id = R.id.down_play;
      Button downPlay = ViewBindings.findChildViewById(rootView, id);
      if (downPlay == null) {
        break missingId;
      }

      id = R.id.down_title;
      TextView downTitle = ViewBindings.findChildViewById(rootView, id);
      if (downTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise ClassCastException is thrown instead of the
      // missing-view error.
      return new ItemDownListBinding((LinearLayout) rootView, downDelete, downImage, downMsg,
          downPlay, downTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
