/*
 * Builds and holds the views of the notification_list_lay layout. inflate creates the tree from
 * R.layout.notification_list_lay, and bind collects nine required descendants into final fields: a
 * Toolbar, an AppBarLayout, a ListView, an ImageView, a TextView, a LinearLayout and three
 * RelativeLayouts. bind checks them in a fixed order and throws on the first missing one, so a
 * binding object only exists when all nine were found.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import brinoria.tamil.god.sivapuranam.R;

/**
 * Every field is final and set once in the private constructor, so a caller can cache the binding
 * and read the views without further lookups.
 */
public final class NotificationListLayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adLay;

  @NonNull
  public final LinearLayout adsLay;

  @NonNull
  public final AppBarLayout appBarLay;

  @NonNull
  public final ImageView imgg;

  @NonNull
  public final RelativeLayout listViewLay;

  @NonNull
  public final ListView notificationList;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout txtNoNotification;

  private NotificationListLayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adLay, @NonNull LinearLayout adsLay, @NonNull AppBarLayout appBarLay,
      @NonNull ImageView imgg, @NonNull RelativeLayout listViewLay,
      @NonNull ListView notificationList, @NonNull TextView text, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout txtNoNotification) {
    this.rootView = rootView;
    this.adLay = adLay;
    this.adsLay = adsLay;
    this.appBarLay = appBarLay;
    this.imgg = imgg;
    this.listViewLay = listViewLay;
    this.notificationList = notificationList;
    this.text = text;
    this.toolbar = toolbar;
    this.txtNoNotification = txtNoNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListLayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's XML layout_* attributes into layout
    // parameters, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListLayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent.addView runs before bind, so if a required id is missing, the root is already
    // attached to parent when the exception is thrown.
    View root = inflater.inflate(R.layout.notification_list_lay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListLayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the layout lacks listView_lay, the first four lookups succeed and id is left at
    // R.id.listView_lay. The break then skips the constructor, and the message ends with that id's
    // resource name in the form package:id/listView_lay. Any views after it are never searched.
    missingId: {
      id = R.id.ad_lay;
      RelativeLayout adLay = ViewBindings.findChildViewById(rootView, id);
      if (adLay == null) {
        break missingId;
      }

      id = R.id.ads_lay;
      LinearLayout adsLay = ViewBindings.findChildViewById(rootView, id);
      if (adsLay == null) {
        break missingId;
      }

      id = R.id.app_bar_lay;
      AppBarLayout appBarLay = ViewBindings.findChildViewById(rootView, id);
      if (appBarLay == null) {
        break missingId;
      }

      id = R.id.imgg;
      ImageView imgg = ViewBindings.findChildViewById(rootView, id);
      if (imgg == null) {
        break missingId;
      }

      id = R.id.listView_lay;
      RelativeLayout listViewLay = ViewBindings.findChildViewById(rootView, id);
      if (listViewLay == null) {
        break missingId;
      }

      id = R.id.notification_list;
      ListView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtNoNotification;
      RelativeLayout txtNoNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtNoNotification == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found; a root of a type other than
      // RelativeLayout throws ClassCastException here.
      return new NotificationListLayBinding((RelativeLayout) rootView, adLay, adsLay, appBarLay,
          imgg, listViewLay, notificationList, text, toolbar, txtNoNotification);
    }
    // getResourceName turns the numeric id recorded above into a readable name, so the error
    // points at the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
