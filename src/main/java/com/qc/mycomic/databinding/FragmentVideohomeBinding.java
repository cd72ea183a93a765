/*
 * Gives typed access to the fragment_videohome layout's RelativeLayout root and its two
 * LinearLayouts, videohome_layout and videohome_search. inflate builds the tree and hands it to
 * bind, which looks up both children by id. bind builds the binding only when both are found and
 * otherwise throws a NullPointerException naming the absent id.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;

public final class FragmentVideohomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout videohomeLayout;

  @NonNull
  public final LinearLayout videohomeSearch;

  private FragmentVideohomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout videohomeLayout, @NonNull LinearLayout videohomeSearch) {
    this.rootView = rootView;
    this.videohomeLayout = videohomeLayout;
    this.videohomeSearch = videohomeSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideohomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideohomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root by hand below means a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_videohome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideohomeBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // videohome_layout is checked before videohome_search, so if both are absent the error names
    // videohome_layout.
    missingId: {
      id = R.id.videohome_layout;
      LinearLayout videohomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videohomeLayout == null) {
        break missingId;
      }

      id = R.id.videohome_search;
      LinearLayout videohomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (videohomeSearch == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentVideohomeBinding((RelativeLayout) rootView, videohomeLayout,
          videohomeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
