/*
 * Lists the default entry followed by each region HiManager holds. A tap toggles the core service
 * for that row's UUID and closes the screen.
 */
package com.galvozo.ai.proxy.ui.regionselector2

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.galvozo.ai.proxy.R
import com.galvozo.ai.proxy.coreservice.CoreServiceManager
import com.galvozo.ai.proxy.hi.HiManager

/**
 * 服务器列表：默认（全部服务器）及各区域，选中后连接并关闭
 */
class ServerListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val regions = HiManager.getInstance(this).vpnServerRegionList
        // uuids and names are built in the same order, so a list position indexes both, and
        // position 0 is always the default entry.
        val uuids = listOf("region_uuid_default") + regions.map { it.regionUUID }
        val names = listOf(getString(R.string.vs_region_default_desc)) + regions.map { it.regionName }
        val listView = ListView(this)
        listView.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        listView.setOnItemClickListener { _, _, position, _ ->
            CoreServiceManager.getInstance(this).toggleCoreService(uuids[position])
            finish()
        }
        setContentView(listView)
    }
}
