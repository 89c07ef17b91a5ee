package com.ei.likes.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.countdown.ClockCountdownTimer
import app.databinding.CountDownBinding
import kotlin.jvm.internal.Ref

/**
 * Days, hours, minutes and seconds in eight digit cards (CountDownBinding), ticked by
 * ClockCountdownTimer; the listener hears once when warningSeconds are left, and at the end.
 */
class CountDownClock(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface CountdownListener {
        fun onWarning()
        fun onFinished()
    }

    val binding = CountDownBinding.inflate(LayoutInflater.from(context), this, true)
    var warningSeconds = 60L
    var listener: CountdownListener? = null
    private var timer: ClockCountdownTimer? = null

    fun startCountDown(timeToNextEvent: Long) {
        timer?.cancel()
        timer = ClockCountdownTimer(this, Ref.BooleanRef(), 0, timeToNextEvent, 1000)
        updateDisplay(timeToNextEvent)
        timer!!.start()
    }

    fun resetCountdownTimer() {
        timer?.cancel()
        updateDisplay(0)
    }

    /** Shows the time left as dd:hh:mm:ss, e.g. 01:02:03:04. */
    fun updateDisplay(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        val text = String.format("%02d%02d%02d%02d",
            seconds / 86400, seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60)
        val digits = arrayOf(binding.digit, binding.digit2, binding.digit3, binding.digit4,
            binding.digit5, binding.digit6, binding.digit7, binding.digit8)
        digits.forEachIndexed { i, digit -> digit.setNewText(text[i]) }
    }
}
