package com.galvozo.ai.proxy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galvozo.ai.proxy.databinding.LayoutRatingBarBinding

/**
 * Five stars from layout_rating_bar; a tap on star N selects stars 1..N and clears the rest.
 */
class RatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutRatingBarBinding.inflate(LayoutInflater.from(context), this, true)
    private val stars = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)

    init {
        stars.forEachIndexed { index, star ->
            star.setOnClickListener {
                stars.forEachIndexed { i, s -> s.isSelected = i <= index }
            }
        }
    }
}
