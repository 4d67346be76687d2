/*
 * Binds the fragment_email_search layout, a ConstraintLayout root with six child views including
 * an EditText, to typed fields. inflate creates the tree and passes it to bind. bind looks up each
 * view in declaration order and constructs the binding only when all six are found. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

public final class FragmentEmailSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed EditText, so the view at R.id.editText must be an EditText or a subclass, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textView;

  /**
   * Private; bind is the only caller and has null-checked every argument.
   */
  private FragmentEmailSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText editText,
      @NonNull ImageView icSearch, @NonNull ImageView icSettings, @NonNull ProgressBar progress,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.editText = editText;
    this.icSearch = icSearch;
    this.icSettings = icSettings;
    this.progress = progress;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment happens below so the returned binding
    // wraps the inflated root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentEmailSearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.icSearch;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // The lookups use the R.id names as they stand, mixing icSearch and ic_settings, so renaming
      // an id in the layout means editing the matching line here.
      id = R.id.ic_settings;
      ImageView icSettings = ViewBindings.findChildViewById(rootView, id);
      if (icSettings == null) {
        break missingId;
      }

      // R.id.progress is also used by extended_search_fragment. The lookup is scoped to this
      // rootView, so the other layout's view does not interfere.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new FragmentEmailSearchBinding((ConstraintLayout) rootView, constraintLayout, editText,
          icSearch, icSettings, progress, textView);
    }
    // Converts the id left by the break into its resource name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
