/*
 * Binds the reader settings layout, exposing four TheCheckBox widgets, three LinearLayout rows and
 * a QMUIRoundLinearLayout content panel as final fields on one object. Callers obtain it through
 * inflate, which inflates the layout and optionally adds it to a parent, or through bind on an
 * existing view; either way bind resolves all eight children before the constructor runs. The
 * first child that cannot be found aborts binding with a NullPointerException carrying that
 * child's resource name, so no half-filled instance is returned.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import the.one.base.widge.TheCheckBox;

public final class FragmentReaderSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TheCheckBox checkBox;

  @NonNull
  public final TheCheckBox checkBoxReadMode0;

  @NonNull
  public final TheCheckBox checkBoxReadMode1;

  @NonNull
  public final TheCheckBox checkBoxReadMode2;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final LinearLayout llReadMode;

  @NonNull
  public final QMUIRoundLinearLayout llSettingsContent;

  private FragmentReaderSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TheCheckBox checkBox, @NonNull TheCheckBox checkBoxReadMode0,
      @NonNull TheCheckBox checkBoxReadMode1, @NonNull TheCheckBox checkBoxReadMode2,
      @NonNull LinearLayout llCancel, @NonNull LinearLayout llFull,
      @NonNull LinearLayout llReadMode, @NonNull QMUIRoundLinearLayout llSettingsContent) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxReadMode0 = checkBoxReadMode0;
    this.checkBoxReadMode1 = checkBoxReadMode1;
    this.checkBoxReadMode2 = checkBoxReadMode2;
    this.llCancel = llCancel;
    this.llFull = llFull;
    this.llReadMode = llReadMode;
    this.llSettingsContent = llSettingsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReaderSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach yield a standalone root; attaching it later is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is bound, not the parent, because attach false makes inflate return the
    // layout root. Passing attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_reader_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order; each writes id first so that a break leaves id naming the
      // child that was not found, e.g. a missing llFull leaves id equal to R.id.llFull.
      id = R.id.checkBox;
      TheCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxReadMode0;
      TheCheckBox checkBoxReadMode0 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReadMode0 == null) {
        break missingId;
      }

      id = R.id.checkBoxReadMode1;
      TheCheckBox checkBoxReadMode1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReadMode1 == null) {
        break missingId;
      }

      id = R.id.checkBoxReadMode2;
      TheCheckBox checkBoxReadMode2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxReadMode2 == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llFull;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.llReadMode;
      LinearLayout llReadMode = ViewBindings.findChildViewById(rootView, id);
      if (llReadMode == null) {
        break missingId;
      }

      id = R.id.llSettingsContent;
      QMUIRoundLinearLayout llSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsContent == null) {
        break missingId;
      }

      // All eight references are non-null here; the constructor only stores them, and the cast to
      // LinearLayout fails with ClassCastException on any other root type.
      return new FragmentReaderSettingsBinding((LinearLayout) rootView, checkBox, checkBoxReadMode0,
          checkBoxReadMode1, checkBoxReadMode2, llCancel, llFull, llReadMode, llSettingsContent);
    }
    // getResourceName turns the numeric id into a readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
