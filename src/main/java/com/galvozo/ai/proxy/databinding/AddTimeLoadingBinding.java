/*
 * Binds the add_time_loading layout's ConstraintLayout root to typed references for its background
 * view, PAG animation view and text view. Callers either inflate the layout through inflate, which
 * hands the new root to bind, or pass an existing root to bind directly. Both paths look up every
 * child by ID and throw before building an instance if any child is absent.
 */
package com.galvozo.ai.proxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.galvozo.ai.proxy.R;

import org.libpag.PAGView;

public final class AddTimeLoadingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final PAGView loading;

  @NonNull
  public final AppCompatTextView text;

  private AddTimeLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull PAGView loading, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.background = background;
    this.loading = loading;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTimeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so bind sees a detached root. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.add_time_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTimeLoadingBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so after a break it names the first missing view. For example,
    // if loading is absent, the message ends with com.galvozo.ai.proxy:id/loading.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.loading;
      PAGView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new AddTimeLoadingBinding((ConstraintLayout) rootView, background, loading, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
