/*
 * Wraps the coin screen: a RecyclerView for the coin list and a Lottie progress animation, both
 * under the ConstraintLayout root passed to bind. bind does no inflating.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ei.likes.R;

public final class FragmentCoinBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView progressbar;

  public final RecyclerView coinRecycler;

  /**
   * The recycler view comes before the progress animation here, the reverse of the field order.
   */
  public FragmentCoinBinding(ConstraintLayout rootView,
      RecyclerView coinRecycler, LottieAnimationView progressbar) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.coinRecycler = coinRecycler;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCoinBinding bind(View rootView) {
    // coin_recycler is looked up first, so it goes to the recycler parameter and progressbar goes
    // to the animation parameter.
    return new FragmentCoinBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.coin_recycler),
        ViewLookup.require(rootView, R.id.progressbar));
  }
}
