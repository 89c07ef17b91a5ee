/*
 * Wraps an already inflated badge view tree: bind looks up seven child views by id, and the
 * constructor stores them in public final fields while the root is only cast to ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;

public final class AnimatedBadgeBinding {
  public final ImageView badge;

  public final LottieAnimationView check;

  public final AppCompatTextView subtitle;

  public final ImageView success;

  public final AppCompatTextView title;

  public final ImageView views;

  public final ImageView icon;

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

  /**
   * The lookups follow the constructor's parameter order (badge, subtitle, title, check and so
   * on), not the field order, so any new view must be added at the same position in both.
   */
  public static AnimatedBadgeBinding bind(View rootView) {
    return new AnimatedBadgeBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.badge),
        ViewLookup.require(rootView, R.id.subtitle),
        ViewLookup.require(rootView, R.id.title),
        ViewLookup.require(rootView, R.id.check),
        ViewLookup.require(rootView, R.id.success),
        ViewLookup.require(rootView, R.id.views),
        ViewLookup.require(rootView, R.id.icon));
  }
}
