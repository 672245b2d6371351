/*
 * Holds typed references to the views of the disconnect_report layout, so callers reach each view
 * without repeated lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from bind called directly on an already inflated tree. bind looks up
 * twenty-three child views by resource ID in a fixed order. It either builds the holder from all
 * of them or throws an exception naming the first ID it could not find. Every field is final and
 * set once in the private constructor, so the holder does not change after bind returns.
 */
package com.galvozo.ai.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.galvozo.ai.proxy.R;
import com.galvozo.ai.proxy.ui.widget.RatingBar;

public final class DisconnectReportLayoutBinding {
  /**
   * Root of the bound tree. It is the exact view passed to bind, cast to CoordinatorLayout, and
   * callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout connectedLayout;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final AppCompatTextView downloadTotal;

  @NonNull
  public final AppCompatTextView hourNumber;

  @NonNull
  public final AppCompatTextView hourUnit;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView minuteNumber;

  @NonNull
  public final AppCompatTextView minuteUnit;

  @NonNull
  public final FrameLayout nativeAdContainer;

  /**
   * This is the app's own RatingBar from ui.widget, not android.widget.RatingBar, so its methods
   * are whatever that class defines.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final AppCompatTextView ratingContent;

  @NonNull
  public final AppCompatImageView regionImage;

  @NonNull
  public final AppCompatTextView regionName;

  @NonNull
  public final AppCompatTextView regionTitle;

  @NonNull
  public final AppCompatTextView secondNumber;

  @NonNull
  public final AppCompatTextView secondUnit;

  @NonNull
  public final AppCompatImageView starIcon;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView trafficTitle;

  @NonNull
  public final AppCompatImageView uploadImage;

  @NonNull
  public final AppCompatTextView uploadTotal;

  /**
   * Private, so instances come only from bind, which passes views that it has already found
   * non-null under the same root.
   */
  private DisconnectReportLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout connectedLayout, @NonNull AppCompatImageView downloadImage,
      @NonNull AppCompatTextView downloadTotal, @NonNull AppCompatTextView hourNumber,
      @NonNull AppCompatTextView hourUnit, @NonNull View line,
      @NonNull AppCompatTextView minuteNumber, @NonNull AppCompatTextView minuteUnit,
      @NonNull FrameLayout nativeAdContainer, @NonNull RatingBar ratingBar,
      @NonNull AppCompatTextView ratingContent, @NonNull AppCompatImageView regionImage,
      @NonNull AppCompatTextView regionName, @NonNull AppCompatTextView regionTitle,
      @NonNull AppCompatTextView secondNumber, @NonNull AppCompatTextView secondUnit,
      @NonNull AppCompatImageView starIcon, @NonNull ConstraintLayout timerLayout,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView trafficTitle, @NonNull AppCompatImageView uploadImage,
      @NonNull AppCompatTextView uploadTotal) {
    this.rootView = rootView;
    this.connectedLayout = connectedLayout;
    this.downloadImage = downloadImage;
    this.downloadTotal = downloadTotal;
    this.hourNumber = hourNumber;
    this.hourUnit = hourUnit;
    this.line = line;
    this.minuteNumber = minuteNumber;
    this.minuteUnit = minuteUnit;
    this.nativeAdContainer = nativeAdContainer;
    this.ratingBar = ratingBar;
    this.ratingContent = ratingContent;
    this.regionImage = regionImage;
    this.regionName = regionName;
    this.regionTitle = regionTitle;
    this.secondNumber = secondNumber;
    this.secondUnit = secondUnit;
    this.starIcon = starIcon;
    this.timerLayout = timerLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.trafficTitle = trafficTitle;
    this.uploadImage = uploadImage;
    this.uploadTotal = uploadTotal;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must attach it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisconnectReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets the inflater build layout params from the
    // parent and return the layout's own root. With attachment left to the next step, bind
    // receives that root rather than the parent.
    View root = inflater.inflate(R.layout.disconnect_report_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectReportLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, and the error message can name it.
    int id;
    // Each step sets id before its lookup and breaks out on null, so the first absent view ends
    // the search and later IDs are not checked. For example, if download_total is missing,
    // connected_layout and download_image are found, id equals R.id.download_total at the break,
    // and the message names that resource.
    missingId: {
      id = R.id.connected_layout;
      // findChildViewById searches the descendants of rootView and not rootView itself, so an ID
      // placed on the root would not be found here.
      ConstraintLayout connectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
        break missingId;
      }

      id = R.id.download_image;
      AppCompatImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_total;
      AppCompatTextView downloadTotal = ViewBindings.findChildViewById(rootView, id);
      if (downloadTotal == null) {
        break missingId;
      }

      id = R.id.hour_number;
      AppCompatTextView hourNumber = ViewBindings.findChildViewById(rootView, id);
      if (hourNumber == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      AppCompatTextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.minute_number;
      AppCompatTextView minuteNumber = ViewBindings.findChildViewById(rootView, id);
      if (minuteNumber == null) {
        break missingId;
      }

      id = R.id.minute_unit;
      AppCompatTextView minuteUnit = ViewBindings.findChildViewById(rootView, id);
      if (minuteUnit == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_content;
      AppCompatTextView ratingContent = ViewBindings.findChildViewById(rootView, id);
      if (ratingContent == null) {
        break missingId;
      }

      id = R.id.region_image;
      AppCompatImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.region_name;
      AppCompatTextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      id = R.id.region_title;
      AppCompatTextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.second_number;
      AppCompatTextView secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      id = R.id.second_unit;
      AppCompatTextView secondUnit = ViewBindings.findChildViewById(rootView, id);
      if (secondUnit == null) {
        break missingId;
      }

      id = R.id.star_icon;
      AppCompatImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.traffic_title;
      AppCompatTextView trafficTitle = ViewBindings.findChildViewById(rootView, id);
      if (trafficTitle == null) {
        break missingId;
      }

      id = R.id.upload_image;
      AppCompatImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.upload_total;
      AppCompatTextView uploadTotal = ViewBindings.findChildViewById(rootView, id);
      if (uploadTotal == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a CoordinatorLayout, even when
      // every child ID above was found.
      return new DisconnectReportLayoutBinding((CoordinatorLayout) rootView, connectedLayout,
          downloadImage, downloadTotal, hourNumber, hourUnit, line, minuteNumber, minuteUnit,
          nativeAdContainer, ratingBar, ratingContent, regionImage, regionName, regionTitle,
          secondNumber, secondUnit, starIcon, timerLayout, title, toolbar, trafficTitle,
          uploadImage, uploadTotal);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind either returns a holder whose fields are all set or returns nothing
    // at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
