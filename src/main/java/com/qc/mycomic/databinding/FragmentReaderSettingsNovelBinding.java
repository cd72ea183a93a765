/*
 * Binds the novel reader settings layout, a LinearLayout root holding two TheCheckBox widgets,
 * five LinearLayout rows, a QMUIRoundLinearLayout panel and six TextViews. Both inflate overloads
 * end in bind, which fetches the fourteen children one by one and passes them to the private
 * constructor only after every lookup has succeeded. If any id has no matching view under the
 * root, bind throws a NullPointerException naming that id instead of returning an instance, so
 * every public field of a returned binding is non-null.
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

import the.one.base.widge.TheCheckBox;

public final class FragmentReaderSettingsNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TheCheckBox checkBox;

  @NonNull
  public final TheCheckBox checkBoxAuto;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llAutoOpen;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llFull;

  @NonNull
  public final QMUIRoundLinearLayout llSettingsContent;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvAutoAdd;

  @NonNull
  public final TextView tvAutoSub;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvSub;

  /**
   * The constructor does no checks of its own; bind is its only caller and guarantees every
   * argument is non-null.
   */
  private FragmentReaderSettingsNovelBinding(@NonNull LinearLayout rootView,
      @NonNull TheCheckBox checkBox, @NonNull TheCheckBox checkBoxAuto,
      @NonNull LinearLayout llAuto, @NonNull LinearLayout llAutoOpen, @NonNull LinearLayout llCancel,
      @NonNull LinearLayout llFont, @NonNull LinearLayout llFull,
      @NonNull QMUIRoundLinearLayout llSettingsContent, @NonNull TextView tvAdd,
      @NonNull TextView tvAuto, @NonNull TextView tvAutoAdd, @NonNull TextView tvAutoSub,
      @NonNull TextView tvFont, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxAuto = checkBoxAuto;
    this.llAuto = llAuto;
    this.llAutoOpen = llAutoOpen;
    this.llCancel = llCancel;
    this.llFont = llFont;
    this.llFull = llFull;
    this.llSettingsContent = llSettingsContent;
    this.tvAdd = tvAdd;
    this.tvAuto = tvAuto;
    this.tvAutoAdd = tvAutoAdd;
    this.tvAutoSub = tvAutoSub;
    this.tvFont = tvFont;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentReaderSettingsNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReaderSettingsNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs as
    // rootView; the parent, if given, still supplies layout params. When attachToParent is true,
    // parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_reader_settings_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderSettingsNovelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error: ids are tried in field order, checkBox first and tvSub
      // last, and the first null ends the search, so a layout lacking both llFont and tvSub
      // reports llFont.
      id = R.id.checkBox;
      TheCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBoxAuto;
      TheCheckBox checkBoxAuto = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAuto == null) {
        break missingId;
      }

      id = R.id.llAuto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.llAutoOpen;
      LinearLayout llAutoOpen = ViewBindings.findChildViewById(rootView, id);
      if (llAutoOpen == null) {
        break missingId;
      }

      id = R.id.llCancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = R.id.llFont;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.llFull;
      LinearLayout llFull = ViewBindings.findChildViewById(rootView, id);
      if (llFull == null) {
        break missingId;
      }

      id = R.id.llSettingsContent;
      QMUIRoundLinearLayout llSettingsContent = ViewBindings.findChildViewById(rootView, id);
      if (llSettingsContent == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAuto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tvAutoAdd;
      TextView tvAutoAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAdd == null) {
        break missingId;
      }

      id = R.id.tvAutoSub;
      TextView tvAutoSub = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSub == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups succeeded; the cast requires the root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentReaderSettingsNovelBinding((LinearLayout) rootView, checkBox, checkBoxAuto,
          llAuto, llAutoOpen, llCancel, llFont, llFull, llSettingsContent, tvAdd, tvAuto, tvAutoAdd,
          tvAutoSub, tvFont, tvSub);
    }
    // id still holds the last id assigned before the break, so the message names exactly the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
