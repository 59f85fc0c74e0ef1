/*
 * Lets the user edit an edge-lighting configuration and choose how it is shown: as a live
 * wallpaper, as an overlay, or on incoming calls. setupViews loads the stored EdgeConfig, builds
 * the color, icon and wallpaper grids, and sets each slider from the config. setupListeners then
 * wires the sliders, adapters and tab buttons. Slider moves rewrite fields of the shared
 * edgeConfig and broadcast it locally, and the config is written back to preferences as JSON when
 * a drag ends. updateSelectedTab draws the tabs from preference flags and running-service checks,
 * and the nested callbacks switch services and record the chosen edge type.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.app.GlobalApp
import com.tools.edge.lighting.ledlight.models.DataModel
import com.tools.edge.lighting.ledlight.models.Resource
import com.tools.edge.lighting.ledlight.service.ComingCallEdgeService
import com.tools.edge.lighting.ledlight.service.EdgeLightingService
import com.tools.edge.lighting.ledlight.service.OverlayEdgeService
import com.tools.edge.lighting.ledlight.service.live_wallpaper_service.VideoWallpaperService
import com.tools.edge.lighting.ledlight.ui.component.fragment.edge.EdgeViewModel
import adapter.ColorAdapter
import adapter.IconEdgeAdapter
import adapter.WallpaperAdapter
import app.ads.AdConfig
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import callback.ResultCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import coroutine.Launcher
import app.icon.ColorPalette
import app.icon.IconData
import databinding.SettingsBinding
import dialog.ApplyWallpaperDialog
import dialog.NoNetworkDialog
import visibility.hide
import visibility.show
import launcher.ServiceLauncher
import logging.Logger
import model.EdgeConfig
import model.IconModel
import j3.AdManager
import network.NetworkUtils
import picker.PickerDialogBuilder
import picker.RendererFactory
import picker.SelectedColorClickListener
import seekbar.OnProgressChangeListener
import slider.BrightnessBar
import slider.OpacityBar
import target.SimpleImageTarget
import prefs.AppPreferences
import prefs.ColorStore
import utils.WallpaperSource
import ui.edge.EdgeBorderView
import java.io.IOException

/**
 * Implements OnProgressChangeListener itself, so one handler serves all nine sliders and tells
 * them apart by object identity.
 */
class EdgeFragment : BaseFragment<SettingsBinding>(), OnProgressChangeListener {

    /**
     * Created in setupViews and added to layoutEdge. Every slider lookup in setupListeners and
     * onProgressChanged goes through it, so it must exist before either of them runs.
     */
    lateinit var viewMainEdgeLighting: EdgeBorderView
    private val viewModelLazy: EdgeViewModel by viewModels()
    /**
     * Loaded from preferences in setupViews and shared by all the sliders. Its type is nullable,
     * but every use dereferences it with !!, so getEdgeConfig must return a config.
     */
    var edgeConfig: EdgeConfig? = null
    /**
     * Copy of the screen width taken in setupViews; onProgressChanged scales slider progress by
     * it.
     */
    var screenSize: Int = 0
    lateinit var colorAdapterCustom: ColorAdapter
    lateinit var popupWindowColor: PopupWindow

    lateinit var iconEdgeAdapter: IconEdgeAdapter
    lateinit var wallpaperAdapter: WallpaperAdapter
    lateinit var dialogNoNetwork: NoNetworkDialog
    lateinit var shareUtil: ColorStore

    /**
     * Runs when a drag ends. onProgressChanged only changes the in-memory config and broadcasts
     * it, so this is where the config reaches preferences, serialised as JSON under keyEdgeConfig.
     * apply() writes asynchronously.
     */
    override fun onStopTrackingTouch() {
        val store = shareUtil
        val config = edgeConfig
        val editor = store.preferences!!.edit()
        val jsonString = Gson().toJson(config)
        editor.putString(store.keyEdgeConfig, jsonString)
        editor.apply()
    }

    override fun getLayoutId(): Int = R.layout.fragment_edge

    /**
     * Must run before setupListeners and before any observer callback, because it creates the
     * adapters, the edge view and the edgeConfig that they use.
     */
    override fun setupViews() {
        val viewModel = viewModelLazy
        // The data load starts on the view model's scope before any view here is built. The
        // wallpaper list reaches the screen only through the photoData observer.
        Launcher.launch(viewModel.scope, LoadEdgeDataTask(viewModel, null))
        val shimmerFrameLayout: ShimmerFrameLayout = binding.root.findViewById(R.id.shimmer_small)
        val shimmerNativePer: ShimmerFrameLayout = binding.root.findViewById(R.id.shimmer_native_per)
        // Preferences, config and screen width are read here, before any slider is set, because
        // the positions below depend on them.
        shareUtil = AppPreferences.shareUtil
        edgeConfig = shareUtil.getEdgeConfig()
        screenSize = GlobalApp.screenWidth
        // Dialog with an empty action; the wallpaper click handler shows it when there is no
        // network.
        dialogNoNetwork = NoNetworkDialog(requireContext()) {}
        colorAdapterCustom = ColorAdapter()
        colorAdapterCustom.setData(ColorPalette.colors)
        iconEdgeAdapter = IconEdgeAdapter(requireActivity())
        wallpaperAdapter = WallpaperAdapter(requireActivity())
        // Pairs each icon with the name at the same index, all unselected. IconData.names must be
        // at least as long as IconData.icons, or this throws.
        val mutableList = ArrayList<IconModel>()
        IconData.icons.forEachIndexed { index, icon ->
            mutableList.add(IconModel(icon, IconData.names[index], false))
        }
        // Replaces any existing items, so running setupViews again does not duplicate the icons.
        iconEdgeAdapter.items.clear()
        iconEdgeAdapter.items.addAll(mutableList)
        iconEdgeAdapter.notifyDataSetChanged()

        // Colors go in a 4-column grid, icons in 5 columns, and wallpapers in one horizontal row.
        binding.layoutColor.recyclerViewColor.layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
        binding.layoutColor.recyclerViewColor.adapter = this.colorAdapterCustom
        binding.layoutIcon.recyclerViewIcon.layoutManager = GridLayoutManager(requireContext(), 5, RecyclerView.VERTICAL, false)
        binding.layoutIcon.recyclerViewIcon.adapter = this.iconEdgeAdapter
        binding.layoutWallpaper.recyclerViewWallpaper.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.layoutWallpaper.recyclerViewWallpaper.adapter = this.wallpaperAdapter
        // Popup content with four preset color entries and a custom entry. Each listener receives
        // this fragment so it can call back into it.
        val inf = requireContext().getSystemService("layout_inflater") as LayoutInflater
        val inflate = inf.inflate(R.layout.popup_menu_file, null)
        val tvColor1 = inflate.findViewById<TextView>(R.id.tv_1_color)
        val tvColor2 = inflate.findViewById<TextView>(R.id.tv_2_color)
        val tvColor3 = inflate.findViewById<TextView>(R.id.tv_3_color)
        val tvColor4 = inflate.findViewById<TextView>(R.id.tv_4_color)
        val tvCustom = inflate.findViewById<TextView>(R.id.tv_custom)
        tvColor1.setOnClickListener(PresetColor1ClickListener(this))
        tvColor2.setOnClickListener(PresetColor2ClickListener(this))
        tvColor3.setOnClickListener(PresetColor3ClickListener(this))
        tvColor4.setOnClickListener(PresetColor4ClickListener(this))
        tvCustom.setOnClickListener(CustomColorClickListener(this))

        // The popup is created focusable, so it takes focus while it is shown.
        popupWindowColor = PopupWindow(inflate, -2, -2, true)
        val fragmentMainBinding = this.binding
        viewMainEdgeLighting = EdgeBorderView(requireContext())
        fragmentMainBinding.layoutEdge.addView(viewMainEdgeLighting, -1, -2)

        // Only one tab is highlighted at start. Flags are checked overlay first, then incoming
        // call, then wallpaper, so if several are set the earliest wins. With none set, tvEdge
        // falls into updateSelectedTab's else branch, which draws every tab unselected.
        if (shareUtil.getBoolean("TYPE_EDGE_LIGHT_OVERLAY")) {
            updateSelectedTab(binding.lOverLay)
        }
        else if (shareUtil.getBoolean("TYPE_EDGE_LIGHT_ON_COMING_CALL")) {
            updateSelectedTab(binding.lOnComingCall)
        }
        else if (shareUtil.getBoolean("TYPE_EDGE_LIGHT_WALLPAPER")) {
            updateSelectedTab(binding.lEdgeWallpaper)
        }else {
            updateSelectedTab(binding.tvEdge)
        }
        // Slider ranges in pixels, as fractions of the screen width. For example, width 1080 gives
        // thumbWidth 216 and halfWidth 108.
        val fullWidth = GlobalApp.screenWidth.toFloat()
        val thumbWidth = fullWidth / 5.0f
        val halfWidth = fullWidth / 10.0f
        // Each slider position is the stored value as a percent of its range, the inverse of
        // onProgressChanged. With width 1080 the radius range is 1080/7 ≈ 154.3, so a radiusTop of
        // 77.1 sets position 50.
        viewMainEdgeLighting.getViewEditTopRadius().getHorizontalSeekbar()
            .setPosition(((edgeConfig!!.radiusTop * 100.0f) / (GlobalApp.screenWidth / 7.0f)).toInt())
        viewMainEdgeLighting.getViewEditBottomRadius().getHorizontalSeekbar()
            .setPosition(((edgeConfig!!.radiusBottom * 100.0f) / (GlobalApp.screenWidth / 7.0f)).toInt())
        // Width is stored as progress / 2, so width 5.0 maps back to position 10. Speed is stored
        // as progress / 10, so speed 3 maps to position 30.
        viewMainEdgeLighting.getViewEdgeWith().getHorizontalSeekbar()
            .setPosition((edgeConfig!!.width * 2).toInt())
        viewMainEdgeLighting.getViewEditSpeed().getHorizontalSeekbar()
            .setPosition(edgeConfig!!.speed * 10)
        // The border layout decides what the screen-border sliders edit. Layout 1 sets only view1,
        // as notchWidthTop over half the width. Layout 4 sets all five for the notch fields. Any
        // other value sets view1 to view3 for hole position and size.
        val border = viewMainEdgeLighting.getPositionViewBorder()
        when (border) {
            1 ->
                viewMainEdgeLighting.getSettingScreenBorder().getView1().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.notchWidthTop * 100) / (GlobalApp.screenWidth / 2.0f)).toInt())

            4 -> {
                viewMainEdgeLighting.getSettingScreenBorder().getView1().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.notchWidthTop * 100.0f) / (GlobalApp.screenWidth / 3.0f)).toInt())
                viewMainEdgeLighting.getSettingScreenBorder().getView2().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.notchHeight * 100.0f) / (GlobalApp.screenWidth / 4.0f)).toInt())
                viewMainEdgeLighting.getSettingScreenBorder().getView3().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.notchWidthBottom * 100.0f) / (GlobalApp.screenWidth / 8.0f)).toInt())
                viewMainEdgeLighting.getSettingScreenBorder().getView4().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.notchRadiusTop * 100.0f) / halfWidth).toInt())
                viewMainEdgeLighting.getSettingScreenBorder().getView5().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.notchRadiusBottom * 100.0f) / halfWidth).toInt())
            }

            else -> {
                // Both hole coordinates share a range of two thirds of the width, which is 720 for
                // width 1080. holeSize ranges over a fifth, which is 216.
                viewMainEdgeLighting.getSettingScreenBorder().getView1().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.holePositionX * 100.0f) / ((GlobalApp.screenWidth * 2.0f) / 3.0f)).toInt())
                viewMainEdgeLighting.getSettingScreenBorder().getView2().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.holePositionY * 100.0f) / ((GlobalApp.screenWidth * 2.0f) / 3.0f)).toInt())
                viewMainEdgeLighting.getSettingScreenBorder().getView3().getHorizontalSeekbar()
                    .setPosition(((edgeConfig!!.holeSize * 100.0f) / thumbWidth).toInt())
            }
        }
    }

    override fun observeViewModel() {
        // Only SUCCESS results with non-null data and a non-null list replace the wallpaper items.
        // Other statuses and nulls leave the current list as it is.
        viewModelLazy.photoData.observe(this) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                val dataModel = resource.data as DataModel?
                if (dataModel != null) {
                    val listData = dataModel.getListData()
                    if (listData != null) {
                        wallpaperAdapter.items.clear()
                        wallpaperAdapter.items.addAll(listData)
                        wallpaperAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Attaches this fragment to all nine sliders and wires the adapters and buttons. It reads
     * viewMainEdgeLighting and the adapters created in setupViews.
     */
    @RequiresApi(23)
    override fun setupListeners() {
        viewMainEdgeLighting.getViewEditTopRadius().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        viewMainEdgeLighting.getViewEditBottomRadius().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        viewMainEdgeLighting.getViewEdgeWith().getHorizontalSeekbar().setOnProgressChangeListener(this)
        viewMainEdgeLighting.getViewEditSpeed().getHorizontalSeekbar().setOnProgressChangeListener(this)
        viewMainEdgeLighting.getSettingScreenBorder().getView1().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        viewMainEdgeLighting.getSettingScreenBorder().getView2().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        viewMainEdgeLighting.getSettingScreenBorder().getView3().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        viewMainEdgeLighting.getSettingScreenBorder().getView4().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        viewMainEdgeLighting.getSettingScreenBorder().getView5().getHorizontalSeekbar()
            .setOnProgressChangeListener(this)
        binding.layoutColor.btnChooseColor.setOnClickListener(ShowColorPopupClickListener(this))
        // Moves the grid highlight to the tapped position and copies the tapped palette into a new
        // list. It then stores the list and broadcasts ACTION_UPDATE_LIST_COLOR.
        colorAdapterCustom.onColorClick = { listColor, position ->
            colorAdapterCustom.setSelectedPosition(position)
            val list = ArrayList<String>()
            list.addAll(listColor)
            shareUtil.setListColor(list)
            LocalBroadcastManager.getInstance(this.requireContext()).sendBroadcast(Intent("ACTION_UPDATE_LIST_COLOR"))
        }

        // Offline taps only show the no-network dialog, and not while the activity is finishing.
        // Online taps save the photo as JSON under keyPhoto before either branch below runs.
        wallpaperAdapter.onItemClick = { photoModel, _ ->
            if (!NetworkUtils.isConnected(requireActivity())) {
                if (!requireActivity().isFinishing) {
                    dialogNoNetwork.show()
                }
            } else {
                val store = AppPreferences.shareUtil
                val editor = store.preferences!!.edit()
                val jsonString = Gson().toJson(photoModel)
                editor.putString(store.keyPhoto, jsonString)
                editor.apply()
                // If the edge service is already running, the user confirms through
                // ApplyWallpaperDialog. Otherwise the live wallpaper is set straight away.
                if (EdgeLightingService.isRunning(requireContext())) {
                    if (!requireActivity().isFinishing) {
                        ApplyWallpaperDialog(requireActivity(), OpenPhotoPreviewAction(this, photoModel)).show()
                    }
                } else {
                    EdgeLightingService.setLiveWallpaper(requireContext())
                }
            }
        }

        // Restores the highlighted icon. indexOf matches the stored border icon by equality and
        // gives -1 when none matches. Both the old and new positions are refreshed so the previous
        // highlight is cleared.
        val mIconEdge = iconEdgeAdapter.items
        val itemEdge = shareUtil.getBorderIcon()
        val selectedIndex = mIconEdge.indexOf(itemEdge)
        val mSelectIcon = iconEdgeAdapter.selectedPosition
        iconEdgeAdapter.selectedPosition = selectedIndex
        iconEdgeAdapter.notifyItemChanged(mSelectIcon)
        iconEdgeAdapter.notifyItemChanged(iconEdgeAdapter.selectedPosition)

        // Position 0 clears the flag and stores nothing, but still broadcasts the icon along with
        // a full UI refresh. Any other position sets the flag, stores the icon as JSON under
        // keyBorderIcon and broadcasts it.
        iconEdgeAdapter.onItemClick = { iconModel, position ->
            if (position == 0) {
                shareUtil.putValue(false, "IS_SELECT_BORDER_ICON")
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("ACTION_UPDATE_BORDER_ICON").putExtra("INTENT_ITEM_ICON", iconModel))
                LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("UPDATE_ALL_UI_VIEW_EDGE"))
            } else {
                shareUtil.putValue(true, "IS_SELECT_BORDER_ICON")
                val store = shareUtil
                val editor = store.preferences!!.edit()
                val jsonString = Gson().toJson(iconModel)
                editor.putString(store.keyBorderIcon, jsonString)
                editor.apply()
                LocalBroadcastManager.getInstance(requireContext())
                    .sendBroadcast(Intent("ACTION_UPDATE_BORDER_ICON").putExtra("INTENT_ITEM_ICON", iconModel))
            }
        }

        // The tab buttons and the color style and save buttons get listener objects that hold this
        // fragment and call back into it.
        binding.lEdgeWallpaper.setOnClickListener(EdgeWallpaperToggleListener(this))

        binding.lOverLay.setOnClickListener(EdgeOverlayToggleListener(this))
        binding.lOnComingCall.setOnClickListener(ComingCallToggleListener(this))

        binding.layoutColor.btnStyleOne.setOnClickListener(SelectStyleOneListener(this))
        binding.layoutColor.btnStyleTwo.setOnClickListener(SelectStyleTwoListener(this))
        binding.layoutColor.btnStyleThree.setOnClickListener(SelectStyleThreeListener(this))
        binding.layoutColor.btnSaveColors.setOnClickListener(SaveColorsClickListener(this))
    }

    /**
     * Returns true when the video wallpaper service or the edge service is running, or when the
     * incoming-call or overlay flag is set. The wallpaper flag is not read. The checks run in that
     * order and stop at the first hit.
     */
    fun isAnyEdgeEnabled(): Boolean {
        if (VideoWallpaperService.isRunning(requireContext())) {
            return true
        }
        if (EdgeLightingService.isRunning(requireContext())) {
            return true
        }
        val store = AppPreferences.shareUtil
        if (store.getBoolean("TYPE_EDGE_LIGHT_ON_COMING_CALL")) {
            return true
        }
        return store.getBoolean("TYPE_EDGE_LIGHT_OVERLAY")
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * created, as registerForActivityResult requires.
     */
    @JvmField val activityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(RequestMultiplePermissions(), ResultCallback(this, 3))

    /**
     * Tabs are matched by identity. Only lEdgeWallpaper, lOverLay and lOnComingCall select a tab.
     * Any other view, such as the tvEdge or tvCall passed elsewhere, lands in else and draws all
     * three unselected. The selected tab's label turns black and the others white.
     */
    fun updateSelectedTab(tab: View) {
        when (tab) {
            binding.lEdgeWallpaper -> {
                binding.lOverLay.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.lOnComingCall.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.lEdgeWallpaper.setBackgroundResource(R.drawable.items_choose_edge)
                binding.tvCall.setTextColor(Color.WHITE)
                binding.tvOverlay.setTextColor(Color.WHITE)
                binding.tvEdge.setTextColor(Color.BLACK)
                binding.icCall.setColorFilter(Color.WHITE)
                binding.icOverlay.setColorFilter(Color.WHITE)
            }

            binding.lOverLay -> {
                binding.lOverLay.setBackgroundResource(R.drawable.items_choose_edge)
                binding.lOnComingCall.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.lEdgeWallpaper.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.tvCall.setTextColor(Color.WHITE)
                binding.tvOverlay.setTextColor(Color.BLACK)
                binding.tvEdge.setTextColor(Color.WHITE)
                binding.icCall.setColorFilter(Color.WHITE)
                binding.icOverlay.setColorFilter(Color.BLACK)
            }

            binding.lOnComingCall -> {
                binding.lOverLay.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.lOnComingCall.setBackgroundResource(R.drawable.items_choose_edge)
                binding.lEdgeWallpaper.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.tvCall.setTextColor(Color.BLACK)
                binding.tvOverlay.setTextColor(Color.WHITE)
                binding.tvEdge.setTextColor(Color.WHITE)
                binding.icCall.setColorFilter(Color.BLACK)
                binding.icOverlay.setColorFilter(Color.WHITE)
            }

            else -> {
                binding.lOverLay.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.lOnComingCall.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.lEdgeWallpaper.setBackgroundResource(R.drawable.items_unselect_edge)
                binding.tvCall.setTextColor(Color.WHITE)
                binding.tvOverlay.setTextColor(Color.WHITE)
                binding.tvEdge.setTextColor(Color.WHITE)
                binding.icCall.setColorFilter(Color.WHITE)
                binding.icOverlay.setColorFilter(Color.WHITE)
            }
        }
    }

    /**
     * Builds and shows a color dialog with a picker, a lightness bar and an alpha bar. colorIndex
     * is handed to ColorSlot together with the OK listener.
     */
    fun showColorPicker(colorIndex: Int) {
        val builder = PickerDialogBuilder(context)
        val dialogBuilder = builder.dialogBuilder
        dialogBuilder.setTitle(getString(R.string.choose_color))
        val initialColors = builder.initialColors
        // Seeds slot 0, so at least one initial color is filled and each selection below lands on
        // a non-null entry.
        initialColors[0] = -1
        val renderer = RendererFactory.create(1)
        val pickerView = builder.pickerView
        pickerView.setRenderer(renderer)
        pickerView.setDensity(12)
        pickerView.colorSelectedListeners.add(ColorSelectedLogger(this))
        dialogBuilder.setPositiveButton("ok", SelectedColorClickListener(builder, ColorSlot(colorIndex, this)))
        dialogBuilder.setNegativeButton("cancel", NoOpDialogClickListener())
        val dialogContext = dialogBuilder.context

        // The picker starts on the middle entry of the filled initial colors
        var count = 0
        // The scan stops at the first null slot. With one filled slot, selection is 0; with three,
        // it is 1. Since count / 2 < count whenever count ≥ 1, the chosen slot is always filled.
        var selection = 0
        while (count < initialColors.size && initialColors[count] != null) {
            count++
            selection = count / 2
        }
        pickerView.initialColors = initialColors
        pickerView.colorSelection = selection
        pickerView.setInitialColor(initialColors[selection] ?: -1, true)
        pickerView.setShowBorder(true)

        val container = builder.pickerContainer
        val lightnessParams = LinearLayout.LayoutParams(
            -1,
            PickerDialogBuilder.getDimensionAsPx(dialogContext, R.dimen.default_slider_height)
        )
        // The bar is sized to default_slider_height, added to the container under the picker and
        // linked so the picker drives it.
        builder.lightnessBar = BrightnessBar(dialogContext)
        builder.lightnessBar.layoutParams = lightnessParams
        container.addView(builder.lightnessBar)
        pickerView.setLightnessSlider(builder.lightnessBar)
        val lightnessBar = builder.lightnessBar
        var lightnessCount = 0
        var lightnessSelection = 0
        // Same scan as above, so the lightness bar starts on the same color as the picker. The !!
        // holds because slot 0 is filled.
        while (lightnessCount < initialColors.size && initialColors[lightnessCount] != null) {
            lightnessCount++
            lightnessSelection = lightnessCount / 2
        }
        lightnessBar.setColor(initialColors[lightnessSelection]!!)
        builder.lightnessBar.setShowBorder(true)

        val alphaParams = LinearLayout.LayoutParams(
            -1,
            PickerDialogBuilder.getDimensionAsPx(dialogContext, R.dimen.default_slider_height)
        )
        builder.alphaBar = OpacityBar(dialogContext)
        builder.alphaBar.layoutParams = alphaParams
        container.addView(builder.alphaBar)
        pickerView.setAlphaSlider(builder.alphaBar)
        val alphaBar = builder.alphaBar
        var alphaCount = 0
        var alphaSelection = 0
        // Same scan once more, so the alpha bar also starts on that entry.
        while (alphaCount < initialColors.size && initialColors[alphaCount] != null) {
            alphaCount++
            alphaSelection = alphaCount / 2
        }
        alphaBar.setColor(initialColors[alphaSelection]!!)
        builder.alphaBar.setShowBorder(true)
        // The dialog is shown only after both bars are attached to the container.
        dialogBuilder.create().show()
    }

    /**
     * Shows either the custom color view or the preset grid, never both. The grid is shown again
     * only if it is not already visible.
     */
    fun setColorCustomVisible(visible: Boolean) {
        if (visible) {
            binding.layoutColor.viewColorCustom.show()
            binding.layoutColor.recyclerViewColor.hide()
        } else {
            binding.layoutColor.viewColorCustom.hide()
            if (binding.layoutColor.recyclerViewColor.visibility != View.VISIBLE) {
                binding.layoutColor.recyclerViewColor.show()
            }
        }
    }

    /**
     * Converts a slider's progress to a pixel value as a percent of that slider's range, writes it
     * into edgeConfig, then broadcasts the whole config. Saving waits for onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: View, progress: Int) {
        val holePositionRange = screenSize * 2.0f / 3.0f
        // Integer division happens before the conversion. Width 1080 gives 216 and 108, while
        // width 1085 gives 217 and 108, where setupViews' float division gives 217.0 and 108.5.
        val thumbWidth = (screenSize / 5).toFloat()
        val halfWidth = (screenSize / 10).toFloat()
        when (seekBar) {
            // With width 1080 the radius range is about 154.3, so progress 50 gives a radius of
            // about 77.1.
            viewMainEdgeLighting.getViewEditTopRadius().getHorizontalSeekbar() ->
                edgeConfig!!.radiusTop =
                    (screenSize / 7.0f) * progress / 100.0f

            viewMainEdgeLighting.getViewEditBottomRadius().getHorizontalSeekbar() ->
                edgeConfig!!.radiusBottom =
                    (screenSize / 7.0f) * progress / 100.0f

            // Progress 0 returns before the broadcast and keeps the last width. Otherwise progress
            // 10 gives width 5.0.
            viewMainEdgeLighting.getViewEdgeWith().getHorizontalSeekbar() ->
                if (progress != 0) edgeConfig!!.width = progress / 2.0f else return

            // Speed uses integer division, so progress 35 and 39 both give 3. Below 10 the method
            // returns without writing or broadcasting.
            viewMainEdgeLighting.getViewEditSpeed().getHorizontalSeekbar() ->
                if (progress >= 10) edgeConfig!!.speed = progress / 10 else return

            // What view1 edits depends on the border layout, as in setupViews: half the width for
            // layout 1, a third for layout 4, and holePositionX over two thirds otherwise.
            viewMainEdgeLighting.getSettingScreenBorder().getView1().getHorizontalSeekbar() -> {
                when (viewMainEdgeLighting.getPositionViewBorder()) {
                    1 -> edgeConfig!!.notchWidthTop = (screenSize / 2.0f) * progress / 100
                    4 -> edgeConfig!!.notchWidthTop = (screenSize / 3.0f) * progress / 100
                    else -> edgeConfig!!.holePositionX = holePositionRange * progress / 100
                }
            }

            // Layout 3 edits holePositionY; every other layout edits notchHeight over a quarter of
            // the width.
            viewMainEdgeLighting.getSettingScreenBorder().getView2().getHorizontalSeekbar() ->
                if (viewMainEdgeLighting.getPositionViewBorder() == 3) {
                    edgeConfig!!.holePositionY = holePositionRange * progress / 100
                } else {
                    edgeConfig!!.notchHeight = (screenSize / 4.0f) * progress / 100
                }

            // Layout 3 edits holeSize over a fifth of the width. Other layouts edit
            // notchWidthBottom over an eighth, taken from GlobalApp.screenWidth rather than
            // screenSize.
            viewMainEdgeLighting.getSettingScreenBorder().getView3().getHorizontalSeekbar() ->
                if (viewMainEdgeLighting.getPositionViewBorder() == 3) {
                    edgeConfig!!.holeSize = thumbWidth * progress / 100
                } else {
                    edgeConfig!!.notchWidthBottom = (GlobalApp.screenWidth / 8.0f) * progress / 100
                }

            // Both notch corner radii range over a tenth of the width. That is 108 for width 1080,
            // so progress 50 gives 54.
            viewMainEdgeLighting.getSettingScreenBorder().getView4().getHorizontalSeekbar() ->
                edgeConfig!!.notchRadiusTop = halfWidth * progress / 100

            viewMainEdgeLighting.getSettingScreenBorder().getView5().getHorizontalSeekbar() ->
                edgeConfig!!.notchRadiusBottom = halfWidth * progress / 100
        }
        // Sent for every slider change that got past the early returns, with edgeConfig as an
        // extra.
        LocalBroadcastManager.getInstance(requireContext())
            .sendBroadcast(Intent("INTENT_ACTION_UPDATE_ITEM_EDGE").putExtra("INTENT_ITEM_EDGE", edgeConfig))
    }

    /**
     * Each time the fragment resumes, it requests two native ads and then redraws the tab from
     * service and preference state.
     */
    override fun onResume() {
        super.onResume()
        // Each ad loads only while the fragment is attached to an activity; if it is not, that
        // container's views are removed instead.
        val context = activity
        if (context != null) {
            AdManager.getInstance().loadNative(
                context,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_small_have_media,
                BannerAdLoadCallback(context, this)
            )
        } else {
            binding.frAds1.removeAllViews()
        }
        val context2 = activity
        if (context2 != null) {
            AdManager.getInstance().loadNative(
                context2,
                "ca-app-pub-0000000000000000/0000000000",
                R.layout.layout_native_small_have_media,
                NativeAdLoadCallback(context2, this)
            )
        } else {
            binding.frAds2.removeAllViews()
        }
        // A running edge service selects the wallpaper tab and may show the rate prompt if that is
        // enabled and the user has not rated. A set wallpaper flag with no running service clears
        // the selection.
        if (EdgeLightingService.isRunning(requireContext())) {
            updateSelectedTab(binding.lEdgeWallpaper)
            if (AdConfig.isShowRateOn() && !AppPreferences.shareUtil.getBoolean("IS_RATED")) {
                val context3 = activity
                if (context3 != null) {
                    AppPreferences.showRateDialog(context3)
                }
            }
        } else if (shareUtil.getBoolean("TYPE_EDGE_LIGHT_WALLPAPER")) {
            // A view outside the tabs clears the selection
            updateSelectedTab(binding.tvCall)
        }
        // Runs after the block above and can override it. A running incoming-call service selects
        // its tab, and a set incoming-call flag without the service clears whatever was selected,
        // including the wallpaper tab.
        if (ComingCallEdgeService.isRunning) {
            updateSelectedTab(binding.lOnComingCall)
        } else if (shareUtil.getBoolean("TYPE_EDGE_LIGHT_ON_COMING_CALL")) {
            updateSelectedTab(binding.tvCall)
        }
    }

    /**
     * Nothing happens when a drag starts; onStopTrackingTouch does the saving.
     */
    override fun onStartTrackingTouch() {
    }

    /**
     * Acts only while the edge service is running. It clears the current wallpaper, then loads the
     * image from WallpaperSource as a bitmap and sets it as the system wallpaper. The load is
     * asynchronous, so the new wallpaper appears after this returns. IO errors are printed and
     * logged, not thrown.
     */
    fun applyWallpaperFromPhoto() {
        if (EdgeLightingService.isRunning(requireContext())) {
            val wallpaperManager = WallpaperManager.getInstance(requireContext())
            wallpaperManager.wallpaperInfo
            try {
                wallpaperManager.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Glide.with(requireContext()).asBitmap().load(WallpaperSource.get(requireContext()))
                .into(object : SimpleImageTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap) {
                        val instance = WallpaperManager.getInstance(requireContext())
                        try {
                            // Passes no crop hint and disallows backup. FLAG_SYSTEM limits the
                            // change to the home-screen wallpaper.
                            instance.setBitmap(resource, null, false, WallpaperManager.FLAG_SYSTEM)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            Logger.instance.log("setWallpaperMod: $e")
                        }
                    }

                    // Glide calls this when the target is cleared; no bitmap is held here to
                    // release.
                    override fun onLoadCleared(drawable: Drawable?) {
                    }
                })
        }
    }

    /**
     * Confirm action for wallpaper mode. It stops the overlay and incoming-call services if they
     * are running, sets the live wallpaper, selects the given tab and records the wallpaper edge
     * type. It returns Unit to fit the () -> Any type.
     */
    class WallpaperDialogCallback(private val owner: EdgeFragment, private val view: View) : () -> Any {
        override fun invoke(): Any {
            if (OverlayEdgeService.isRunning) {
                ServiceLauncher.stop(owner.requireActivity(), OverlayEdgeService::class.java)
            }
            if (ComingCallEdgeService.isRunning) {
                ServiceLauncher.stop(owner.requireActivity(), ComingCallEdgeService::class.java)
            }

            // The other services are stopped before the live wallpaper is set.
            EdgeLightingService.setLiveWallpaper(owner.requireContext())

            owner.updateSelectedTab(view)

            val context = owner.requireContext()
            AppPreferences.enableEdgeType(
                context,
                "TYPE_EDGE_LIGHT_WALLPAPER"
            )
            return Unit
        }
    }

    /**
     * Confirm action for overlay mode. It stops the incoming-call service, then applies the stored
     * photo as wallpaper, which does nothing unless the edge service is running. It then starts
     * the overlay service, selects the tab and records the overlay edge type.
     */
    class OverlayDialogCallback(private val owner: EdgeFragment, private val view: View) : () -> Any {
        override fun invoke(): Any {
            if (ComingCallEdgeService.isRunning) {
                ServiceLauncher.stop(owner.requireActivity(), ComingCallEdgeService::class.java)
            }
            owner.applyWallpaperFromPhoto()
            ServiceLauncher.start(owner.requireActivity(), OverlayEdgeService::class.java)
            owner.updateSelectedTab(view)
            val context = owner.requireContext()
            AppPreferences.enableEdgeType(
                context,
                "TYPE_EDGE_LIGHT_OVERLAY"
            )
            return Unit
        }
    }

    /**
     * Opens the permission settings screen. The owner must still be attached, because
     * requireContext throws otherwise.
     */
    class OverlayPermissionCallback(private val owner: EdgeFragment) : () -> Any {
        override fun invoke(): Any {
            val context = owner.requireContext()
            AppPreferences.openPermissionSettings(context)
            return Unit
        }
    }

    /**
     * Does the same as OverlayPermissionCallback: it opens the permission settings screen, and it
     * also needs the owner to be attached.
     */
    class ComingCallPermissionCallback(private val owner: EdgeFragment) : () -> Any {
        override fun invoke(): Any {
            val context = owner.requireContext()
            AppPreferences.openPermissionSettings(context)
            return Unit
        }
    }
}
