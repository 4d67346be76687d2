/*
 * Maps the phone search layout to typed fields for its input, two icons and progress bar. inflate
 * makes the tree, and bind checks the four children in order, returning the binding or throwing
 * for the first one absent.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

/**
 * Binding for R.layout.fragment_phone_search: the phone field with the search button.
 */
public final class FragmentPhoneSearchBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ProgressBar progress;

  private FragmentPhoneSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull ImageView icSearch, @NonNull ImageView icSettings, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.editText = editText;
    this.icSearch = icSearch;
    this.icSettings = icSettings;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): the root comes back detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached; only the addView below joins it to parent.
    View root = inflater.inflate(R.layout.fragment_phone_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id left on the failing view, which skips the constructor
    // below.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only when editText, icSearch, icSettings and progress were all non-null.
      return new FragmentPhoneSearchBinding((LinearLayout) rootView, editText, icSearch, icSettings,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout with edit_text and ic_search but no ic_settings yields a message naming
    // ic_settings, and progress is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
