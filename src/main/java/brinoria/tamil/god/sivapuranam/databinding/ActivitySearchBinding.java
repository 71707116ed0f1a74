/*
 * Binds the activity_search layout to an object exposing its root twice, once privately for
 * getRoot and once as the public field activityNotiSearch, plus nine required child views
 * including an EditText, a clear button and a RecyclerView. inflate builds the tree from the
 * resource, adds it to a parent if asked, and passes it to bind. bind looks up the children by id
 * in a fixed order and throws NullPointerException naming the first one absent, so a constructed
 * instance holds no null view.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root instead of by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout activityNotiSearch;

  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final RelativeLayout adsLayview;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final EditText clearableEdit;

  @NonNull
  public final AppCompatButton clrBut;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView textSearch1;

  @NonNull
  public final Toolbar toolbarsearch;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityNotiSearch, @NonNull LinearLayout adsLay,
      @NonNull RelativeLayout adsLayview, @NonNull RelativeLayout appBar,
      @NonNull EditText clearableEdit, @NonNull AppCompatButton clrBut,
      @NonNull RecyclerView list, @NonNull RelativeLayout relativelayout,
      @NonNull TextView textSearch1, @NonNull Toolbar toolbarsearch) {
    this.rootView = rootView;
    this.activityNotiSearch = activityNotiSearch;
    this.adsLay = adsLay;
    this.adsLayview = adsLayview;
    this.appBar = appBar;
    this.clearableEdit = clearableEdit;
    this.clrBut = clrBut;
    this.list = list;
    this.relativelayout = relativelayout;
    this.textSearch1 = textSearch1;
    this.toolbarsearch = toolbarsearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, and id still holds the
    // id of that lookup.
    missingId: {
      // Taken by cast rather than by lookup because findChildViewById searches only below rootView
      // and would never match the root itself; a root that is not a RelativeLayout throws
      // ClassCastException here, before any id is checked.
      RelativeLayout activityNotiSearch = (RelativeLayout) rootView;

      id = R.id.ads_lay;
      // Returns null when rootView has no child with this id, which ends binding at the first gap.
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.ads_layview;
      RelativeLayout adsLayview = ViewBindings.findChildViewById(rootView, id);
      if (adsLayview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.clearable_edit;
      EditText clearableEdit = ViewBindings.findChildViewById(rootView, id);
      if (clearableEdit == null) {
        break missingId;
      }

      id = R.id.clr_but;
      AppCompatButton clrBut = ViewBindings.findChildViewById(rootView, id);
      if (clrBut == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = ViewBindings.findChildViewById(rootView, id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.textSearch1;
      TextView textSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (textSearch1 == null) {
        break missingId;
      }

      id = R.id.toolbarsearch;
      Toolbar toolbarsearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsearch == null) {
        break missingId;
      }

      // rootView is passed twice, filling both the private root and activityNotiSearch with the
      // same view.
      return new ActivitySearchBinding((RelativeLayout) rootView, activityNotiSearch, adsLay,
          adsLayview, appBar, clearableEdit, clrBut, list, relativelayout, textSearch1,
          toolbarsearch);
    }
    // Example: if the lookups through clr_but succeed but list is absent, id equals R.id.list and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
