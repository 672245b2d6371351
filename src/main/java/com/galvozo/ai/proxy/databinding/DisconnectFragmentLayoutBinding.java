/*
 * Gives typed access to the sixteen required child views of the disconnect_fragment_layout
 * resource. inflate builds the tree without letting the inflater attach it, adds it to the parent
 * when asked, and passes the root to bind. bind looks up each id in a fixed order and builds the
 * binding only when all are present; otherwise it throws a NullPointerException naming the first
 * absent id. Two fields are PAGView instances from the libpag library, so this binding compiles
 * only with that library on the classpath.
 */
package com.galvozo.ai.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galvozo.ai.proxy.R;

import org.libpag.PAGView;

/**
 * Immutable holder: the constructor is private and reached only from bind, so every field refers
 * to a view found under the root at bind time.
 */
public final class DisconnectFragmentLayoutBinding {
  /**
   * The view handed to bind; it is cast to ConstraintLayout, never looked up by id, and returned
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton connectBtn;

  @NonNull
  public final AppCompatTextView connectErrorTips;

  @NonNull
  public final AppCompatTextView connectStateText;

  @NonNull
  public final ConstraintLayout connectingAnimLayout;

  /**
   * Both animation views are typed as libpag's PAGView; a plain View under either id would fail
   * the cast in bind.
   */
  @NonNull
  public final PAGView connectingAnimationView;

  @NonNull
  public final ConstraintLayout disconnectAnimLayout;

  @NonNull
  public final PAGView disconnectAnimationView;

  @NonNull
  public final AppCompatImageView menu;

  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final AppCompatImageView regionArrow;

  @NonNull
  public final AppCompatImageView regionImage;

  @NonNull
  public final AppCompatTextView regionText;

  @NonNull
  public final ConstraintLayout serverInter;

  @NonNull
  public final CardView signal;

  @NonNull
  public final AppCompatImageView speedTest;

  /**
   * Unlike the report layout's binding, this layout's toolbar id is bound as a ConstraintLayout,
   * not a Toolbar.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Many parameters share a type, so the argument order in bind must match this list exactly; a
   * swapped pair would compile and wire fields to the wrong views.
   */
  private DisconnectFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton connectBtn, @NonNull AppCompatTextView connectErrorTips,
      @NonNull AppCompatTextView connectStateText,
      @NonNull ConstraintLayout connectingAnimLayout, @NonNull PAGView connectingAnimationView,
      @NonNull ConstraintLayout disconnectAnimLayout, @NonNull PAGView disconnectAnimationView,
      @NonNull AppCompatImageView menu, @NonNull FrameLayout nativeAdContainer,
      @NonNull AppCompatImageView regionArrow, @NonNull AppCompatImageView regionImage,
      @NonNull AppCompatTextView regionText, @NonNull ConstraintLayout serverInter,
      @NonNull CardView signal, @NonNull AppCompatImageView speedTest,
      @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.connectErrorTips = connectErrorTips;
    this.connectStateText = connectStateText;
    this.connectingAnimLayout = connectingAnimLayout;
    this.connectingAnimationView = connectingAnimationView;
    this.disconnectAnimLayout = disconnectAnimLayout;
    this.disconnectAnimationView = disconnectAnimationView;
    this.menu = menu;
    this.nativeAdContainer = nativeAdContainer;
    this.regionArrow = regionArrow;
    this.regionImage = regionImage;
    this.regionText = regionText;
    this.serverInter = serverInter;
    this.signal = signal;
    this.speedTest = speedTest;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here; callers wanting a detached root pass a null parent and false.
   */
  @NonNull
  public static DisconnectFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; parent, when non-null, only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.disconnect_fragment_layout, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required id makes this throw, after the tree has already been inflated.
    return bind(root);
  }

  /**
   * Checks that rootView holds all sixteen required children and wraps them in a binding.
   */
  @NonNull
  public static DisconnectFragmentLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so at a break it names the failing view. If both menu and
    // speed_test were missing, menu, checked eighth, is the one reported.
    missingId: {
      id = R.id.connect_btn;
      AppCompatButton connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.connect_error_tips;
      AppCompatTextView connectErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (connectErrorTips == null) {
        break missingId;
      }

      id = R.id.connect_state_text;
      AppCompatTextView connectStateText = ViewBindings.findChildViewById(rootView, id);
      if (connectStateText == null) {
        break missingId;
      }

      id = R.id.connecting_anim_layout;
      ConstraintLayout connectingAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectingAnimLayout == null) {
        break missingId;
      }

      id = R.id.connecting_animation_view;
      // The inferred PAGView type means a view of another class under this id throws a
      // ClassCastException instead of taking the missing-id path.
      PAGView connectingAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (connectingAnimationView == null) {
        break missingId;
      }

      id = R.id.disconnect_anim_layout;
      ConstraintLayout disconnectAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (disconnectAnimLayout == null) {
        break missingId;
      }

      id = R.id.disconnect_animation_view;
      PAGView disconnectAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (disconnectAnimationView == null) {
        break missingId;
      }

      id = R.id.menu;
      AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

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

      id = R.id.speed_test;
      AppCompatImageView speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      // Last lookup; passing it means all sixteen locals are non-null for the constructor.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root of the supplied view is not a
      // ConstraintLayout, even though all children were found.
      return new DisconnectFragmentLayoutBinding((ConstraintLayout) rootView, connectBtn,
          connectErrorTips, connectStateText, connectingAnimLayout, connectingAnimationView,
          disconnectAnimLayout, disconnectAnimationView, menu, nativeAdContainer, regionArrow,
          regionImage, regionText, serverInter, signal, speedTest, toolbar);
    }
    // getResourceName gives the package:type/entry form of the failing id, so the message names
    // the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
