// Stand-in for com.xw.repo:bubbleseekbar: a seek bar over min..max (whole numbers here, drawn
// and dragged as a platform SeekBar) with BubbleSeekBar's builder and listener.
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class BubbleSeekBar extends SeekBar {
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    private OnProgressChangedListener progressListener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                    if (!fromUser) {
                        progressListener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, false);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    int progress = getProgress();
                    progressListener.getProgressOnActionUp(BubbleSeekBar.this, progress, progress);
                    progressListener.getProgressOnFinally(BubbleSeekBar.this, progress, progress, true);
                }
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        progressListener = listener;
    }

    /** Rounded to a whole number and clamped to min..max; the listener hears of it even unchanged. */
    public void setProgress(float progress) {
        int before = getProgress();
        setProgress(Math.round(progress));
        if (getProgress() == before && progressListener != null) {
            progressListener.onProgressChanged(this, before, before, false);
            progressListener.getProgressOnFinally(this, before, before, false);
        }
    }

    public ConfigBuilder getConfigBuilder() {
        return new ConfigBuilder();
    }

    /** Collects min, max and progress; build() applies them to the bar. */
    public final class ConfigBuilder {
        private float min = getMin();
        private float max = getMax();
        private float progress = getProgress();

        public ConfigBuilder min(float min) {
            this.min = min;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public ConfigBuilder progress(float progress) {
            this.progress = progress;
            return this;
        }

        public void build() {
            // lower min first so neither bound is clamped by the old other bound
            setMin(Math.min(getMin(), Math.round(min)));
            setMax(Math.round(max));
            setMin(Math.round(min));
            setProgress(Math.round(progress));
        }
    }
}
