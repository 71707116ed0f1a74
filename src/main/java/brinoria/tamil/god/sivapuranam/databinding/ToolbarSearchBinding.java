/*
 * Binds the toolbar_search layout, rooted at a RelativeLayout, to four views: an edit field, a
 * button, a nested RelativeLayout and a Toolbar. Unlike a layout whose root is the toolbar, here
 * the Toolbar is a descendant found by id, and so is the relativelayout field, which is therefore
 * a different view from getRoot. The inflate overloads feed the built tree to bind, which returns
 * a complete binding or throws.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

/**
 * Provides direct access to all the views that belong to a layout.
 */
@SuppressWarnings("ALL")
public final class ToolbarSearchBinding implements ViewBinding {
  /**
   * Distinct from the relativelayout field: this holds the root passed to bind, while that field
   * is a view found below it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText clearableEdit;

  @NonNull
  public final AppCompatButton clrBut;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final Toolbar toolbarsearch;

  private ToolbarSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText clearableEdit, @NonNull AppCompatButton clrBut,
      @NonNull RelativeLayout relativelayout, @NonNull Toolbar toolbarsearch) {
    this.rootView = rootView;
    this.clearableEdit = clearableEdit;
    this.clrBut = clrBut;
    this.relativelayout = relativelayout;
    this.toolbarsearch = toolbarsearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the addView below attaches the root, and that call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before searching, so a break leaves the id of the first missing view
    // for the message below.
    missingId: {
      id = R.id.clearable_edit;
      AppCompatEditText clearableEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearableEdit == null) {
        break missingId;
      }

      id = R.id.clr_but;
      AppCompatButton clrBut = ViewBindings.findChildViewById(rootView, id);
      if (clrBut == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.toolbarsearch;
      Toolbar toolbarsearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsearch == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different root type throws ClassCastException
      // after all four lookups succeed.
      return new ToolbarSearchBinding((RelativeLayout) rootView, clearableEdit, clrBut,
          relativelayout, toolbarsearch);
    }
    // getResourceName turns the int id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
