/*
 * Holds typed references to the views of the search_fragment layout, so callers reach each view
 * without their own findViewById calls. The inflate overloads inflate the layout and pass its root
 * to bind; callers can also call bind directly on a root that is already inflated. bind looks up
 * every required child by id and either builds the binding or throws. The nested include_bottom
 * view is wrapped in its own BottomSheetSearchBinding and exposed as includeBottom.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralledor.number.tracker.R;
import com.hbb20.CountryCodePicker;

public final class SearchFragmentBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed only through getRoot; it is typed as ConstraintLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final RelativeLayout containerNumberPhone;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final BottomSheetSearchBinding includeBottom;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final RelativeLayout toolBar;

  @NonNull
  public final TextView tvCode;

  /**
   * The constructor is private, so every instance comes from bind, where all arguments are
   * non-null views found under the same root.
   */
  private SearchFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CountryCodePicker ccp,
      @NonNull RelativeLayout containerNumberPhone, @NonNull ImageView icSearch,
      @NonNull BottomSheetSearchBinding includeBottom, @NonNull SearchView searchView,
      @NonNull ImageView settings, @NonNull RelativeLayout toolBar, @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.containerNumberPhone = containerNumberPhone;
    this.icSearch = icSearch;
    this.includeBottom = includeBottom;
    this.searchView = searchView;
    this.settings = settings;
    this.toolBar = toolBar;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below; a given parent
    // still supplies layout parameters for the root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id at the first view that was not
    // found, and views after it are never looked up.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.container_number_phone;
      RelativeLayout containerNumberPhone = ViewBindings.findChildViewById(rootView, id);
      if (containerNumberPhone == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.include_bottom;
      View includeBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeBottom == null) {
        break missingId;
      }
      // include_bottom is found as a plain View and then bound as a layout of its own.
      BottomSheetSearchBinding binding_includeBottom = BottomSheetSearchBinding.bind(includeBottom);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SearchFragmentBinding((ConstraintLayout) rootView, ccp, containerNumberPhone,
          icSearch, binding_includeBottom, searchView, settings, toolBar, tvCode);
    }
    // Example: if tv_code is absent, id still holds R.id.tv_code here, and getResourceName gives a
    // name in package:id/tv_code form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
