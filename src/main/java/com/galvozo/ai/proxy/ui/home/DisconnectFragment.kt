/*
 * Shows the home screen while the proxy service is not connected, and lets the user start a
 * connection from it. Taps on the animation, the state text, the connect button and the speed-test
 * button all go through connect(), which toggles the core service. Several LiveData sources drive
 * the view: native ad loads, the selected region, the core service state and a progress manager
 * for connecting. Each one is observed with viewLifecycleOwner, so its updates stop before
 * onDestroyView clears the binding.
 */
package com.galvozo.ai.proxy.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.galvozo.ai.proxy.MainActivity
import com.galvozo.ai.proxy.MainActivityViewModel
import com.galvozo.ai.proxy.MainApplication
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.combo.AdPresenterWrapper
import com.galvozo.ai.proxy.coreservice.CoreServiceManager
import com.galvozo.ai.proxy.coreservice.FakeConnectingProgressManager
import com.galvozo.ai.proxy.databinding.DisconnectFragmentLayoutBinding
import com.galvozo.ai.proxy.region.RegionUtils
import com.galvozo.ai.proxy.report.AppReport
import com.galvozo.ai.proxy.ui.common.CommonFragment
import com.galvozo.ai.proxy.ui.regionselector2.ServerListActivity
import com.galvozo.tahiti.TahitiCoreServiceStateInfoManager
import com.galvozo.tahiti.bean.CoreServiceState
import com.galvozo.tahiti.constants.CoreServiceErrorConstants
import com.galvozo.tahiti.constants.CoreServiceStateConstants
import org.libpag.PAGFile

/**
 * 未连接状态的界面
 */
class DisconnectFragment : CommonFragment() {

    /**
     * 此处data binding生命周期有调整
     */
    private var _binding: DisconnectFragmentLayoutBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so binding may only be touched
     * while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The third argument is false because the fragment manager attaches the returned root
        // itself.
        _binding = DisconnectFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initView runs before initViewModel. The observers can fire at once with the current LiveData
     * values, and their handlers need the listeners and the binding in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    private fun initView() {
        // All four tap targets call connect(). None of them checks the current service state
        // first; toggleCoreService decides what happens.
        binding.disconnectAnimLayout.setOnClickListener {
            connect()
        }
        binding.serverInter.setOnClickListener {
            // If the host is not a MainActivity, the tap does nothing.
            if (activity is MainActivity) {
                (activity as MainActivity).launchActivityForShowingAds(
                    Intent(
                        requireActivity(),
                        ServerListActivity::class.java
                    )
                )
            }
        }
        binding.connectStateText.setOnClickListener {
            connect()
        }
        binding.connectBtn.setOnClickListener {
            connect()
        }
        /**
         * 点击测速按钮触发连接行为
         */
        binding.speedTest.setOnClickListener {
            // 点击测试的上报埋点
            AppReport.reportClickTest(
                "disconnected_home",
                TahitiCoreServiceStateInfoManager.getInstance(requireContext()).coreServiceConnected
            )
            connect()
        }

        setMenuClickListener()

        // A missing argument counts as false, so connecting happens only when it is explicitly
        // true. It is cleared once used, so a recreated view does not toggle the service again.
        arguments?.getBoolean("extra_auto_connect")?.let {
            if (it) {
                arguments?.remove("extra_auto_connect")
                connect()
            }
        }
    }

    private fun connect() {
        // The source is recorded before the toggle, so it is already set when the connection
        // attempt starts.
        AppReport.setConnectionSource("page_main_click")
        CoreServiceManager.getInstance(requireContext())
            .toggleCoreService()
    }


    private fun setMenuClickListener() {
        binding.menu.setOnClickListener {
            // The tap does nothing unless the host activity implements OnSlideClickListener.
            if (activity is OnSlideClickListener) {
                (activity as OnSlideClickListener).onSlideClick()
            }
        }
    }

    private fun initViewModel() {
        // Passing the fragment as the owner scopes this ViewModel to the fragment, so it is a
        // separate instance from one held by the activity.
        mMainActivityViewModel = ViewModelProvider(this)[MainActivityViewModel::class.java]
        AdPresenterWrapper.getInstance().nativeAdLoadLiveData
            .observe(viewLifecycleOwner) {
                // An ad is placed only when the load result is true and the service is not
                // connected. A null or false value leaves the container as it was.
                if (it == true && !TahitiCoreServiceStateInfoManager.getInstance(requireContext()).coreServiceConnected) {
                    val nativeAdContainer = binding.nativeAdContainer
                    // The container is cleared first, so repeated load events swap the ad instead
                    // of stacking views. If no view comes back, the container stays empty.
                    nativeAdContainer.removeAllViews()
                    val nativeAdSmallView =
                        AdPresenterWrapper.getInstance()
                            .getNativeAdSmallView("n_disconnect", nativeAdContainer, null)
                    if (nativeAdSmallView != null) {
                        nativeAdContainer.addView(nativeAdSmallView)
                    }
                }
            }

        /**
         * 初始化时，每次重新进入该界面，需要重置区域信息
         */
        mMainActivityViewModel.toolbarRegionCodeAsLiveData.observe(viewLifecycleOwner) {
            // A null region code keeps the flag and name that are already shown.
            if (null != it) {
                Glide.with(requireActivity())
                    .load(RegionUtils.getRegionFlagImageResource(requireContext(), it))
                    .into(binding.regionImage)
                binding.regionText.text = RegionUtils.getRegionName(requireContext(), it)
            }
        }

        TahitiCoreServiceStateInfoManager.getInstance(MainApplication.getContext())
            .coreServiceStateAsLiveData
            .observe(viewLifecycleOwner) { state ->
                if (null != state) {
                    // The order matters here. setUiToDisconnect hides the error tip, and
                    // checkError then shows it again when there is an error. Swapping the two
                    // calls would hide every error message.
                    updateCoreServiceStateRelatedUI(state)
                    checkError(state)
                }
            }



        FakeConnectingProgressManager.getInstance().stateLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only state 1 switches to the connecting UI. States 2 and 3 just rewrite the button
            // text, and any other value is ignored.
            when (it.state) {
                1 -> {
                    setUiToConnecting()
                }

                2 -> {
                    updateConnectingProgress(it.progress)
                }

                3 -> {
                    updateConnectingProgress(it.progress)
                }
            }
        }


    }

    private fun checkError(state: CoreServiceState) {
        // Errors are shown only in disconnected states. The idle code and the not-prepared code
        // produce no tip and no report.
        if (CoreServiceStateConstants.isDisconnected(state.state)) {
            // 这个错误码是每个状态的初始化值，此时还未触发连接
            if (state.errCode != CoreServiceErrorConstants.CORE_SERVICE_ERROR_IDLE) {
                if (state.errCode != CoreServiceErrorConstants.CORE_SERVICE_ERROR_CODE_CONNECT_VPN_SERVICE_NOT_PREPARED) {
                    binding.connectErrorTips.visibility = View.VISIBLE
                    when (state.errCode) {
                        CoreServiceErrorConstants.CORE_SERVICE_ERROR_CODE_CONNECT_VPN_SERVER_BUSY_EXCEPTION -> {
                            binding.connectErrorTips.text =
                                resources.getString(R.string.vs_core_service_state_disconnected_timeout)
                        }

                        CoreServiceErrorConstants.CORE_SERVICE_ERROR_CODE_CONNECT_USED_UP -> {
                            binding.connectErrorTips.text =
                                resources.getString(R.string.vs_core_service_state_disconnected_used_up3)
                        }

                        else -> {
                            // Any other code is formatted into the generic message as text, so an
                            // errCode of 42 is passed as "42".
                            binding.connectErrorTips.text = getString(
                                R.string.vs_core_service_state_disconnected_error, state.errCode.toString()
                            )
                        }
                    }

                    // LiveData gives its latest value to each new observer, so a recreated view
                    // receives a stored error again and reports it again.
                    AppReport.reportConnectionFail(
                        state.errCode.toString(), null
                    )
                }
            }
        }
    }

    private fun updateCoreServiceStateRelatedUI(state: CoreServiceState) {
        // States other than disconnected change nothing here. The connecting UI comes only from
        // FakeConnectingProgressManager.
        if (CoreServiceStateConstants.isDisconnected(state.state)) {
            /**
             * 展示未连接UI
             */
            setUiToDisconnect()
        }
    }

    /**
     * 更新连接阶段的测试进度及ui
     */
    private fun updateConnectingProgress(progress: Float) {
        // The progress is cut down to a whole number, so 37.9 shows as the testing label followed
        // by "37%".
        binding.connectBtn.text = "${resources.getString(R.string.vs_core_service_state_testing)}${progress.toInt()}%"
    }

    private fun setUiToConnecting() {
        // Only the animation area is disabled. The connect button and the state text keep their
        // listeners, so tapping them still calls connect() while connecting.
        binding.disconnectAnimLayout.isClickable = false
        binding.disconnectAnimLayout.visibility = View.INVISIBLE
        binding.connectErrorTips.visibility = View.GONE

        binding.connectingAnimLayout.visibility = View.VISIBLE
        // The PAG file is loaded from assets on every call, not cached.
        binding.connectingAnimationView.setComposition(
            PAGFile.Load(
                MainApplication.getContext().assets,
                "loading.pag"
            )
        )
        binding.connectingAnimationView.setRepeatCount(0)
        binding.connectingAnimationView.play()

        binding.connectBtn.setBackgroundResource(R.drawable.main_btn_hight_light)
        binding.connectStateText.setText(R.string.vs_core_service_state_testing)
    }

    private fun setUiToDisconnect() {
        // This undoes setUiToConnecting, so the animation area becomes a tap target again.
        binding.disconnectAnimLayout.isClickable = true
        binding.disconnectAnimLayout.visibility = View.VISIBLE
        // 加载播放未连接状态的PAG
        binding.disconnectAnimationView.setComposition(
            PAGFile.Load(
                MainApplication.getContext().assets,
                "disconnected.pag"
            )
        )
        binding.disconnectAnimationView.setRepeatCount(0)
        binding.disconnectAnimationView.play()

        binding.connectingAnimLayout.visibility = View.GONE
        binding.connectErrorTips.visibility = View.GONE
        binding.connectBtn.setBackgroundResource(R.drawable.main_btn_common_2dp)
        binding.connectStateText.setText(R.string.vs_core_service_state_disconnected)
        // This sets the same menu listener that initView already set.
        setMenuClickListener()
    }

    //----------------------------------------------------------------------------------------------

    private lateinit var mMainActivityViewModel: MainActivityViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and any later access
        // through binding throws.
        _binding = null
    }

}
