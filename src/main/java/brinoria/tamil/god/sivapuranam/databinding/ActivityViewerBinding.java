/*
 * Wraps the activity_viewer layout in an object with a typed reference to each of its eleven
 * required child views and to its RelativeLayout root. Both inflate overloads end in bind, which
 * finds every id in a fixed order before calling the private constructor, so an instance exists
 * only when all views were found. All fields are final, so a binding never changes after it is
 * built.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import brinoria.tamil.god.sivapuranam.R;

public final class ActivityViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final RelativeLayout adsLayview;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView favouritebutton;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private so that bind is the only caller; it stores the views without checking them and relies
   * on bind to have found each one.
   */
  private ActivityViewerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout adsLay,
      @NonNull RelativeLayout adsLayview, @NonNull CardView card, @NonNull TextView count,
      @NonNull ImageView favouritebutton, @NonNull ImageView menu, @NonNull RelativeLayout relative2,
      @NonNull RelativeLayout relativelayout, @NonNull TextView toolText, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.adsLay = adsLay;
    this.adsLayview = adsLayview;
    this.card = card;
    this.count = count;
    this.favouritebutton = favouritebutton;
    this.menu = menu;
    this.relative2 = relative2;
    this.relativelayout = relativelayout;
    this.toolText = toolText;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes have no container to apply to, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root instead of parent; a
    // parent that is given still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_viewer, parent, false);
    // Attaching is done by hand; passing true with a null parent throws a NullPointerException
    // here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Lookups run under the root in declaration order and the first miss exits; if card and menu
    // were both absent, only card is named and nothing after it is searched.
    missingId: {
      id = R.id.ads_lay;
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.ads_layview;
      RelativeLayout adsLayview = ViewBindings.findChildViewById(rootView, id);
      if (adsLayview == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.favouritebutton;
      ImageView favouritebutton = ViewBindings.findChildViewById(rootView, id);
      if (favouritebutton == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.relative2;
      RelativeLayout relative2 = ViewBindings.findChildViewById(rootView, id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException even when every child was found.
      return new ActivityViewerBinding((RelativeLayout) rootView, adsLay, adsLayview, card, count,
          favouritebutton, menu, relative2, relativelayout, toolText, toolbar, viewpager);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
