/*
 * Binds the toolbar_home layout, whose root is itself a Toolbar, to five child views plus a
 * toolbar field. bind looks up the children by id and takes the toolbar field straight from the
 * root, so toolbar and getRoot refer to the same object. As in the other inflate paths, the tree
 * is built first and bind either returns a full binding or throws.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

/**
 * Provides direct access to all the views that belong to a layout.
 */
@SuppressWarnings("ALL")
public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final TextView notificationCount;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView toolText;

  /**
   * Not found by lookup: bind casts rootView into this field, so it is the very view getRoot
   * returns.
   */
  @NonNull
  public final Toolbar toolbar;

  private ToolbarHomeBinding(@NonNull Toolbar rootView, @NonNull ImageView notification,
      @NonNull TextView notificationCount, @NonNull RelativeLayout relativelayout,
      @NonNull ImageView search, @NonNull TextView toolText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.notification = notification;
    this.notificationCount = notificationCount;
    this.relativelayout = relativelayout;
    this.search = search;
    this.toolText = toolText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root toolbar is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id on the first of the five child ids whose view is missing under the root.
    missingId: {
      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_count;
      TextView notificationCount = ViewBindings.findChildViewById(rootView, id);
      if (notificationCount == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the toolbar, which is the root, is
      // taken by casting instead. A root that is not a Toolbar fails here with ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarHomeBinding((Toolbar) rootView, notification, notificationCount,
          relativelayout, search, toolText, toolbar);
    }
    // The message carries the resource name of the missing child, as produced by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
