/*
 * Binds a card row that already exists: bind finds six views under the ConstraintLayout root, and
 * the constructor keeps the root, the button and the two text views as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class CardActionBinding {
  public final ConstraintLayout rootView;

  public final MaterialButton button;

  public final AppCompatTextView subtitle;

  public final AppCompatTextView title;

  public CardActionBinding(ConstraintLayout rootView, MaterialButton button,
      MaterialCardView layout, LottieAnimationView icon,
      AppCompatTextView title, AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static CardActionBinding bind(View rootView) {
    // Arguments are positional, so the layout and icon lookups must stay between button and title
    // to line up with the constructor's parameters.
    return new CardActionBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.button),
        ViewLookup.require(rootView, R.id.layout),
        ViewLookup.require(rootView, R.id.icon),
        ViewLookup.require(rootView, R.id.title),
        ViewLookup.require(rootView, R.id.subtitle));
  }
}
