/*
 * Binds the name search layout's input fields, icons and progress bar to final fields. inflate
 * produces the LinearLayout root, and bind finds the seven children below it in a fixed order. The
 * binding is built only if all seven are present; otherwise bind throws for the first absent id.
 */
package com.ralledor.number.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * Binding for R.layout.fragment_name_search: name, state and city fields with the search button.
 */
public final class FragmentNameSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtCity;

  @NonNull
  public final EditText edtLast;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as AutoCompleteTextView, not EditText, so the view with id states_edt must be that class
   * or a subclass. The generic findChildViewById result is cast on assignment, and a mismatch
   * surfaces as ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView statesEdt;

  private FragmentNameSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText edtCity,
      @NonNull EditText edtLast, @NonNull EditText edtName, @NonNull ImageView icSearch,
      @NonNull ImageView icSettings, @NonNull ProgressBar progress,
      @NonNull AutoCompleteTextView statesEdt) {
    this.rootView = rootView;
    this.edtCity = edtCity;
    this.edtLast = edtLast;
    this.edtName = edtName;
    this.icSearch = icSearch;
    this.icSettings = icSettings;
    this.progress = progress;
    this.statesEdt = statesEdt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form with no parent, so the root gets no layout params from its XML until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the return value equal to the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_name_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at a break it still identifies the view that was not
    // found.
    missingId: {
      id = R.id.edt_city;
      EditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edt_last;
      EditText edtLast = ViewBindings.findChildViewById(rootView, id);
      if (edtLast == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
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

      // This is the last lookup; reaching it means the six views above were all found.
      id = R.id.states_edt;
      AutoCompleteTextView statesEdt = ViewBindings.findChildViewById(rootView, id);
      if (statesEdt == null) {
        break missingId;
      }

      return new FragmentNameSearchBinding((LinearLayout) rootView, edtCity, edtLast, edtName,
          icSearch, icSettings, progress, statesEdt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking edt_last passes edt_city and then stops. The message names
    // edt_last, and later ids such as states_edt are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
