/*
 * Hosts the app's main screen. It is a two-page ViewPager2 with an EdgePreviewView laid over the
 * container. A single UpdateReceiver applies edge-lighting setting changes to that preview and
 * passes them on. initViews builds the pager and adds the preview. It also starts ad loads, each
 * gated on AdConfig flags and, where checked, network or permission state. setListeners wires the
 * tabs and registers the receiver for eight actions. Each receiver branch writes a value into
 * viewEdge.getViewGradient() and broadcasts "UPDATE_ALL_UI_VIEW_EDGE". The companion flag running
 * is true from initViews until onDestroy.
 */
package com.tools.edge.lighting.ledlight.ui.component.main

import logging.Logger
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import bg.BaseActivity
import bg.EdgeTabListener
import bg.ExtraTabListener
import bg.ViewPagerMainAdapter
import bg.WallpaperTabListener
import ck.ReceiverRegistrar
import com.ads.jp.admob.AppOpenManager
import com.tools.edge.lighting.ledlight.R
import app.ads.AdCallbackAdapter
import app.ads.AdConfig
import app.ads.AdHolder
import app.ads.SplashAdCallback
import app.ads.WallpaperAdCallback
import network.NetworkUtils
import j3.AdManager
import databinding.ActivityMainBinding
import jg.AppInitializer
import prefs.AppPreferences
import jg.NetworkLiveData
import jg.put
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.EdgeConfig
import model.IconModel
import permission.PermissionHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.ExitAdCallback
import dialog.ExitAppDialog
import ui.edge.EdgePreviewView
import app.wallpaper.EdgeFragment
import livewallpaper.ui.EdgeClickListener

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Second pager page, index 1, because initViews adds it to the adapter after
     * edgeLightingFragment.
     */
    lateinit var liveWallpaperFragment: EdgeClickListener
    /**
     * First pager page, index 0. HomeTabCallback selects this page.
     */
    lateinit var edgeLightingFragment: EdgeFragment
    lateinit var viewPagerMainAdapter: ViewPagerMainAdapter
    /**
     * Preview overlay that every UpdateReceiver branch writes into. It is lateinit and assigned in
     * initViews, so a broadcast handled before then would throw.
     */
    lateinit var viewEdge: EdgePreviewView
    /**
     * Null until the end of initViews. onBackPressed checks for null, so a back press before that
     * point does nothing.
     */
    private var exitDialog: ExitAppDialog? = null
    var receiverRegistrar: ReceiverRegistrar? = null
    /**
     * One instance is kept in a field so the same object that setListeners registers can be
     * unregistered in onDestroy.
     */
    private val receiver = UpdateReceiver()
    /**
     * Built lazily on the first onResume, with this activity as its context.
     */
    private val networkLiveData by lazy { NetworkLiveData(this) }


    override fun getLayoutRes(): Int = R.layout.activity_main

    override fun initViews() {
        // Marks in mPreferences that the main screen has been started.
        mPreferences.put("is_start_main", true)

        // consent
        val consentConfirmed =
            mPreferences
                .getBoolean("key_confirm_consent", false)
        val isUserGlobal =
            mPreferences
                .getBoolean("key_is_user_global", false)
        // Consent is requested only when it was never confirmed and the user is not flagged as
        // global. For example, false/false schedules requestConsent 5000 ms later on the main
        // looper.
        if (!consentConfirmed && !isUserGlobal) {
            Handler(Looper.getMainLooper()).postDelayed({ requestConsent() }, 5000)
        }
        // Writes OPEN_APP into the default SharedPreferences file, which is separate from the
        // mPreferences object used above.
        PreferenceManager.getDefaultSharedPreferences(this).put("OPEN_APP", true)
        AppInitializer.initialize(this)

        // The write happens only while the flag is false, so it is set on the first launch and
        // left untouched after that.
        if (!AppPreferences.shareUtil.getBoolean("IS_FIRST_SHOW_ADS")) {
            AppPreferences.shareUtil.putValue(true, "IS_FIRST_SHOW_ADS")
        }

        running = true
        // Starts prepareAds off the main thread. prepareAds then switches back to the UI thread
        // for the actual load.
        CoroutineScope(Dispatchers.IO).launch {
            prepareAds()
        }
        liveWallpaperFragment = EdgeClickListener()
        edgeLightingFragment = EdgeFragment()
        viewEdge = EdgePreviewView(this);
        // Adds the preview to the container at full width and height.
        binding.container.addView(viewEdge, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The pager is set up only while the fragment manager is alive. Otherwise
        // viewPagerMainAdapter stays uninitialised.
        if (!supportFragmentManager.isDestroyed) {
            viewPagerMainAdapter = ViewPagerMainAdapter(supportFragmentManager, lifecycle)

            // The order of these adds sets the page indices that onPageSelected and setCurrentItem
            // rely on.
            viewPagerMainAdapter.fragments.add(edgeLightingFragment)
            viewPagerMainAdapter.fragments.add(liveWallpaperFragment)
            binding.viewPager.apply {
                adapter = viewPagerMainAdapter
                // A limit of 2 covers both pages, so neither page's fragment is torn down when the
                // user swipes between them.
                offscreenPageLimit = 2
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // With only two pages, position 0 highlights the edge tab and every other
                        // position highlights the wallpaper tab. Each branch swaps background and
                        // text colour between the two tabs.
                        when (position) {
                            0 -> {
                                binding.tabEdge.setBackgroundResource(R.drawable.bgr_items_tab)
                                binding.tabEdge.setTextColor(Color.BLACK)
                                binding.tabWallpaper.setBackgroundColor(Color.TRANSPARENT)
                                binding.tabWallpaper.setTextColor(Color.WHITE)
                            }

                            else -> {
                                binding.tabWallpaper.setBackgroundResource(R.drawable.bgr_items_tab)
                                binding.tabWallpaper.setTextColor(Color.BLACK)
                                binding.tabEdge.setBackgroundColor(Color.TRANSPARENT)
                                binding.tabEdge.setTextColor(Color.WHITE)
                            }
                        }
                    }
                })
            }
        }

        val layoutBanner = binding.frBanner
        // The banner loads only when the device is connected and the remote "Banner_home" flag is
        // on. Otherwise the banner frame is emptied.
        if (NetworkUtils.isConnected(this) && AdConfig.getBoolean("Banner_home")) {
            AdManager.getInstance().loadCollapsibleBanner(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                "bottom",
                AdCallbackAdapter()
            )
        } else {
            layoutBanner.removeAllViews()
        }

        if (AdConfig.getBoolean("open_resume"))
            AppOpenManager.f().h = true
        // This interstitial needs the permission checked by PermissionHelper and the
        // "inter_wallpaper" flag. It is also skipped when AdHolder already holds a
        // wallpaperListener.
        if (PermissionHelper.hasPermission(this)) {
            if (AdConfig.getBoolean("inter_wallpaper") && AdHolder.wallpaperListener == null
            ) {
                AdManager.getInstance().loadInterstitial(
                    this, "ca-app-pub-0000000000000000/0000000000",
                    SplashAdCallback()
                )
            }
        }
        val isInterFunction = AdConfig.getBoolean("Inter_function")
        // Loads only when "Inter_function" is on and AdHolder.splashListener is still null.
        if (isInterFunction && AdHolder.splashListener == null) {
            AdManager.getInstance().loadInterstitial(
                this,
                "ca-app-pub-0000000000000000/0000000000",
                WallpaperAdCallback()
            )
        }
        // Created last, after all views and ad requests are set up.
        exitDialog = ExitAppDialog(this)
    }

    override fun setListeners() {
        // Each tab listener receives this activity.
        binding.tabEdge.setOnClickListener(EdgeTabListener(this))
        binding.tabWallpaper.setOnClickListener(WallpaperTabListener(this))
        binding.tabExtra.setOnClickListener(ExtraTabListener(this))

        // One receiver instance serves all eight actions and dispatches on the action in
        // onReceive; onDestroy unregisters it.
        receiverRegistrar = ReceiverRegistrar()

        // receiverRegistrar was assigned on the previous line, so the safe call always runs the
        // registration here. All eight calls pass the same receiver with a different action.
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "INTENT_ACTION_UPDATE_ITEM_EDGE",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_LIST_COLOR",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_BORDER_ICON",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_SIZE_WATER_DROP_CIRCLE",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            // size
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_SIZE_WIDTH_WATER_DROP_HOLE",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_SIZE_HEIGHT_WATER_DROP_HOLE",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_WIDTH_SCREEN",
                receiver
            )
        }
        receiverRegistrar.let { toolsLock ->
            toolsLock?.registerReceiver(
                this,
                "ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_HEIGHT_SCREEN",
                receiver
            )
        }
    }

    /** Loads the exit dialog's native ad ahead of time, on the main thread the ad manager needs. */
    private fun prepareAds() {
        // Skips the load when the "native_exit_new" flag is off or AdHolder.bannerHome is already
        // set.
        if (AdConfig.getBoolean("native_exit_new") && AdHolder.bannerHome == null) {
            runOnUiThread {
                AdManager.getInstance().loadNativeAd(this, "ca-app-pub-0000000000000000/0000000000", ExitAdCallback())
            }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never finishes the activity directly. It only opens the
        // exit dialog, and a back press while the dialog is showing does nothing.
        if (exitDialog != null && !exitDialog!!.isShowing) {
            exitDialog!!.show()
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so the companion flag reports false once teardown begins.
        running = false
        // Unregisters the one receiver instance through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // One instance serves the activity; each resume replaces its observer, so observers and
        // network callbacks don't pile up. LiveData drops it when this owner is destroyed.
        networkLiveData.removeObservers(this)
        networkLiveData.observe(this) { isConnected ->
            if (isConnected) {
                Logger.instance.log("network on")
            } else {
                Logger.instance.log("network off")
            }
        }
    }

    companion object {
        /**
         * Process-wide flag shared with any code that reads MainActivity.running. It is set true
         * in initViews and false in onDestroy.
         */
        var running = false
    }

    // Broadcast receiver
    inner class UpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or null action throws here. An empty action returns without doing
            // anything.
            if (intent!!.getAction()!!.isEmpty()) return
            when (intent.getAction()) {
                "INTENT_ACTION_UPDATE_ITEM_EDGE" -> {
                    // On API 33 and above, the typed getSerializableExtra is used. Below that, the
                    // result is cast with as?, so an extra of the wrong type becomes null.
                    val item: EdgeConfig? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            intent.getSerializableExtra("INTENT_ITEM_EDGE", EdgeConfig::class.java)
                        else intent.getSerializableExtra("INTENT_ITEM_EDGE") as? EdgeConfig
                    // When the item is missing, neither the view is updated nor the broadcast
                    // sent.
                    item?.let { nonNullItem ->
                        viewEdge.getViewGradient()
                            .setConfig(nonNullItem)
                        LocalBroadcastManager.getInstance(this@MainActivity)
                            .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    }
                }

                "ACTION_UPDATE_BORDER_ICON" -> {

                    // The icon is only checked for presence. updateIconBorder takes no argument,
                    // so the icon's contents are not used here.
                    val itemIcon =
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(
                            "INTENT_ITEM_ICON",
                            IconModel::class.java
                        ) else (intent.getSerializableExtra("INTENT_ITEM_ICON") as? IconModel))
                    if (itemIcon != null) {
                        viewEdge.getViewGradient().updateIconBorder()
                    }
                    // Unlike the edge item branch, this broadcast is sent even when itemIcon is
                    // null.
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    // Sent twice: once through LocalBroadcastManager and once through the context's
                    // sendBroadcast.
                    sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                }

                "ACTION_UPDATE_LIST_COLOR" -> {
                    // Colours are read from AppPreferences, not from the intent, so the sender
                    // must save them before broadcasting this action.
                    viewEdge.getViewGradient()
                        .setListColor(AppPreferences.shareUtil.getListColor())
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                }

                "ACTION_UPDATE_SIZE_WIDTH_WATER_DROP_HOLE" -> {
                    // A missing extra gives 10f. Listeners are notified before setWaterDropWidth
                    // runs, so a listener that reads the view at once sees the old width.
                    val width = intent.getFloatExtra("INTENT_KEY_WIDTH_WATER_DROP_HOLE", 10f)
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    viewEdge.getViewGradient().setWaterDropWidth(width)
                }

                "ACTION_UPDATE_SIZE_HEIGHT_WATER_DROP_HOLE" -> {
                    // Same order as the width branch: broadcast first, then setWaterDropHeight,
                    // with 10f used when the extra is absent.
                    val height = intent.getFloatExtra("INTENT_KEY_HEIGHT_WATER_DROP_HOLE", 10f)
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    viewEdge.getViewGradient().setWaterDropHeight(height)
                }

                "ACTION_UPDATE_SIZE_WATER_DROP_CIRCLE" -> {
                    // Both dimensions default to 10f separately. For example, an intent carrying
                    // only the width still sets the height to 10f.
                    val width = intent.getFloatExtra("INTENT_KEY_WATER_DROP_CIRCLE_WIDTH", 10f)
                    val height = intent.getFloatExtra("INTENT_KEY_WATER_DROP_CIRCLE_HEIGHT", 10f)
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    viewEdge.getViewGradient().setWaterDropWidth(width)
                    viewEdge.getViewGradient().setWaterDropHeight(height)
                }
                "ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_WIDTH_SCREEN" -> {
                    // An int extra with a default of 10, passed to setWaterDropX after the
                    // broadcast.
                    val positionW =
                        intent.getIntExtra("INTENT_KEY_WATER_DROP_POSITION_ON_WIDTH_SCREEN", 10)
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    viewEdge.getViewGradient().setWaterDropX(positionW)
                }
                "ACTION_UPDATE_SIZE_WATER_DROP_POSITION_ON_HEIGHT_SCREEN" -> {
                    // An int extra with a default of 10, passed to setWaterDropY after the
                    // broadcast.
                    val positionH =
                        intent.getIntExtra("INTENT_KEY_WATER_DROP_POSITION_ON_HEIGHT_SCREEN", 10)
                    LocalBroadcastManager.getInstance(this@MainActivity)
                        .sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
                    viewEdge.getViewGradient().setWaterDropY(positionH)
                }
            }
        }
    }
}
