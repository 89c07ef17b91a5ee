package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class ListAnimationBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animation;

  public final RecyclerView recyclerView;

  /**
   * The recycler view comes before the animation here, the reverse of the field order.
   */
  public ListAnimationBinding(ConstraintLayout rootView,
      RecyclerView recyclerView, LottieAnimationView animation) {
    this.rootView = rootView;
    this.animation = animation;
    this.recyclerView = recyclerView;
  }
}
