/*
 * Binds the extended_search_fragment layout, whose root is a RelativeLayout, to typed fields.
 * inflate builds the tree and passes it to bind. bind finds five child views, wraps the included
 * bottom-sheet view in its own BottomSheetExtendedSearchBinding, and then builds this immutable
 * binding. A missing view makes bind throw a NullPointerException naming the first absent id.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;

public final class ExtendedSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  /**
   * Holds a nested binding rather than a View, so views inside the included layout are reached
   * through includeBottom's fields.
   */
  @NonNull
  public final BottomSheetExtendedSearchBinding includeBottom;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ExtendedSearchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icBack, @NonNull BottomSheetExtendedSearchBinding includeBottom,
      @NonNull ProgressBar progress, @NonNull RelativeLayout toolBar,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.includeBottom = includeBottom;
    this.progress = progress;
    this.toolBar = toolBar;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendedSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendedSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment happens below so the inflated root is
    // what gets bound. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.extended_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendedSearchFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      // Looked up as a plain View so it can be null-checked before it is handed to the nested
      // bind.
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // The nested binding is built immediately, so its bind call runs between the include lookup
      // and the progress lookup.
      BottomSheetExtendedSearchBinding binding_includeBottom = BottomSheetExtendedSearchBinding.bind(includeBottom);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ExtendedSearchFragmentBinding((RelativeLayout) rootView, icBack,
          binding_includeBottom, progress, toolBar, tvNumber);
    }
    // Turns the id left over from the break into its resource name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
