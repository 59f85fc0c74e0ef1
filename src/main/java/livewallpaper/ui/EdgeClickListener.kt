/*
 * Hilt fragment that reads bundled live wallpapers from a raw JSON resource and shows them in a
 * two-column grid. Tapping one downloads its video from WallpaperSource.baseUrl into the app's
 * files directory on the IO dispatcher. On success it runs the apply action, and on failure the
 * dismiss action. Applying always goes through an interstitial ad. When the video wallpaper
 * service already runs, a confirming dialog comes first.
 */
package livewallpaper.ui

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adcallback.TaskBase
import app.ads.AdHolder
import com.google.gson.Gson
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.data.network.model.DataLiveWallpaper
import com.tools.edge.lighting.ledlight.service.live_wallpaper_service.VideoWallpaperService
import databinding.FragmentLiveWallpaperBinding
import dialog.ApplyWallpaperDialog
import dialog.LoadingDialog
import j3.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.net.URL
import utils.WallpaperSource

/**
 * Live-wallpaper page: a grid of the bundled live wallpapers. A tap downloads the video into app storage
 * behind the loading dialog, then applies it.
 */
class EdgeClickListener : HiltBindingFragment<FragmentLiveWallpaperBinding>() {
    lateinit var dialogLoading: Dialog
    lateinit var dialogApplyWallpaper: Dialog
    private lateinit var adapter: LiveWallpaperAdapter

    override fun getLayoutId(): Int = R.layout.fragment_live_wallpaper

    override fun setupViews() {
        adapter = LiveWallpaperAdapter(requireActivity())
        binding.rcvLiveWallpaper.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rcvLiveWallpaper.adapter = adapter
        dialogLoading = LoadingDialog(requireContext())
        // The whole JSON text is read and parsed on the main thread, and the items go into the
        // adapter created just above.
        val json = resources.openRawResource(R.raw.live_wallpapers).bufferedReader().use { it.readText() }
        adapter.items.addAll(Gson().fromJson(json, Array<DataLiveWallpaper>::class.java).asList())
        adapter.notifyDataSetChanged()
    }

    override fun setupListeners() {
        adapter.itemClickListener = { item, _ -> downloadAndApplyLiveWallpaper(item) }
    }

    private fun downloadAndApplyLiveWallpaper(item: DataLiveWallpaper) {
        val act = requireActivity()
        if (!act.isFinishing) dialogLoading.show()
        // The target mirrors the item's video path under filesDir: a video of "a/b.mp4" lands at
        // filesDir/a/b.mp4, which is why the parent directories are made first.
        val file = File(act.filesDir, item.video)
        lifecycleScope.launch {
            val downloaded = withContext(Dispatchers.IO) {
                // runCatching turns any failure, whether from mkdirs, the connection or the copy,
                // into isSuccess false instead of a thrown exception.
                runCatching {
                    file.parentFile?.mkdirs()
                    URL(WallpaperSource.baseUrl + item.video).openStream().use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                }.isSuccess
            }
            // This line runs back on the lifecycleScope's main dispatcher, so both actions run on
            // the main thread.
            if (downloaded) ApplyDownloadedWallpaper(act, this@EdgeClickListener, file.absolutePath).invoke()
            else DismissLoadingAction(act, this@EdgeClickListener).invoke()
        }
    }

    /** Asks through the apply dialog when the video wallpaper already runs, else sets it directly. */
    fun applyLiveWallpaper(path: String) {
        // When the service already runs, the ad and ApplyPreviewAction wait for the dialog's
        // confirm callback. Otherwise the ad shows at once and then SetLiveWallpaperAction runs.
        if (VideoWallpaperService.isRunning(requireContext())) {
            dialogApplyWallpaper = ApplyWallpaperDialog(requireActivity()) { showInterstitial(ApplyPreviewAction(this, path)) }
            dialogApplyWallpaper.show()
        } else {
            showInterstitial(SetLiveWallpaperAction(path, requireActivity()))
        }
    }

    private fun showInterstitial(next: TaskBase) {
        AdManager.getInstance().showInterstitial(requireActivity(), AdHolder.wallpaperListener, next)
    }
}
