package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;
import com.ei.likes.custom.CountDownClock;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * The constructor holds views passed in by the caller; only inflate looks views up and checks them.
 */
public final class FragmentEarnBinding {
  public final ScrollView rootView;

  public final AppCompatTextView adText;

  public final AppCompatTextView coinText;

  public final ShapedImageView image;

  public final MaterialButton like;

  public final MaterialButton next;

  public final LottieAnimationView lottieView;

  public final ConstraintLayout noPostOrder;

  public final AppCompatTextView percentage;

  public final CountDownClock countDownClock;

  public final MaterialButton button3;

  public final ShimmerFrameLayout shimmerLayout;

  public final MaterialButton watchAds;

  /**
   * The four MaterialButton parameters share a type, as do the four AppCompatTextView ones. A
   * swapped argument still compiles and binds the wrong view. descriptionLayout, buttonLayout and
   * descriptionTitle are not stored.
   */
  public FragmentEarnBinding(ScrollView rootView, AppCompatTextView title1,
      LinearLayout descriptionLayout, AppCompatTextView subtitle1,
      RelativeLayout buttonLayout, ShapedImageView avatar, MaterialButton button1,
      AppCompatTextView descriptionTitle, MaterialButton button2,
      LottieAnimationView lottieView, ConstraintLayout contentLayout,
      AppCompatTextView percentage, CountDownClock countDownClock,
      MaterialButton button3, ShimmerFrameLayout shimmerLayout,
      MaterialButton button4) {
    this.rootView = rootView;
    this.adText = title1;
    this.coinText = subtitle1;
    this.image = avatar;
    this.like = button1;
    this.next = button2;
    this.lottieView = lottieView;
    this.noPostOrder = contentLayout;
    this.percentage = percentage;
    this.countDownClock = countDownClock;
    this.button3 = button3;
    this.shimmerLayout = shimmerLayout;
    this.watchAds = button4;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentEarnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.fragment_earn, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    missingId: {
      id = R.id.ad_text;
      AppCompatTextView adText = (AppCompatTextView) rootView.findViewById(R.id.ad_text);
      if (adText == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = (LinearLayout) rootView.findViewById(R.id.description_layout);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.coin_text;
      AppCompatTextView coinText = (AppCompatTextView) rootView.findViewById(R.id.coin_text);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = (RelativeLayout) rootView.findViewById(R.id.button_layout);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ShapedImageView image = (ShapedImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.like;
      MaterialButton like = (MaterialButton) rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      id = R.id.description_title;
      AppCompatTextView descriptionTitle = (AppCompatTextView) rootView.findViewById(R.id.description_title);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = (MaterialButton) rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(R.id.lottie_view);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.no_post_order;
      ConstraintLayout noPostOrder = (ConstraintLayout) rootView.findViewById(R.id.no_post_order);
      if (noPostOrder == null) {
        break missingId;
      }

      id = R.id.percentage;
      AppCompatTextView percentage = (AppCompatTextView) rootView.findViewById(R.id.percentage);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.count_down_clock;
      CountDownClock countDownClock = (CountDownClock) rootView.findViewById(R.id.count_down_clock);
      if (countDownClock == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button3 = (MaterialButton) rootView.findViewById(R.id.button3);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(R.id.shimmer_layout);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.watch_ads;
      MaterialButton watchAds = (MaterialButton) rootView.findViewById(R.id.watch_ads);
      if (watchAds == null) {
        break missingId;
      }

      return new FragmentEarnBinding((ScrollView) rootView, adText, descriptionLayout, coinText,
          buttonLayout, image, like, descriptionTitle, next, lottieView, noPostOrder, percentage,
          countDownClock, button3, shimmerLayout, watchAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
