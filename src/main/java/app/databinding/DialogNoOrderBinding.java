/*
 * Wraps a no-order card that is already inflated, holding a button and a text view. bind only
 * looks the two up under the given root.
 */
package app.databinding;

import android.view.View;

import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogNoOrderBinding {
  public final MaterialCardView rootView;

  public final MaterialButton noOrderButton;

  public final MaterialTextView noOrderText;

  public DialogNoOrderBinding(MaterialCardView rootView, MaterialButton noOrderButton,
      MaterialTextView noOrderText) {
    this.rootView = rootView;
    this.noOrderButton = noOrderButton;
    this.noOrderText = noOrderText;
  }

  public MaterialCardView getRoot() {
    return rootView;
  }

  public static DialogNoOrderBinding bind(View rootView) {
    // The root must be the MaterialCardView itself for the cast to succeed, and both ids are
    // looked up beneath it.
    return new DialogNoOrderBinding((MaterialCardView) rootView,
        ViewLookup.require(rootView, R.id.no_order_button),
        ViewLookup.require(rootView, R.id.no_order_text));
  }
}
