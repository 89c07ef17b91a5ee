package com.ei.likes.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.AlignedTextBinding

/**
 * One digit card of CountDownClock (AlignedTextBinding): the front and back faces show the digit.
 */
class CountDownDigit(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding = AlignedTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun setNewText(digit: Char) {
        for (face in arrayOf(binding.textView, binding.textView2, binding.textView3, binding.textView4)) {
            face.text = digit.toString()
        }
    }
}
