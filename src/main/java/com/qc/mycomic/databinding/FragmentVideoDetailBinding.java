/*
 * Wraps the fragment_video_detail layout in typed references to its root RelativeLayout and seven
 * child views, so callers can reach them without repeated lookups. Callers get an instance from
 * inflate, which builds the view tree and then delegates to bind, or from bind directly on a tree
 * that is already inflated. bind resolves each child by id, and the private constructor runs only
 * once every lookup has succeeded, so every public field of an existing instance is non-null. The
 * instance holds no other state.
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final LinearLayout videoDetailAbout;

  @NonNull
  public final QMUIRadiusImageView videoDetailImage;

  @NonNull
  public final MagicIndicator videoDetailIndicator;

  @NonNull
  public final QMUIRoundLinearLayout videoDetailIndicatorLayout;

  @NonNull
  public final QMUIFontFitTextView videoDetailTitle;

  @NonNull
  public final QMUIViewPager videoDetailViewpage;

  private FragmentVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout descLayout, @NonNull LinearLayout videoDetailAbout,
      @NonNull QMUIRadiusImageView videoDetailImage, @NonNull MagicIndicator videoDetailIndicator,
      @NonNull QMUIRoundLinearLayout videoDetailIndicatorLayout,
      @NonNull QMUIFontFitTextView videoDetailTitle, @NonNull QMUIViewPager videoDetailViewpage) {
    this.rootView = rootView;
    this.descLayout = descLayout;
    this.videoDetailAbout = videoDetailAbout;
    this.videoDetailImage = videoDetailImage;
    this.videoDetailIndicator = videoDetailIndicator;
    this.videoDetailIndicatorLayout = videoDetailIndicatorLayout;
    this.videoDetailTitle = videoDetailTitle;
    this.videoDetailViewpage = videoDetailViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is built without layout params from a container and is left
    // detached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent only to resolve the root's layout parameters.
    // Attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // The lookups run in the fixed order below, and only the first absent view is reported. For
    // example, with both video_detail_image and video_detail_title missing, id ends as
    // R.id.video_detail_image.
    missingId: {
      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.video_detail_about;
      LinearLayout videoDetailAbout = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailAbout == null) {
        break missingId;
      }

      id = R.id.video_detail_image;
      QMUIRadiusImageView videoDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailImage == null) {
        break missingId;
      }

      id = R.id.video_detail_indicator;
      MagicIndicator videoDetailIndicator = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailIndicator == null) {
        break missingId;
      }

      id = R.id.video_detail_indicator_layout;
      QMUIRoundLinearLayout videoDetailIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.video_detail_title;
      QMUIFontFitTextView videoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailTitle == null) {
        break missingId;
      }

      id = R.id.video_detail_viewpage;
      QMUIViewPager videoDetailViewpage = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailViewpage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentVideoDetailBinding((RelativeLayout) rootView, descLayout,
          videoDetailAbout, videoDetailImage, videoDetailIndicator, videoDetailIndicatorLayout,
          videoDetailTitle, videoDetailViewpage);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view. For example, it names video_detail_about when only that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
