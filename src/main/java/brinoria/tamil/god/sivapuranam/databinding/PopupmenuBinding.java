/*
 * Builds and holds the views of the popupmenu layout, which is rooted in a LinearLayout. bind
 * finds fourteen required views by id: a Switch, seven TextViews, three ImageViews and three
 * RelativeLayouts. It stores them in final fields and stops at the first one missing. inflate
 * creates the tree from R.layout.popupmenu and hands its root to bind, so the inflate and bind
 * paths give identical bindings.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

/**
 * getRoot is typed LinearLayout to match the cast in bind. A layout change to another root type
 * must change both, or bind throws ClassCastException.
 */
public final class PopupmenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch check;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView fontNumber1;

  @NonNull
  public final TextView fontSize;

  @NonNull
  public final ImageView fontSizeIcon;

  @NonNull
  public final TextView fontSpace;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  /**
   * mode and modes are separate ids bound as different types, an ImageView and a RelativeLayout. A
   * view of the wrong type under either id throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ImageView mode;

  @NonNull
  public final RelativeLayout modes;

  @NonNull
  public final TextView reading;

  @NonNull
  public final RelativeLayout relFontSize;

  @NonNull
  public final RelativeLayout relFontSpace1;

  @NonNull
  public final ImageView spaceMode;

  private PopupmenuBinding(@NonNull LinearLayout rootView, @NonNull Switch check,
      @NonNull TextView count, @NonNull TextView fontNumber1, @NonNull TextView fontSize,
      @NonNull ImageView fontSizeIcon, @NonNull TextView fontSpace, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull ImageView mode, @NonNull RelativeLayout modes,
      @NonNull TextView reading, @NonNull RelativeLayout relFontSize,
      @NonNull RelativeLayout relFontSpace1, @NonNull ImageView spaceMode) {
    this.rootView = rootView;
    this.check = check;
    this.count = count;
    this.fontNumber1 = fontNumber1;
    this.fontSize = fontSize;
    this.fontSizeIcon = fontSizeIcon;
    this.fontSpace = fontSpace;
    this.line1 = line1;
    this.line2 = line2;
    this.mode = mode;
    this.modes = modes;
    this.reading = reading;
    this.relFontSize = relFontSize;
    this.relFontSpace1 = relFontSpace1;
    this.spaceMode = spaceMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupmenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes produce no layout parameters, and the
    // root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupmenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs before bind, so an exception from a missing id leaves the root already inside
    // parent. attachToParent true with a null parent throws NullPointerException here.
    View root = inflater.inflate(R.layout.popupmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupmenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run in field order, with id updated before each one. Example: if both
    // font_space and space_mode are absent, the sixth lookup fails first, so id stays
    // R.id.font_space, and the later ones, space_mode included, are never tried.
    missingId: {
      id = R.id.check;
      Switch check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.fontNumber1;
      TextView fontNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (fontNumber1 == null) {
        break missingId;
      }

      id = R.id.font_size;
      TextView fontSize = ViewBindings.findChildViewById(rootView, id);
      if (fontSize == null) {
        break missingId;
      }

      id = R.id.fontSize_icon;
      ImageView fontSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeIcon == null) {
        break missingId;
      }

      id = R.id.font_space;
      TextView fontSpace = ViewBindings.findChildViewById(rootView, id);
      if (fontSpace == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.modes;
      RelativeLayout modes = ViewBindings.findChildViewById(rootView, id);
      if (modes == null) {
        break missingId;
      }

      id = R.id.reading;
      TextView reading = ViewBindings.findChildViewById(rootView, id);
      if (reading == null) {
        break missingId;
      }

      id = R.id.rel_font_size;
      RelativeLayout relFontSize = ViewBindings.findChildViewById(rootView, id);
      if (relFontSize == null) {
        break missingId;
      }

      id = R.id.rel_font_space_1;
      RelativeLayout relFontSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (relFontSpace1 == null) {
        break missingId;
      }

      id = R.id.space_mode;
      ImageView spaceMode = ViewBindings.findChildViewById(rootView, id);
      if (spaceMode == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every child is found. A root of any other type fails
      // here with ClassCastException rather than with the missing-id message.
      return new PopupmenuBinding((LinearLayout) rootView, check, count, fontNumber1, fontSize,
          fontSizeIcon, fontSpace, line1, line2, mode, modes, reading, relFontSize, relFontSpace1,
          spaceMode);
    }
    // The id left from the failing lookup is turned into a resource name so the error identifies
    // which of the fourteen views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
