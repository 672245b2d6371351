/*
 * Exposes the toolbar's region code, derived from the region UUID selected in CoreServiceManager.
 */
package com.galvozo.ai.proxy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.galvozo.ai.proxy.coreservice.CoreServiceManager
import com.galvozo.ai.proxy.hi.HiManager

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The region code of the selected region, mapped again when the selection or HiManager's region list changes.
     */
    val toolbarRegionCodeAsLiveData: LiveData<String> = MediatorLiveData<String>().apply {
        val manager = CoreServiceManager.getInstance(application)
        val regionUUIDSelected = manager.regionUUIDSelectedAsLiveData
        // One observer serves both sources: whichever changes, it re-reads the current selection
        // and maps it through getRegionCode. The code is therefore mapped again after a region
        // list update, even when the selection is unchanged.
        val mapRegionCode = Observer<Any?> { value = manager.getRegionCode(regionUUIDSelected.value) }
        addSource(regionUUIDSelected, mapRegionCode)
        addSource(HiManager.getInstance(application).vpnServerRegionListAsLiveData, mapRegionCode)
    }
}
