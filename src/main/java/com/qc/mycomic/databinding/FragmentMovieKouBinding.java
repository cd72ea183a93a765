/*
 * Binds the fragment_movie_kou layout to typed references for its LinearLayout root and seven
 * children: a FrameLayout, two QMUIRoundButtons, a QMUIRadiusImageView, a TextInputEditText, an
 * inner LinearLayout and a QMUIFontFitTextView. Both inflate overloads lead to bind. bind checks
 * the children one by one and builds the binding only after all are found, so every public field
 * is non-null. A missing child raises a NullPointerException whose message carries its resource
 * name.
 */
package com.qc.mycomic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.qc.mycomic.R;
import com.qmuiteam.qmui.widget.QMUIFontFitTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentMovieKouBinding implements ViewBinding {
  /**
   * Outer LinearLayout of the layout, returned by getRoot. It is separate from movieKouLl, which
   * is a child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout movieKouBanner;

  @NonNull
  public final QMUIRoundButton movieKouButton;

  @NonNull
  public final QMUIRadiusImageView movieKouImage;

  /**
   * Typed as the Material TextInputEditText, so callers reach its EditText methods without a cast.
   */
  @NonNull
  public final TextInputEditText movieKouInput;

  @NonNull
  public final LinearLayout movieKouLl;

  @NonNull
  public final QMUIRoundButton movieKouPlay;

  @NonNull
  public final QMUIFontFitTextView movieKouTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private FragmentMovieKouBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout movieKouBanner, @NonNull QMUIRoundButton movieKouButton,
      @NonNull QMUIRadiusImageView movieKouImage, @NonNull TextInputEditText movieKouInput,
      @NonNull LinearLayout movieKouLl, @NonNull QMUIRoundButton movieKouPlay,
      @NonNull QMUIFontFitTextView movieKouTitle) {
    this.rootView = rootView;
    this.movieKouBanner = movieKouBanner;
    this.movieKouButton = movieKouButton;
    this.movieKouImage = movieKouImage;
    this.movieKouInput = movieKouInput;
    this.movieKouLl = movieKouLl;
    this.movieKouPlay = movieKouPlay;
    this.movieKouTitle = movieKouTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root carries no parent layout params.
   */
  @NonNull
  public static FragmentMovieKouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, then adds the root to parent when asked, so bind gets the layout
   * root. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentMovieKouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_movie_kou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMovieKouBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    // With seven lookups in field order, a layout lacking both movie_kou_image and movie_kou_play
    // reports only movie_kou_image, because the block is left at the first miss.
    missingId: {
      id = R.id.movie_kou_banner;
      FrameLayout movieKouBanner = ViewBindings.findChildViewById(rootView, id);
      if (movieKouBanner == null) {
        break missingId;
      }

      id = R.id.movie_kou_button;
      QMUIRoundButton movieKouButton = ViewBindings.findChildViewById(rootView, id);
      if (movieKouButton == null) {
        break missingId;
      }

      id = R.id.movie_kou_image;
      QMUIRadiusImageView movieKouImage = ViewBindings.findChildViewById(rootView, id);
      if (movieKouImage == null) {
        break missingId;
      }

      id = R.id.movie_kou_input;
      TextInputEditText movieKouInput = ViewBindings.findChildViewById(rootView, id);
      if (movieKouInput == null) {
        break missingId;
      }

      id = R.id.movie_kou_ll;
      LinearLayout movieKouLl = ViewBindings.findChildViewById(rootView, id);
      if (movieKouLl == null) {
        break missingId;
      }

      id = R.id.movie_kou_play;
      QMUIRoundButton movieKouPlay = ViewBindings.findChildViewById(rootView, id);
      if (movieKouPlay == null) {
        break missingId;
      }

      id = R.id.movie_kou_title;
      QMUIFontFitTextView movieKouTitle = ViewBindings.findChildViewById(rootView, id);
      if (movieKouTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new FragmentMovieKouBinding((LinearLayout) rootView, movieKouBanner, movieKouButton,
          movieKouImage, movieKouInput, movieKouLl, movieKouPlay, movieKouTitle);
    }
    // Builds a readable name such as package:id/movie_kou_title from the id left by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
