/*
 * Holds the views of the unified_native_ad_exit_app layout, whose root is a Google Mobile Ads
 * NativeAdView. The views are an ad tag image, a button, a container, content text, an icon with
 * an icon card, a MediaView and a title. inflate inflates the layout and calls bind. bind resolves
 * eight child IDs in a fixed order, then builds the holder or throws an exception naming the first
 * missing ID. getRoot returns the root typed as NativeAdView, so callers can use that class's
 * methods on it without a cast.
 */
package com.galvozo.ai.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.galvozo.ai.proxy.R;

public final class UnifiedNativeAdExitAppBinding {
  /**
   * Assigned by casting the view passed to bind, so a root of any other type fails with a
   * ClassCastException.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final AppCompatImageView adTag;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * icon and iconCard are found separately under the root, because findChildViewById searches all
   * descendants. bind does not check how the two are nested.
   */
  @NonNull
  public final CardView iconCard;

  /**
   * A MediaView from the ads SDK, held apart from the icon image view.
   */
  @NonNull
  public final MediaView media;

  @NonNull
  public final AppCompatTextView title;

  private UnifiedNativeAdExitAppBinding(@NonNull NativeAdView rootView,
      @NonNull AppCompatImageView adTag, @NonNull AppCompatButton button,
      @NonNull ConstraintLayout container, @NonNull AppCompatTextView content,
      @NonNull AppCompatImageView icon, @NonNull CardView iconCard, @NonNull MediaView media,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.adTag = adTag;
    this.button = button;
    this.container = container;
    this.content = content;
    this.icon = icon;
    this.iconCard = iconCard;
    this.media = media;
    this.title = title;
  }

  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedNativeAdExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a false attach flag gives layout params from the parent while the
    // returned view stays the layout's root.
    View root = inflater.inflate(R.layout.unified_native_ad_exit_app, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnifiedNativeAdExitAppBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ad_tag, button, container, content, icon, icon_card, media, title. If container
    // is missing, ad_tag and button are found, the block exits with id set to R.id.container, and
    // the message names it.
    missingId: {
      id = R.id.ad_tag;
      AppCompatImageView adTag = ViewBindings.findChildViewById(rootView, id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_card;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.media;
      MediaView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      // R.id.title is also used by other layouts in this package, but the search is limited to
      // this rootView, so only this layout's title is found.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to NativeAdView happens only after all eight children are found.
      return new UnifiedNativeAdExitAppBinding((NativeAdView) rootView, adTag, button, container,
          content, icon, iconCard, media, title);
    }
    // id holds the failed ID here, and its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
