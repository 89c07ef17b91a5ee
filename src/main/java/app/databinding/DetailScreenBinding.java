package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.custom.CountDownClock;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds views passed in by the caller. Nothing here looks views up or checks them for null.
 */
public final class DetailScreenBinding {
  public final ScrollView rootView;

  public final AppCompatTextView title1;

  public final AppCompatTextView subtitle1;

  public final ShapedImageView avatar;

  public final MaterialButton button1;

  public final MaterialButton button2;

  public final LottieAnimationView lottieView;

  public final ConstraintLayout contentLayout;

  public final AppCompatTextView percentage;

  public final CountDownClock countDownClock;

  public final MaterialButton button3;

  public final ShimmerFrameLayout shimmerLayout;

  public final MaterialButton button4;

  /**
   * The four MaterialButton parameters share a type, as do the four AppCompatTextView ones. A
   * swapped argument still compiles and binds the wrong view. descriptionLayout, buttonLayout and
   * descriptionTitle are not stored.
   */
  public DetailScreenBinding(ScrollView rootView, AppCompatTextView title1,
      LinearLayout descriptionLayout, AppCompatTextView subtitle1,
      RelativeLayout buttonLayout, ShapedImageView avatar, MaterialButton button1,
      AppCompatTextView descriptionTitle, MaterialButton button2,
      LottieAnimationView lottieView, ConstraintLayout contentLayout,
      AppCompatTextView percentage, CountDownClock countDownClock,
      MaterialButton button3, ShimmerFrameLayout shimmerLayout,
      MaterialButton button4) {
    this.rootView = rootView;
    this.title1 = title1;
    this.subtitle1 = subtitle1;
    this.avatar = avatar;
    this.button1 = button1;
    this.button2 = button2;
    this.lottieView = lottieView;
    this.contentLayout = contentLayout;
    this.percentage = percentage;
    this.countDownClock = countDownClock;
    this.button3 = button3;
    this.shimmerLayout = shimmerLayout;
    this.button4 = button4;
  }
}
