/*
 * Binds the five star images of the layout_rating_bar layout, found under its root
 * ConstraintLayout, into one holder. An instance comes from inflate, which inflates the layout and
 * then calls bind, or from bind on an existing tree. bind either finds all five stars or throws an
 * exception naming the first one it could not find. Only the three-argument inflate exists, so
 * every caller supplies a parent and an attach flag.
 */
package com.galvozo.ai.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galvozo.ai.proxy.R;

public final class LayoutRatingBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields star1 to star5 correspond one-to-one to IDs star_1 to star_5, in that order.
   */
  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  private LayoutRatingBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView star1, @NonNull AppCompatImageView star2,
      @NonNull AppCompatImageView star3, @NonNull AppCompatImageView star4,
      @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @NonNull
  public static LayoutRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the false flag makes the inflater return the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_rating_bar, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // Stars are looked up from star_1 to star_5, and the first null stops the search. If star_4
    // and star_5 are both missing, the message names star_4.
    missingId: {
      id = R.id.star_1;
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star_4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star_5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout, after all five stars
      // were found.
      return new LayoutRatingBarBinding((ConstraintLayout) rootView, star1, star2, star3, star4,
          star5);
    }
    // id still holds the failed lookup's ID here; it is converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
