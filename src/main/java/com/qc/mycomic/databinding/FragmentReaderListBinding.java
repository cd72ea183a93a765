/*
 * Gives typed access to the reader list layout: a RecyclerView, a plain TextView and a
 * QMUIFontFitTextView under a LinearLayout root. Inflation and binding both end in bind, which
 * resolves the three children in a fixed order and builds the instance only when all of them
 * exist.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;

public final class FragmentReaderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final QMUIFontFitTextView tvTitle;

  private FragmentReaderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView tvInfo,
      @NonNull QMUIFontFitTextView tvTitle) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the return value the layout root; attaching is done separately below, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reader_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Children are checked in the order recycleView, tvInfo, tvTitle, so if both tvInfo and
      // tvTitle were absent the exception would name tvInfo.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QMUIFontFitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned non-null; the root must be a
      // LinearLayout or the cast fails.
      return new FragmentReaderListBinding((LinearLayout) rootView, recycleView, tvInfo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
