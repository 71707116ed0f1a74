/*
 * Binds the activity_notification_view layout to an object with one public field for each of its
 * thirteen required child views, among them a WebView, a NestedScrollView, an AppBarLayout with
 * collapsing toolbar and a share FloatingActionButton. Callers either call inflate, which builds
 * the tree from the resource and optionally adds it to a parent, or call bind on a tree they
 * already hold. bind resolves every child id in a fixed order and builds the instance only if all
 * of them are found. The first absent id aborts binding with a NullPointerException carrying that
 * id's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.tamil.god.sivapuranam.R;

public final class ActivityNotificationViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and non-null for the life of the instance, since the
   * constructor is reached only when every lookup succeeded.
   */
  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final RelativeLayout adsLayview;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatButton btnClose;

  /**
   * A second button distinct from btnClose; both must be present in the layout or binding fails.
   */
  @NonNull
  public final AppCompatButton btnClose1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabShare;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final WebView msgWebview;

  @NonNull
  public final NestedScrollView scrool;

  @NonNull
  public final RelativeLayout stickyLay;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; the argument order here must match the order bind passes its looked-up views in.
   */
  private ActivityNotificationViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adsLay, @NonNull RelativeLayout adsLayview, @NonNull AppBarLayout appbar,
      @NonNull AppCompatButton btnClose, @NonNull AppCompatButton btnClose1,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FloatingActionButton fabShare,
      @NonNull CoordinatorLayout mainContent, @NonNull WebView msgWebview,
      @NonNull NestedScrollView scrool, @NonNull RelativeLayout stickyLay,
      @NonNull TextView titleTxt, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adsLay = adsLay;
    this.adsLayview = adsLayview;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnClose1 = btnClose1;
    this.collapsingToolbar = collapsingToolbar;
    this.fabShare = fabShare;
    this.mainContent = mainContent;
    this.msgWebview = msgWebview;
    this.scrool = scrool;
    this.stickyLay = stickyLay;
    this.titleTxt = titleTxt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying parent lets the parent's layout params apply to root,
    // and keeps the returned value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_notification_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the view is added before bind
      // runs, so a bind failure still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block early skips the constructor call and falls through to the throw,
    // which reads whichever id was assigned last.
    missingId: {
      id = R.id.ads_lay;
      // Looks only among rootView's descendants, so the root's own id never matches here.
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.ads_layview;
      RelativeLayout adsLayview = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fab_share;
      FloatingActionButton fabShare = ViewBindings.findChildViewById(rootView, id);
      if (fabShare == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.msg_webview;
      WebView msgWebview = ViewBindings.findChildViewById(rootView, id);
      if (msgWebview == null) {
        break missingId;
      }

      id = R.id.scrool;
      NestedScrollView scrool = ViewBindings.findChildViewById(rootView, id);
      if (scrool == null) {
        break missingId;
      }

      id = R.id.sticky_lay;
      RelativeLayout stickyLay = ViewBindings.findChildViewById(rootView, id);
      if (stickyLay == null) {
        break missingId;
      }

      id = R.id.title_txt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the return below means all thirteen children exist.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, which throws ClassCastException if the layout's root is
      // some other type.
      return new ActivityNotificationViewBinding((RelativeLayout) rootView, adsLay, adsLayview,
          appbar, btnClose, btnClose1, collapsingToolbar, fabShare, mainContent, msgWebview,
          scrool, stickyLay, titleTxt, toolbar);
    }
    // Example: if every view through msg_webview is found but scrool is not, id holds R.id.scrool
    // and getResourceName turns it into the full resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
