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

  /**
   * layout and icon are not stored. title comes before subtitle, and both share a type, so a
   * swapped pair compiles silently.
   */
  public CardActionBinding(ConstraintLayout rootView, MaterialButton button,
      MaterialCardView layout, LottieAnimationView icon,
      AppCompatTextView title, AppCompatTextView subtitle) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static CardActionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) rootView.findViewById(R.id.button);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      MaterialCardView layout = (MaterialCardView) rootView.findViewById(R.id.layout);
      if (layout == null) {
        break missingId;
      }

      id = R.id.icon;
      LottieAnimationView icon = (LottieAnimationView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      return new CardActionBinding((ConstraintLayout) rootView, button, layout, icon, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
