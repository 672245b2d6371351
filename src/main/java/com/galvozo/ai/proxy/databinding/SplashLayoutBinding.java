/*
 * Holds the views of the splash_layout layout: a PAGView animation, a progress bar with its number
 * label, and a title, all under a root ConstraintLayout. That root is also exposed as pageSplash.
 * An instance comes from inflate, which inflates the layout and calls bind, or from bind on an
 * existing tree. bind looks up four child IDs and takes pageSplash from the root itself. It then
 * either builds the holder or throws an exception naming the first ID that was not found.
 */
package com.galvozo.ai.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galvozo.ai.proxy.R;

import org.libpag.PAGView;

public final class SplashLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * loading is a libpag PAGView rather than a platform view, so its methods come from that
   * library.
   */
  @NonNull
  public final PAGView loading;

  /**
   * The same object as rootView, so pageSplash and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout pageSplash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressNumber;

  @NonNull
  public final AppCompatTextView title;

  private SplashLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView loading,
      @NonNull ConstraintLayout pageSplash, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView progressNumber, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.loading = loading;
    this.pageSplash = pageSplash;
    this.progressBar = progressBar;
    this.progressNumber = progressNumber;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, so that bind receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order loading, progress_bar, progress_number, title, and a missing view
      // stops the search at its own ID.
      id = R.id.loading;
      PAGView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, and id is left unchanged, so a later failure
      // still reports the later ID. This cast runs before progress_bar is looked up. A root of the
      // wrong type therefore fails with a ClassCastException even if later IDs are also absent.
      ConstraintLayout pageSplash = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_number;
      AppCompatTextView progressNumber = ViewBindings.findChildViewById(rootView, id);
      if (progressNumber == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SplashLayoutBinding((ConstraintLayout) rootView, loading, pageSplash, progressBar,
          progressNumber, title);
    }
    // Reached only after a break. The name of the failed ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
