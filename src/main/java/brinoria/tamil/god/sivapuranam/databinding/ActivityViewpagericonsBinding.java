/*
 * Wraps the activity_viewpagericons layout: it inflates or accepts the view tree and exposes its
 * RelativeLayout root plus twelve required descendants as public final typed fields, among them
 * the app bar, the collapsing toolbar, two floating action buttons and a WebView. Every path into
 * the class goes through bind, which resolves the ids one after another and builds the instance
 * only when none is missing; otherwise it throws, naming the first absent id. After that the
 * caller uses the fields directly and getRoot for the top view.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import brinoria.tamil.god.sivapuranam.R;

public final class ActivityViewpagericonsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as RelativeLayout, matching the cast done in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adds;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CardView card;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton contentCopy;

  @NonNull
  public final FloatingActionButton contentShare;

  @NonNull
  public final CoordinatorLayout coordinatorlayout;

  @NonNull
  public final ImageView expandedImage;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final WebView webView;

  private ActivityViewpagericonsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adds,
      @NonNull AppBarLayout appbar, @NonNull CardView card,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FloatingActionButton contentCopy, @NonNull FloatingActionButton contentShare,
      @NonNull CoordinatorLayout coordinatorlayout, @NonNull ImageView expandedImage,
      @NonNull RelativeLayout mainlayout, @NonNull NestedScrollView nestedscroll,
      @NonNull TextView textTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.adds = adds;
    this.appbar = appbar;
    this.card = card;
    this.collapsingToolbar = collapsingToolbar;
    this.contentCopy = contentCopy;
    this.contentShare = contentShare;
    this.coordinatorlayout = coordinatorlayout;
    this.expandedImage = expandedImage;
    this.mainlayout = mainlayout;
    this.nestedscroll = nestedscroll;
    this.textTitle = textTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewpagericonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is not
    // yet in any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewpagericonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.activity_viewpagericons, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the child is added only after
      // inflation finishes, and bind runs afterwards either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewpagericonsBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved so the code after the labelled block knows which one failed.
    int id;
    // Each lookup is followed by a break on null, so the block either returns a complete binding
    // or falls out with id set to the first missing view.
    missingId: {
      id = R.id.adds;
      LinearLayout adds = ViewBindings.findChildViewById(rootView, id);
      if (adds == null) {
        break missingId;
      }

      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to AppBarLayout at this assignment; an
      // id on a view of another class throws ClassCastException instead of breaking out.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.content_copy;
      FloatingActionButton contentCopy = ViewBindings.findChildViewById(rootView, id);
      if (contentCopy == null) {
        break missingId;
      }

      id = R.id.content_share;
      FloatingActionButton contentShare = ViewBindings.findChildViewById(rootView, id);
      if (contentShare == null) {
        break missingId;
      }

      id = R.id.coordinatorlayout;
      CoordinatorLayout coordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorlayout == null) {
        break missingId;
      }

      id = R.id.expandedImage;
      ImageView expandedImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedImage == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only the root is taken on trust by casting; it must be a RelativeLayout or this line
      // throws ClassCastException.
      return new ActivityViewpagericonsBinding((RelativeLayout) rootView, adds, appbar, card,
          collapsingToolbar, contentCopy, contentShare, coordinatorlayout, expandedImage, mainlayout,
          nestedscroll, textTitle, webView);
    }
    // The resource name, one ending in id/webView if only that view were missing, makes the
    // exception message point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
