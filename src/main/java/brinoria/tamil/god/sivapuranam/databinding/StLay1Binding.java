/*
 * Binds the st_lay1 layout, whose root is a RelativeLayout, to twelve public final view fields
 * covering its ad containers, app bar, buttons, scroll area, sticky header and web view. The
 * inflate overloads create the tree and hand it to bind, which resolves every field before the
 * private constructor runs, so a constructed binding never holds a null view. Callers show getRoot
 * and wire behaviour through the fields, which are fixed once assigned; the class keeps no other
 * state.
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

import brinoria.tamil.god.sivapuranam.R;

/**
 * Provides direct access to all the views that belong to a layout.
 */
@SuppressWarnings("ALL")
public final class StLay1Binding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, the accessor the ViewBinding interface requires.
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

  private StLay1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLay,
      @NonNull LinearLayout adsLayview, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnClose1,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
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
  public static StLay1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StLay1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params; attachment
    // happens separately through addView. An attachToParent of true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.st_lay1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StLay1Binding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before searching, so when a check breaks out of this block, id still
    // holds the id of the view that was not found. The lookups run in field order and stop at the
    // first absence.
    missingId: {
      id = R.id.ads_lay;
      // findChildViewById searches below rootView and not rootView itself, so each of these ids
      // must belong to a descendant of the root.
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

      // The cast requires a RelativeLayout root; any other root type fails with ClassCastException
      // even after all twelve views were found.
      return new StLay1Binding((RelativeLayout) rootView, adsLay, adsLayview, appbar, btnClose,
          btnClose1, collapsingToolbar, mainContent, scrool, sticky, stickyLay, toolbar, web);
    }
    // getResourceName turns the int id into its package:type/entry name, so the exception message
    // identifies the layout view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
