/*
 * Binds the st_lay layout, rooted at a RelativeLayout, to thirteen public final view fields, among
 * them a floating share button next to the app bar, toolbar, scroll view and web view. Views reach
 * the fields only through bind: the inflate overloads produce the tree and bind checks every id in
 * turn before calling the private constructor. A binding either comes back complete or the call
 * throws, and nothing in it changes afterwards.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.circularreveal.coordinatorlayout.CircularRevealCoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.tamil.god.sivapuranam.R;

/**
 * Provides direct access to all the views that belong to a layout.
 */
@SuppressWarnings("ALL")
public final class StLayBinding implements ViewBinding {
  /**
   * Holds the same view that bind received; it stays private and callers reach it through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final LinearLayout adsLayview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnClose;

  @NonNull
  public final AppCompatButton btnClose1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final CircularRevealCoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView scrool;

  @NonNull
  public final TextView sticky;

  @NonNull
  public final RelativeLayout stickyLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView web;

  /**
   * Private, so every instance passes through bind, which has already confirmed that each argument
   * was found.
   */
  private StLayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLay,
      @NonNull LinearLayout adsLayview, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnClose1,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton fabShare,
      @NonNull CircularRevealCoordinatorLayout mainContent, @NonNull NestedScrollView scrool,
      @NonNull TextView sticky, @NonNull RelativeLayout stickyLay, @NonNull Toolbar toolbar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.adsLay = adsLay;
    this.adsLayview = adsLayview;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.collapsingToolbar = collapsingToolbar;
    this.fabShare = fabShare;
    this.mainContent = mainContent;
    this.scrool = scrool;
    this.sticky = sticky;
    this.stickyLay = stickyLay;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StLayBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form skips parent-derived layout params and never attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false yields layout params suited to the parent
    // without attaching the view. The addView below does the attaching, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.st_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StLayBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before every search, so a break leaves it naming the first view in this
    // order that could not be found. Views later in the order are not checked once one is missing.
    missingId: {
      id = R.id.ads_lay;
      // findChildViewById only looks at descendants of rootView, so an id carried by the root
      // itself would not be found here.
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.ads_layview;
      LinearLayout adsLayview = ViewBindings.findChildViewById(rootView, id);
      if (adsLayview == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close1;
      AppCompatButton btnClose1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClose1 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The floating share button is required like every other view; without fab_share under the
      // root, bind throws rather than returning a binding.
      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.main_content;
      CircularRevealCoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.scrool;
      NestedScrollView scrool = ViewBindings.findChildViewById(rootView, id);
      if (scrool == null) {
        break missingId;
      }

      id = R.id.sticky;
      TextView sticky = ViewBindings.findChildViewById(rootView, id);
      if (sticky == null) {
        break missingId;
      }

      id = R.id.sticky_lay;
      RelativeLayout stickyLay = ViewBindings.findChildViewById(rootView, id);
      if (stickyLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root to be a RelativeLayout; otherwise a
      // ClassCastException is thrown at this point.
      return new StLayBinding((RelativeLayout) rootView, adsLay, adsLayview, appbar, btnClose,
          btnClose1, collapsingToolbar, fabShare, mainContent, scrool, sticky, stickyLay, toolbar,
          web);
    }
    // Converting the id with getResourceName puts the readable package:type/entry name in the
    // message, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
