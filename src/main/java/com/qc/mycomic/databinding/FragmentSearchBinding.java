/*
 * Binds the search layout, giving typed access to its QMUIRoundButton and TheSearchView under a
 * LinearLayout root. inflate creates the view tree and hands its root to bind, which finds both
 * children by id and builds the instance, or throws a NullPointerException naming the first one
 * absent.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import the.one.base.widge.TheSearchView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton btSearch;

  @NonNull
  public final TheSearchView searchView;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton btSearch, @NonNull TheSearchView searchView) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false is what makes inflate return the layout root; parent only contributes layout
    // params here and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // btSearch is checked before searchView, so if both are missing the error reports btSearch.
      id = R.id.btSearch;
      QMUIRoundButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.searchView;
      TheSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, btSearch, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
