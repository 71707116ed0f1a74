/*
 * Binds the dialog_ratting layout, whose root is a CardView, to two Button fields and one TextView
 * found below it. bind looks each one up in turn and builds the object only when all three exist;
 * the inflate overloads produce the tree and hand it to bind.
 */
package brinoria.tamil.god.sivapuranam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import brinoria.tamil.god.sivapuranam.R;

public final class DialogRattingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button dialogButtonNO;

  @NonNull
  public final Button dialogButtonOK;

  @NonNull
  public final TextView txt;

  /**
   * Called only from bind, after all three views were found.
   */
  private DialogRattingBinding(@NonNull CardView rootView, @NonNull Button dialogButtonNO,
      @NonNull Button dialogButtonOK, @NonNull TextView txt) {
    this.rootView = rootView;
    this.dialogButtonNO = dialogButtonNO;
    this.dialogButtonOK = dialogButtonOK;
    this.txt = txt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRattingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the CardView root; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ratting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRattingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the three lookups, so a break leaves it on the one that
    // returned null.
    missingId: {
      id = R.id.dialogButtonNO;
      Button dialogButtonNO = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonNO == null) {
        break missingId;
      }

      id = R.id.dialogButtonOK;
      Button dialogButtonOK = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonOK == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException if the tree came from a layout
      // with a different top element.
      return new DialogRattingBinding((CardView) rootView, dialogButtonNO, dialogButtonOK, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
