/*
 * Gives typed access to the child views of the connected_report_layout resource, so callers read
 * fields instead of looking views up by id themselves. Either inflate method builds the view tree
 * from that layout and hands its root to bind. bind looks up each of the thirty-two required child
 * ids in a fixed order and builds the binding only once all of them have been found. The
 * constructor is private and is called only from bind, so every public field of a returned binding
 * points at a view that was under the root when bind ran. If a child id is missing, bind throws a
 * NullPointerException naming that id rather than returning a partly filled binding.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.galvozo.ai.proxy.R;

/**
 * Instances are immutable holders: all fields are final and set once, so a binding never changes
 * even if views are later added to or removed from the tree.
 */
public final class ConnectedReportLayoutBinding {
  /**
   * The view passed to bind, kept as its root; unlike the other fields it is never looked up by
   * id, only cast, and is exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a non-null child reference resolved by bind under the matching id, typed
   * to the class this layout is expected to use for that id.
   */
  @NonNull
  public final AppCompatTextView addOneHour;

  @NonNull
  public final AppCompatImageView addTimeLightning;

  @NonNull
  public final AppCompatTextView addTwoHours;

  @NonNull
  public final ConstraintLayout connectedLayout;

  @NonNull
  public final AppCompatImageView downloadImage;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final AppCompatTextView downloadSpeed;

  @NonNull
  public final AppCompatTextView downloadTitle;

  @NonNull
  public final AppCompatTextView ipContent;

  @NonNull
  public final AppCompatImageView ipImage;

  @NonNull
  public final ConstraintLayout ipLayout;

  @NonNull
  public final AppCompatTextView ipTitle;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final ConstraintLayout regionBoard;

  @NonNull
  public final AppCompatTextView regionContent;

  @NonNull
  public final AppCompatImageView regionImage;

  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final AppCompatTextView regionTitle;

  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final AppCompatTextView testButton;

  @NonNull
  public final AppCompatImageView testImage;

  @NonNull
  public final ConstraintLayout testSuggestionLayout;

  @NonNull
  public final AppCompatTextView testTitle1;

  @NonNull
  public final AppCompatImageView time;

  @NonNull
  public final AppCompatTextView title1;

  /**
   * Here the toolbar id resolves to a Toolbar, while the disconnect fragment binding reads the
   * same id as a ConstraintLayout, so code sharing the id must use the right binding's type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  @NonNull
  public final ConstraintLayout trafficLayout;

  @NonNull
  public final AppCompatImageView uploadImage;

  @NonNull
  public final ConstraintLayout uploadLayout;

  @NonNull
  public final AppCompatTextView uploadSpeed;

  @NonNull
  public final AppCompatTextView uploadTitle;

  /**
   * Several parameters share a type, so a swapped pair in the call from bind would still compile;
   * the argument order there must track this list exactly.
   */
  private ConnectedReportLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addOneHour, @NonNull AppCompatImageView addTimeLightning,
      @NonNull AppCompatTextView addTwoHours, @NonNull ConstraintLayout connectedLayout,
      @NonNull AppCompatImageView downloadImage, @NonNull ConstraintLayout downloadLayout,
      @NonNull AppCompatTextView downloadSpeed, @NonNull AppCompatTextView downloadTitle,
      @NonNull AppCompatTextView ipContent, @NonNull AppCompatImageView ipImage,
      @NonNull ConstraintLayout ipLayout, @NonNull AppCompatTextView ipTitle,
      @NonNull FrameLayout nativeAdContainer, @NonNull ConstraintLayout regionBoard,
      @NonNull AppCompatTextView regionContent, @NonNull AppCompatImageView regionImage,
      @NonNull ConstraintLayout regionLayout, @NonNull AppCompatTextView regionTitle,
      @NonNull AppCompatTextView remainingTime, @NonNull AppCompatTextView testButton,
      @NonNull AppCompatImageView testImage, @NonNull ConstraintLayout testSuggestionLayout,
      @NonNull AppCompatTextView testTitle1, @NonNull AppCompatImageView time,
      @NonNull AppCompatTextView title1, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarLayout, @NonNull ConstraintLayout trafficLayout,
      @NonNull AppCompatImageView uploadImage, @NonNull ConstraintLayout uploadLayout,
      @NonNull AppCompatTextView uploadSpeed, @NonNull AppCompatTextView uploadTitle) {
    this.rootView = rootView;
    this.addOneHour = addOneHour;
    this.addTimeLightning = addTimeLightning;
    this.addTwoHours = addTwoHours;
    this.connectedLayout = connectedLayout;
    this.downloadImage = downloadImage;
    this.downloadLayout = downloadLayout;
    this.downloadSpeed = downloadSpeed;
    this.downloadTitle = downloadTitle;
    this.ipContent = ipContent;
    this.ipImage = ipImage;
    this.ipLayout = ipLayout;
    this.ipTitle = ipTitle;
    this.nativeAdContainer = nativeAdContainer;
    this.regionBoard = regionBoard;
    this.regionContent = regionContent;
    this.regionImage = regionImage;
    this.regionLayout = regionLayout;
    this.regionTitle = regionTitle;
    this.remainingTime = remainingTime;
    this.testButton = testButton;
    this.testImage = testImage;
    this.testSuggestionLayout = testSuggestionLayout;
    this.testTitle1 = testTitle1;
    this.time = time;
    this.title1 = title1;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.trafficLayout = trafficLayout;
    this.uploadImage = uploadImage;
    this.uploadLayout = uploadLayout;
    this.uploadSpeed = uploadSpeed;
    this.uploadTitle = uploadTitle;
  }

  /**
   * For a binding made by inflate this is the freshly inflated layout root, which the caller
   * places on screen; for one made by bind it is the same view the caller passed in.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from and the root's
   * own layout_ attributes from the XML are not applied; the root is also never attached.
   */
  @NonNull
  public static ConnectedReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always given to the inflater so it never attaches the root itself; parent here only
    // supplies layout params, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.connected_report_layout, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // a NullPointerException after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path as a direct bind call, so a layout missing a required id fails here
    // too, after the tree has been built.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and returns a binding only if all are present;
   * callers can use it on a view they inflated or obtained some other way.
   */
  @NonNull
  public static ConnectedReportLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is overwritten just before every lookup, so when a check breaks out it holds exactly the
    // id that failed. Because the checks run in this fixed order, if both ip_image and toolbar
    // were absent, ip_image is checked tenth, before toolbar's twenty-sixth check, so only
    // ip_image would be reported.
    missingId: {
      id = R.id.add_one_hour;
      // The lookup's return type is inferred from the variable, so a view that exists under this
      // id but has another class fails with a ClassCastException here, not the null path.
      AppCompatTextView addOneHour = ViewBindings.findChildViewById(rootView, id);
      if (addOneHour == null) {
        break missingId;
      }

      id = R.id.add_time_lightning;
      AppCompatImageView addTimeLightning = ViewBindings.findChildViewById(rootView, id);
      if (addTimeLightning == null) {
        break missingId;
      }

      id = R.id.add_two_hours;
      AppCompatTextView addTwoHours = ViewBindings.findChildViewById(rootView, id);
      if (addTwoHours == null) {
        break missingId;
      }

      id = R.id.connected_layout;
      ConstraintLayout connectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
        break missingId;
      }

      id = R.id.download_image;
      AppCompatImageView downloadImage = ViewBindings.findChildViewById(rootView, id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_speed;
      AppCompatTextView downloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.download_title;
      AppCompatTextView downloadTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadTitle == null) {
        break missingId;
      }

      id = R.id.ip_content;
      AppCompatTextView ipContent = ViewBindings.findChildViewById(rootView, id);
      if (ipContent == null) {
        break missingId;
      }

      id = R.id.ip_image;
      AppCompatImageView ipImage = ViewBindings.findChildViewById(rootView, id);
      if (ipImage == null) {
        break missingId;
      }

      id = R.id.ip_layout;
      ConstraintLayout ipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipLayout == null) {
        break missingId;
      }

      id = R.id.ip_title;
      AppCompatTextView ipTitle = ViewBindings.findChildViewById(rootView, id);
      if (ipTitle == null) {
        break missingId;
      }

      // A FrameLayout is required here; any other view class under this id fails the cast rather
      // than reaching the missing-id message.
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.region_board;
      ConstraintLayout regionBoard = ViewBindings.findChildViewById(rootView, id);
      if (regionBoard == null) {
        break missingId;
      }

      id = R.id.region_content;
      AppCompatTextView regionContent = ViewBindings.findChildViewById(rootView, id);
      if (regionContent == null) {
        break missingId;
      }

      id = R.id.region_image;
      AppCompatImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.region_layout;
      ConstraintLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.region_title;
      AppCompatTextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      AppCompatTextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.test_button;
      AppCompatTextView testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.test_image;
      AppCompatImageView testImage = ViewBindings.findChildViewById(rootView, id);
      if (testImage == null) {
        break missingId;
      }

      id = R.id.test_suggestion_layout;
      ConstraintLayout testSuggestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (testSuggestionLayout == null) {
        break missingId;
      }

      id = R.id.test_title_1;
      AppCompatTextView testTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (testTitle1 == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatImageView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_1;
      AppCompatTextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Looked up as a Toolbar; the same resource id is typed differently in the disconnect
      // layout's binding, so the inferred type is per layout.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.traffic_layout;
      ConstraintLayout trafficLayout = ViewBindings.findChildViewById(rootView, id);
      if (trafficLayout == null) {
        break missingId;
      }

      id = R.id.upload_image;
      AppCompatImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      ConstraintLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      AppCompatTextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      // Last check: passing it means all thirty-two locals are non-null, which is what the
      // constructor's @NonNull parameters rely on.
      id = R.id.upload_title;
      AppCompatTextView uploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (uploadTitle == null) {
        break missingId;
      }

      // rootView itself is only cast, never searched for, so a layout whose root is not a
      // ConstraintLayout throws a ClassCastException here even after every child was found.
      return new ConnectedReportLayoutBinding((ConstraintLayout) rootView, addOneHour,
          addTimeLightning, addTwoHours, connectedLayout, downloadImage, downloadLayout,
          downloadSpeed, downloadTitle, ipContent, ipImage, ipLayout, ipTitle, nativeAdContainer,
          regionBoard, regionContent, regionImage, regionLayout, regionTitle, remainingTime,
          testButton, testImage, testSuggestionLayout, testTitle1, time, title1, toolbar,
          toolbarLayout, trafficLayout, uploadImage, uploadLayout, uploadSpeed, uploadTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, such as a name ending in id/upload_title, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so a layout out of step with this binding fails at bind time with the id named,
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
