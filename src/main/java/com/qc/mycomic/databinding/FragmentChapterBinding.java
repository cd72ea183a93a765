/*
 * Binds the fragment_chapter layout to typed references for its RelativeLayout root and fourteen
 * child views, including a MagicIndicator, a QMUIViewPager, a ScaleImageView and several
 * TextViews. Both inflate overloads end in bind, and callers with an already inflated root can
 * call bind directly. bind looks up every child by id in a fixed order and builds the object only
 * when all of them are found, so each public field is non-null for the life of the binding. A
 * missing child ends in a NullPointerException that names its resource id.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qc.mycomic.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import the.one.base.widge.ScaleImageView;

public final class FragmentChapterBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and returned by getRoot as a RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set only in the constructor, so a binding always refers to
   * the views of the single root it was built from.
   */
  @NonNull
  public final QMUILinearLayout favLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ScaleImageView ivFav;

  @NonNull
  public final QMUIRoundLinearLayout llIndicator;

  @NonNull
  public final LinearLayout llUpdateTime;

  @NonNull
  public final TextView tvFav;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvReadNext;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvSourceSize;

  @NonNull
  public final QMUIFontFitTextView tvTitle;

  @NonNull
  public final TextView tvUpdateChapter;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already found every argument.
   */
  private FragmentChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUILinearLayout favLayout, @NonNull MagicIndicator indicator,
      @NonNull ScaleImageView ivFav, @NonNull QMUIRoundLinearLayout llIndicator,
      @NonNull LinearLayout llUpdateTime, @NonNull TextView tvFav, @NonNull TextView tvRead,
      @NonNull TextView tvReadNext, @NonNull TextView tvSource, @NonNull TextView tvSourceSize,
      @NonNull QMUIFontFitTextView tvTitle, @NonNull TextView tvUpdateChapter,
      @NonNull TextView tvUpdateTime, @NonNull QMUIViewPager viewPager) {
    this.rootView = rootView;
    this.favLayout = favLayout;
    this.indicator = indicator;
    this.ivFav = ivFav;
    this.llIndicator = llIndicator;
    this.llUpdateTime = llUpdateTime;
    this.tvFav = tvFav;
    this.tvRead = tvRead;
    this.tvReadNext = tvReadNext;
    this.tvSource = tvSource;
    this.tvSourceSize = tvSourceSize;
    this.tvTitle = tvTitle;
    this.tvUpdateChapter = tvUpdateChapter;
    this.tvUpdateTime = tvUpdateTime;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and takes no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand, so bind always receives the
   * layout's own root. With true, LayoutInflater would return the parent instead. Passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: if favLayout and indicator are found but
   * ivFav is not, id holds R.id.ivFav when the block is left, and the later views are never
   * searched.
   */
  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.favLayout;
      QMUILinearLayout favLayout = ViewBindings.findChildViewById(rootView, id);
      if (favLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ScaleImageView ivFav = ViewBindings.findChildViewById(rootView, id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.llIndicator;
      QMUIRoundLinearLayout llIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llIndicator == null) {
        break missingId;
      }

      id = R.id.llUpdateTime;
      LinearLayout llUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvFav;
      TextView tvFav = ViewBindings.findChildViewById(rootView, id);
      if (tvFav == null) {
        break missingId;
      }

      id = R.id.tvRead;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tvReadNext;
      TextView tvReadNext = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNext == null) {
        break missingId;
      }

      id = R.id.tvSource;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tvSourceSize;
      TextView tvSourceSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      QMUIFontFitTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateChapter;
      TextView tvUpdateChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateChapter == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.viewPager;
      QMUIViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. rootView must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new FragmentChapterBinding((RelativeLayout) rootView, favLayout, indicator, ivFav,
          llIndicator, llUpdateTime, tvFav, tvRead, tvReadNext, tvSource, tvSourceSize, tvTitle,
          tvUpdateChapter, tvUpdateTime, viewPager);
    }
    // getResourceName turns the numeric id into text of the form package:id/entry, so a missing
    // tvRead is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
