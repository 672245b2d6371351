package com.galvozo.ai.proxy

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.galvozo.ai.proxy.coreservice.CoreServiceManager

class MainActivityViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The region code of the selected region, following the selection.
     */
    val toolbarRegionCodeAsLiveData: LiveData<String> = CoreServiceManager.getInstance(application).let { manager ->
        Transformations.map(manager.regionUUIDSelectedAsLiveData) { manager.getRegionCode(it) }
    }
}
