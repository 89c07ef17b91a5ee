/*
 * Drives a CountDownClock from Android's CountDownTimer. Each tick passes the remaining time to
 * clock.updateDisplay and fires onWarning once. The shared warningShown flag is cleared in
 * onFinish so a later run can warn again.
 */
package app.countdown

import android.os.CountDownTimer
import com.ei.likes.custom.CountDownClock
import kotlin.jvm.internal.Ref

/***
 * CountDownTimer implementation for clock
 */
class ClockCountdownTimer(
    val clock: CountDownClock,
    val warningShown: Ref.BooleanRef,
    elapsedMs: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds come from integer division, so with warningSeconds 10, 10999 ms gives 10
        // and warns, while 11000 ms gives 11 and does not.
        if ((millisUntilFinished / 1000) <= clock.warningSeconds && !warningShown.element) {
            warningShown.element = true
            clock.listener?.onWarning()
        }

        clock.updateDisplay(millisUntilFinished)
    }

    override fun onFinish() {
        warningShown.element = false
        clock.listener?.onFinished()
    }
}
