package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;

/**
 * rootView is accepted but not stored, so this binding exposes no root view.
 */
public final class AnimatedBadgeBinding {
  public final ImageView badge;

  public final LottieAnimationView check;

  public final AppCompatTextView subtitle;

  public final ImageView success;

  public final AppCompatTextView title;

  public final ImageView views;

  public final ImageView icon;

  /**
   * Four ImageView parameters share a type, so their order alone decides which field gets each
   * view.
   */
  public AnimatedBadgeBinding(ConstraintLayout rootView, ImageView badge,
      AppCompatTextView subtitle, AppCompatTextView title,
      LottieAnimationView check, ImageView success,
      ImageView views, ImageView icon) {
    this.badge = badge;
    this.check = check;
    this.subtitle = subtitle;
    this.success = success;
    this.title = title;
    this.views = views;
    this.icon = icon;
  }

  public static AnimatedBadgeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = (ImageView) rootView.findViewById(R.id.badge);
      if (badge == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) rootView.findViewById(R.id.subtitle);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.check;
      LottieAnimationView check = (LottieAnimationView) rootView.findViewById(R.id.check);
      if (check == null) {
        break missingId;
      }

      id = R.id.success;
      ImageView success = (ImageView) rootView.findViewById(R.id.success);
      if (success == null) {
        break missingId;
      }

      id = R.id.views;
      ImageView views = (ImageView) rootView.findViewById(R.id.views);
      if (views == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      return new AnimatedBadgeBinding((ConstraintLayout) rootView, badge, subtitle, title, check,
          success, views, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
