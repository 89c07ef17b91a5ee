// Stand-in for the PushDownAnim library (com.github.thekhaeng:pushdown-anim-click): a view that
// shrinks while pressed.
package app.widget.press;

import android.view.MotionEvent;
import android.view.View;

public final class PressAnimator {
    private static final float PRESSED_SCALE = 0.97f;

    private final View view;

    private PressAnimator(View view) {
        this.view = view;
    }

    public static PressAnimator attach(View view) {
        return new PressAnimator(view);
    }

    public PressAnimator setOnClickListener(View.OnClickListener listener) {
        view.setOnClickListener(listener);
        view.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(50);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.animate().scaleX(1f).scaleY(1f).setDuration(125);
                    break;
                default:
            }
            // not consumed, so the click still fires
            return false;
        });
        return this;
    }
}
