/*
 * Shows a full-width, non-cancellable dialog with a transparent background, a looping PAG
 * animation and a loading text whose trailing dots change once a second, then dismisses itself
 * when the count ends. The view binding exists only between onCreateView and onDestroyView.
 */
package com.galvozo.ai.proxy.ui.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.galvozo.ai.proxy.MainApplication
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.databinding.AddTimeLoadingBinding
import com.galvozo.ai.proxy.ui.common.CommonDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.libpag.PAGFile

class AddTimeLoadingFragment : CommonDialogFragment() {
    private var _binding: AddTimeLoadingBinding? = null
    private val binding get() = _binding!!
    /**
     * The loop runs delaySeconds + 1 ticks, each followed by a one-second delay, so 18 keeps the
     * dialog up for about 19 seconds.
     */
    private var delaySeconds = 18
    override fun onStart() {
        super.onStart()
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.run {
            // Width comes from the activity's display metrics, and height keeps the window's
            // current value.
            setLayout(metrics.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        lifecycleScope.launch(Dispatchers.Default) {
            // One tick per second, from 0 up to and including delaySeconds
            for (time in 0..delaySeconds) {
                // The count runs on Default, so each text update is posted to the main thread.
                launch(Dispatchers.Main) {
                    updateText(time)
                }
                delay(1000)
            }
            // Allows dismissal after state was saved, so the timer ending in the background does
            // not throw.
            dismissAllowingStateLoss()
        }
    }

    private fun updateText(time: Int) {
        val text = resources.getString(R.string.vs_common_tips_loading1)
        // Dots cycle with time % 3: tick 0 gives one dot, 1 two, 2 three, and 3 one again.
        binding.text.text = when (time % 3) {
            0 -> {
                "$text."
            }

            1 -> {
                "$text.."
            }

            else -> {
                "$text..."
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AddTimeLoadingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.loading.run {
            composition = PAGFile.Load(MainApplication.getContext().assets, "loading.pag")
            repeatCount = 0
            play()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the view is not held after destruction; reading binding after this throws.
        _binding = null
    }
}
