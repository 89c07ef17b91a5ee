/*
 * Gives the earn screen's code its views: the post image with like and next buttons, the ad, coin
 * and percentage texts, a countdown clock, a shimmer placeholder, a Lottie view, the no-post
 * layout, button3 and the watch-ads button. inflate builds fragment_earn against the caller's
 * parent and attach flag, looks up fifteen views, and passes them with the root to the
 * constructor. The constructor keeps thirteen of the sixteen arguments, and getRoot returns the
 * ScrollView.
 */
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
  public FragmentEarnBinding(ScrollView rootView, AppCompatTextView adText,
      LinearLayout descriptionLayout, AppCompatTextView coinText,
      RelativeLayout buttonLayout, ShapedImageView image, MaterialButton like,
      AppCompatTextView descriptionTitle, MaterialButton next,
      LottieAnimationView lottieView, ConstraintLayout noPostOrder,
      AppCompatTextView percentage, CountDownClock countDownClock,
      MaterialButton button3, ShimmerFrameLayout shimmerLayout,
      MaterialButton watchAds) {
    // Assignments follow the field order. Arguments that sit between stored ones in the parameter
    // list are skipped here, so adding a parameter means matching it up by name rather than by
    // position.
    this.rootView = rootView;
    this.adText = adText;
    this.coinText = coinText;
    this.image = image;
    this.like = like;
    this.next = next;
    this.lottieView = lottieView;
    this.noPostOrder = noPostOrder;
    this.percentage = percentage;
    this.countDownClock = countDownClock;
    this.button3 = button3;
    this.shimmerLayout = shimmerLayout;
    this.watchAds = watchAds;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * parent supplies the context for the root's layout params, and attachToParent is passed through
   * unchanged. A caller that passes false adds the returned view itself.
   */
  public static FragmentEarnBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is cast to ScrollView, so fragment_earn's top element has to be one.
    View rootView = ViewLookup.inflate(inflater, R.layout.fragment_earn, parent, attachToParent);
    // The lookups run in the constructor's parameter order. They include description_layout,
    // button_layout and description_title, which are looked up even though their views are not
    // kept.
    return new FragmentEarnBinding((ScrollView) rootView,
        ViewLookup.require(rootView, R.id.ad_text),
        ViewLookup.require(rootView, R.id.description_layout),
        ViewLookup.require(rootView, R.id.coin_text),
        ViewLookup.require(rootView, R.id.button_layout),
        ViewLookup.require(rootView, R.id.image),
        ViewLookup.require(rootView, R.id.like),
        ViewLookup.require(rootView, R.id.description_title),
        ViewLookup.require(rootView, R.id.next),
        ViewLookup.require(rootView, R.id.lottie_view),
        ViewLookup.require(rootView, R.id.no_post_order),
        ViewLookup.require(rootView, R.id.percentage),
        ViewLookup.require(rootView, R.id.count_down_clock),
        ViewLookup.require(rootView, R.id.button3),
        ViewLookup.require(rootView, R.id.shimmer_layout),
        ViewLookup.require(rootView, R.id.watch_ads));
  }
}
