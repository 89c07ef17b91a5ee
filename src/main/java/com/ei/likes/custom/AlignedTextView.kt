package com.ei.likes.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A digit face of CountDownDigit. It is as tall as the whole card, with its text centred, and its
 * half of the card clips it: in the upper half it shows the top of the glyph, in the lower half
 * (moved up by half its height) the bottom.
 */
class AlignedTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cardHeight = MeasureSpec.getSize(heightMeasureSpec) * 2
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        translationY = if ((parent as View).top > 0) -height / 2f else 0f
    }
}
