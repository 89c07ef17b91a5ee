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
   * The recycler view comes before the animation here, the reverse of the field order.
   */
  public FragmentCoinBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, LottieAnimationView animation) {
    this.rootView = rootView;
    this.progressbar = animation;
    this.coinRecycler = recyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCoinBinding bind(View rootView) {
    return new FragmentCoinBinding((ConstraintLayout) rootView,
        ViewLookup.require(rootView, R.id.coin_recycler),
        ViewLookup.require(rootView, R.id.progressbar));
  }
}
