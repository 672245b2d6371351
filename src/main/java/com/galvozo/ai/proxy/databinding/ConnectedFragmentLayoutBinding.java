/*
 * Binds the connected_fragment_layout's ConstraintLayout root to 27 typed child views. These cover
 * add-time controls, hour, minute and second text, connection state views, region views, a toolbar
 * and an ad container. inflate inflates the layout detached, optionally adds it to the parent, and
 * then defers to bind. bind looks up each child in a fixed order and builds the binding only when
 * all are found. The first ID that cannot be found ends the lookup with a NullPointerException
 * naming that ID, so a partial binding never exists.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galvozo.ai.proxy.R;

import org.libpag.PAGView;

public final class ConnectedFragmentLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addOneHour;

  @NonNull
  public final AppCompatImageView addTimeLightning;

  @NonNull
  public final AppCompatTextView addTimeNumber;

  /**
   * addTwoHours is a CardView, while addOneHour is a text view, so code that handles both add-time
   * controls alike has to treat them as plain View.
   */
  @NonNull
  public final CardView addTwoHours;

  @NonNull
  public final AppCompatTextView autoChange;

  @NonNull
  public final ConstraintLayout connectAnimLayout;

  @NonNull
  public final PAGView connectAnimView;

  @NonNull
  public final AppCompatImageView connectStateImage;

  @NonNull
  public final AppCompatTextView connectStateText;

  @NonNull
  public final AppCompatTextView disconnect;

  @NonNull
  public final AppCompatTextView hourNumber;

  @NonNull
  public final AppCompatTextView hourUnit;

  @NonNull
  public final AppCompatImageView iconChange;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final AppCompatTextView minuteNumber;

  @NonNull
  public final AppCompatTextView minuteUnit;

  /**
   * Only the FrameLayout itself is bound; bind looks up none of its children.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final AppCompatImageView regionArrow;

  @NonNull
  public final AppCompatImageView regionImage;

  @NonNull
  public final AppCompatTextView regionText;

  @NonNull
  public final AppCompatImageView report;

  @NonNull
  public final AppCompatTextView secondNumber;

  @NonNull
  public final ConstraintLayout serverInter;

  @NonNull
  public final CardView signal;

  @NonNull
  public final AppCompatImageView speed;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Only bind calls this constructor, passing all 28 views positionally in field order. Many
   * parameters share a type, so swapping two text views or two image views still compiles but
   * silently binds the wrong widget.
   */
  private ConnectedFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addOneHour, @NonNull AppCompatImageView addTimeLightning,
      @NonNull AppCompatTextView addTimeNumber, @NonNull CardView addTwoHours,
      @NonNull AppCompatTextView autoChange, @NonNull ConstraintLayout connectAnimLayout,
      @NonNull PAGView connectAnimView, @NonNull AppCompatImageView connectStateImage,
      @NonNull AppCompatTextView connectStateText, @NonNull AppCompatTextView disconnect,
      @NonNull AppCompatTextView hourNumber, @NonNull AppCompatTextView hourUnit,
      @NonNull AppCompatImageView iconChange, @NonNull AppCompatImageView menu,
      @NonNull AppCompatTextView minuteNumber, @NonNull AppCompatTextView minuteUnit,
      @NonNull FrameLayout nativeAdContainer, @NonNull AppCompatImageView regionArrow,
      @NonNull AppCompatImageView regionImage, @NonNull AppCompatTextView regionText,
      @NonNull AppCompatImageView report, @NonNull AppCompatTextView secondNumber,
      @NonNull ConstraintLayout serverInter, @NonNull CardView signal,
      @NonNull AppCompatImageView speed, @NonNull ConstraintLayout timerLayout,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.addOneHour = addOneHour;
    this.addTimeLightning = addTimeLightning;
    this.addTimeNumber = addTimeNumber;
    this.addTwoHours = addTwoHours;
    this.autoChange = autoChange;
    this.connectAnimLayout = connectAnimLayout;
    this.connectAnimView = connectAnimView;
    this.connectStateImage = connectStateImage;
    this.connectStateText = connectStateText;
    this.disconnect = disconnect;
    this.hourNumber = hourNumber;
    this.hourUnit = hourUnit;
    this.iconChange = iconChange;
    this.menu = menu;
    this.minuteNumber = minuteNumber;
    this.minuteUnit = minuteUnit;
    this.nativeAdContainer = nativeAdContainer;
    this.regionArrow = regionArrow;
    this.regionImage = regionImage;
    this.regionText = regionText;
    this.report = report;
    this.secondNumber = secondNumber;
    this.serverInter = serverInter;
    this.signal = signal;
    this.speed = speed;
    this.timerLayout = timerLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root that bind received; every other field refers to one of its descendants.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and only then added by hand. If attachToParent is true with
    // a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.connected_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedFragmentLayoutBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up. After a break out of the block, it
    // therefore identifies the view that was missing, which the code after the block reports.
    int id;
    // The labeled block's only normal exit is the return inside it. Every break skips that return
    // and falls through to the throw, so reaching the lines after the block always means a lookup
    // failed.
    missingId: {
      // Lookups run in the same order as the fields, and that order decides which ID is reported
      // when several views are missing. For example, if both menu and report are absent, the
      // exception names menu because it is checked first.
      id = R.id.add_one_hour;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // A view nested inside another bound container, such as one within connectAnimLayout or
      // timerLayout, is still found from the root.
      AppCompatTextView addOneHour = ViewBindings.findChildViewById(rootView, id);
      if (addOneHour == null) {
        break missingId;
      }

      id = R.id.add_time_lightning;
      AppCompatImageView addTimeLightning = ViewBindings.findChildViewById(rootView, id);
      if (addTimeLightning == null) {
        break missingId;
      }

      id = R.id.add_time_number;
      AppCompatTextView addTimeNumber = ViewBindings.findChildViewById(rootView, id);
      if (addTimeNumber == null) {
        break missingId;
      }

      id = R.id.add_two_hours;
      CardView addTwoHours = ViewBindings.findChildViewById(rootView, id);
      if (addTwoHours == null) {
        break missingId;
      }

      id = R.id.auto_change;
      AppCompatTextView autoChange = ViewBindings.findChildViewById(rootView, id);
      if (autoChange == null) {
        break missingId;
      }

      id = R.id.connect_anim_layout;
      ConstraintLayout connectAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectAnimLayout == null) {
        break missingId;
      }

      id = R.id.connect_anim_view;
      // The found view is assigned as a libpag PAGView. If the layout puts a different view class
      // under this ID, the assignment fails with ClassCastException rather than the missing-view
      // error.
      PAGView connectAnimView = ViewBindings.findChildViewById(rootView, id);
      if (connectAnimView == null) {
        break missingId;
      }

      id = R.id.connect_state_image;
      AppCompatImageView connectStateImage = ViewBindings.findChildViewById(rootView, id);
      if (connectStateImage == null) {
        break missingId;
      }

      id = R.id.connect_state_text;
      AppCompatTextView connectStateText = ViewBindings.findChildViewById(rootView, id);
      if (connectStateText == null) {
        break missingId;
      }

      id = R.id.disconnect;
      AppCompatTextView disconnect = ViewBindings.findChildViewById(rootView, id);
      if (disconnect == null) {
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

      id = R.id.icon_change;
      AppCompatImageView iconChange = ViewBindings.findChildViewById(rootView, id);
      if (iconChange == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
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

      // A null result here means the layout has no view with this ID. This check is then handled
      // the same way as every other required child.
      id = R.id.native_ad_container;
      FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.region_arrow;
      AppCompatImageView regionArrow = ViewBindings.findChildViewById(rootView, id);
      if (regionArrow == null) {
        break missingId;
      }

      id = R.id.region_image;
      AppCompatImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.region_text;
      AppCompatTextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      id = R.id.report;
      AppCompatImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.second_number;
      AppCompatTextView secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      id = R.id.server_inter;
      ConstraintLayout serverInter = ViewBindings.findChildViewById(rootView, id);
      if (serverInter == null) {
        break missingId;
      }

      id = R.id.signal;
      CardView signal = ViewBindings.findChildViewById(rootView, id);
      if (signal == null) {
        break missingId;
      }

      id = R.id.speed;
      AppCompatImageView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order exactly, so reordering fields means editing this
      // call and the constructor together.
      return new ConnectedFragmentLayoutBinding((ConstraintLayout) rootView, addOneHour,
          addTimeLightning, addTimeNumber, addTwoHours, autoChange, connectAnimLayout,
          connectAnimView, connectStateImage, connectStateText, disconnect, hourNumber, hourUnit,
          iconChange, menu, minuteNumber, minuteUnit, nativeAdContainer, regionArrow, regionImage,
          regionText, report, secondNumber, serverInter, signal, speed, timerLayout, toolbar);
    }
    // getResourceName turns the saved integer ID into its full name. For a missing toolbar, the
    // message reads "Missing required view with ID: com.galvozo.ai.proxy:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
