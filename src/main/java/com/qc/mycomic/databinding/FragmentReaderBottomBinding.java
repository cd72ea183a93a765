/*
 * Binds the fragment_reader_bottom layout to typed references for its LinearLayout root and
 * sixteen children: two AppCompatImageButtons, a QMUIRoundLinearLayout, seven LinearLayouts, a
 * SeekBar, four TextViews and a QMUIFontFitTextView. Callers inflate through either overload, both
 * of which end in bind, or bind an existing root. bind checks the children in field order and
 * creates the binding only when all are present, so every field stays non-null. The first missing
 * child is reported by resource name in a NullPointerException.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class FragmentReaderBottomBinding implements ViewBinding {
  /**
   * Outer view of the layout, held privately and returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ibDark;

  @NonNull
  public final AppCompatImageButton ibFav;

  /**
   * Typed as QMUIRoundLinearLayout, unlike the seven plain LinearLayout fields, so callers use its
   * QMUI methods without a cast.
   */
  @NonNull
  public final QMUIRoundLinearLayout llBottomMain;

  @NonNull
  public final LinearLayout llChapter;

  @NonNull
  public final LinearLayout llDark;

  @NonNull
  public final LinearLayout llFav;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSettings;

  /**
   * Only the reference is held; no listener or range is set on the SeekBar here.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterProgress;

  @NonNull
  public final TextView tvDark;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final QMUIFontFitTextView tvTitleCenter;

  /**
   * Private; bind is the only caller and passes sixteen views it has already found, so none is
   * null.
   */
  private FragmentReaderBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ibDark, @NonNull AppCompatImageButton ibFav,
      @NonNull QMUIRoundLinearLayout llBottomMain, @NonNull LinearLayout llChapter,
      @NonNull LinearLayout llDark, @NonNull LinearLayout llFav, @NonNull LinearLayout llLeft,
      @NonNull LinearLayout llList, @NonNull LinearLayout llRight, @NonNull LinearLayout llSettings,
      @NonNull SeekBar seekBar, @NonNull TextView tvChapterName,
      @NonNull TextView tvChapterProgress, @NonNull TextView tvDark, @NonNull TextView tvFav,
      @NonNull QMUIFontFitTextView tvTitleCenter) {
    this.rootView = rootView;
    this.ibDark = ibDark;
    this.ibFav = ibFav;
    this.llBottomMain = llBottomMain;
    this.llChapter = llChapter;
    this.llDark = llDark;
    this.llFav = llFav;
    this.llLeft = llLeft;
    this.llList = llList;
    this.llRight = llRight;
    this.llSettings = llSettings;
    this.seekBar = seekBar;
    this.tvChapterName = tvChapterName;
    this.tvChapterProgress = tvChapterProgress;
    this.tvDark = tvDark;
    this.tvFav = tvFav;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static FragmentReaderBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, because with true
   * LayoutInflater would return the parent and bind would search the wrong view. attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentReaderBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reader_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReaderBottomBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // Sixteen lookups run in field order. If every view up to llList exists but llRight does not,
    // id is R.id.llRight when the block is left, and llSettings through tvTitleCenter are not
    // searched.
    missingId: {
      id = R.id.ibDark;
      AppCompatImageButton ibDark = ViewBindings.findChildViewById(rootView, id);
      if (ibDark == null) {
        break missingId;
      }

      id = R.id.ibFav;
      AppCompatImageButton ibFav = ViewBindings.findChildViewById(rootView, id);
      if (ibFav == null) {
        break missingId;
      }

      id = R.id.llBottomMain;
      QMUIRoundLinearLayout llBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMain == null) {
        break missingId;
      }

      id = R.id.llChapter;
      LinearLayout llChapter = ViewBindings.findChildViewById(rootView, id);
      if (llChapter == null) {
        break missingId;
      }

      id = R.id.llDark;
      LinearLayout llDark = ViewBindings.findChildViewById(rootView, id);
      if (llDark == null) {
        break missingId;
      }

      id = R.id.llFav;
      LinearLayout llFav = ViewBindings.findChildViewById(rootView, id);
      if (llFav == null) {
        break missingId;
      }

      id = R.id.llLeft;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.llList;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvChapterProgress;
      TextView tvChapterProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterProgress == null) {
        break missingId;
      }

      id = R.id.tvDark;
      TextView tvDark = ViewBindings.findChildViewById(rootView, id);
      if (tvDark == null) {
        break missingId;
      }

      // R.id.tvFav is also looked up by the chapter layout's binding; the search covers only this
      // rootView's children, so the two layouts do not clash.
      id = R.id.tvFav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvTitleCenter;
      QMUIFontFitTextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new FragmentReaderBottomBinding((LinearLayout) rootView, ibDark, ibFav, llBottomMain,
          llChapter, llDark, llFav, llLeft, llList, llRight, llSettings, seekBar, tvChapterName,
          tvChapterProgress, tvDark, tvFav, tvTitleCenter);
    }
    // Converts the id of the failed lookup into text such as package:id/seekBar, so the exception
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
