/*
 * Gives typed access to the item_grid layout: a LinearLayout root with an ImageView gird_image and
 * a TextView gird_title. inflate builds the view tree and hands it to bind, which finds both
 * children by id. bind throws a NullPointerException naming the first absent one.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView girdImage;

  @NonNull
  public final TextView girdTitle;

  private ItemGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView girdImage,
      @NonNull TextView girdTitle) {
    this.rootView = rootView;
    this.girdImage = girdImage;
    this.girdTitle = girdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent is applied by hand below, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // gird_image is checked first; if both children are missing, only gird_image appears in the
      // error.
      id = R.id.gird_image;
      ImageView girdImage = ViewBindings.findChildViewById(rootView, id);
      if (girdImage == null) {
        break missingId;
      }

      id = R.id.gird_title;
      TextView girdTitle = ViewBindings.findChildViewById(rootView, id);
      if (girdTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemGridBinding((LinearLayout) rootView, girdImage, girdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
