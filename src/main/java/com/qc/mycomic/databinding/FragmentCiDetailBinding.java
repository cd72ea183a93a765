/*
 * Binds the fragment_ci_detail layout to typed references for its RelativeLayout root and four
 * children: ciBaseLayout, a QMUIRoundButton and two QMUIFontFitTextViews. Both inflate overloads
 * lead to bind. bind finds each child by id and builds the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentCiDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ciBaseLayout;

  @NonNull
  public final QMUIRoundButton ciDetailBt;

  @NonNull
  public final QMUIFontFitTextView ciDetailMsg;

  @NonNull
  public final QMUIFontFitTextView ciDetailTitle;

  /**
   * Only bind calls this, after every argument has been found, so all fields are non-null.
   */
  private FragmentCiDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ciBaseLayout, @NonNull QMUIRoundButton ciDetailBt,
      @NonNull QMUIFontFitTextView ciDetailMsg, @NonNull QMUIFontFitTextView ciDetailTitle) {
    this.rootView = rootView;
    this.ciBaseLayout = ciBaseLayout;
    this.ciDetailBt = ciDetailBt;
    this.ciDetailMsg = ciDetailMsg;
    this.ciDetailTitle = ciDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then adds the root itself, so bind receives the layout root rather
   * than the parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentCiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ci_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCiDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Lookups run ci_base_layout, ci_detail_bt, ci_detail_msg, ci_detail_title. If the first two
    // exist but ci_detail_msg does not, the error names ci_detail_msg and ci_detail_title is never
    // searched.
    missingId: {
      id = R.id.ci_base_layout;
      LinearLayout ciBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (ciBaseLayout == null) {
        break missingId;
      }

      id = R.id.ci_detail_bt;
      QMUIRoundButton ciDetailBt = ViewBindings.findChildViewById(rootView, id);
      if (ciDetailBt == null) {
        break missingId;
      }

      id = R.id.ci_detail_msg;
      QMUIFontFitTextView ciDetailMsg = ViewBindings.findChildViewById(rootView, id);
      if (ciDetailMsg == null) {
        break missingId;
      }

      id = R.id.ci_detail_title;
      QMUIFontFitTextView ciDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (ciDetailTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout here, or the cast throws ClassCastException.
      return new FragmentCiDetailBinding((RelativeLayout) rootView, ciBaseLayout, ciDetailBt,
          ciDetailMsg, ciDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
