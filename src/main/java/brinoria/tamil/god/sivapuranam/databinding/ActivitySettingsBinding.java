/*
 * Binds the activity_settings layout to an object with public fields for its nineteen required
 * child views: a Switch, several TextViews, ImageViews and RelativeLayout rows, and a Toolbar.
 * inflate builds the tree from the layout resource, adds it to a parent when asked, and passes the
 * inflated root to bind. bind resolves each child by id in a fixed sequence and calls the private
 * constructor only when all nineteen are present. Otherwise it throws NullPointerException naming
 * the first missing id, so every field of a returned instance refers to a real view.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot; unlike the fields below it is never found by
   * id.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is final and guaranteed non-null, since bind throws rather than build
   * an instance with a view missing.
   */
  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final Switch check;

  @NonNull
  public final TextView countFont;

  @NonNull
  public final TextView countSpace;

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

  @NonNull
  public final TextView line3;

  @NonNull
  public final ImageView mode;

  @NonNull
  public final RelativeLayout modes;

  @NonNull
  public final TextView reading;

  @NonNull
  public final RelativeLayout relFontSize;

  @NonNull
  public final RelativeLayout relFontSpace;

  @NonNull
  public final ImageView spaceMode;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolText;

  @NonNull
  public final Toolbar toolbarsearch;

  /**
   * Private; the parameter order must line up with the order in which bind passes its looked-up
   * views.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull Switch check, @NonNull TextView countFont,
      @NonNull TextView countSpace, @NonNull TextView fontSize, @NonNull ImageView fontSizeIcon,
      @NonNull TextView fontSpace, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull ImageView mode, @NonNull RelativeLayout modes,
      @NonNull TextView reading, @NonNull RelativeLayout relFontSize,
      @NonNull RelativeLayout relFontSpace, @NonNull ImageView spaceMode, @NonNull TextView title,
      @NonNull TextView toolText, @NonNull Toolbar toolbarsearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.check = check;
    this.countFont = countFont;
    this.countSpace = countSpace;
    this.fontSize = fontSize;
    this.fontSizeIcon = fontSizeIcon;
    this.fontSpace = fontSpace;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.mode = mode;
    this.modes = modes;
    this.reading = reading;
    this.relFontSize = relFontSize;
    this.relFontSpace = relFontSpace;
    this.spaceMode = spaceMode;
    this.title = title;
    this.toolText = toolText;
    this.toolbarsearch = toolbarsearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than parent; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent; the view is added before bind, so a bind failure
      // leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block at any lookup jumps past the return to the throw, where
    // id still holds that lookup's id.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById looks only among rootView's descendants and returns null if rootView is
      // not a ViewGroup, in which case binding stops at this first id.
      RelativeLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.check;
      Switch check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.count_font;
      TextView countFont = ViewBindings.findChildViewById(rootView, id);
      if (countFont == null) {
        break missingId;
      }

      id = R.id.count_space;
      TextView countSpace = ViewBindings.findChildViewById(rootView, id);
      if (countSpace == null) {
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

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      // mode and modes are separate ids looked up in turn; each must exist on its own.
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

      id = R.id.rel_font_space;
      RelativeLayout relFontSpace = ViewBindings.findChildViewById(rootView, id);
      if (relFontSpace == null) {
        break missingId;
      }

      id = R.id.space_mode;
      ImageView spaceMode = ViewBindings.findChildViewById(rootView, id);
      if (spaceMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_text;
      TextView toolText = ViewBindings.findChildViewById(rootView, id);
      if (toolText == null) {
        break missingId;
      }

      // Final lookup of the nineteen; passing it leads straight to construction.
      id = R.id.toolbarsearch;
      Toolbar toolbarsearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarsearch == null) {
        break missingId;
      }

      // The cast raises ClassCastException if the layout's root is not a RelativeLayout; it is
      // reached only after every lookup has succeeded.
      return new ActivitySettingsBinding((RelativeLayout) rootView, appBar, check, countFont,
          countSpace, fontSize, fontSizeIcon, fontSpace, line1, line2, line3, mode, modes, reading,
          relFontSize, relFontSpace, spaceMode, title, toolText, toolbarsearch);
    }
    // Example: if the lookups from app_bar through line2 succeed but line3 is missing, id equals
    // R.id.line3 and getResourceName turns it into the full name shown after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
