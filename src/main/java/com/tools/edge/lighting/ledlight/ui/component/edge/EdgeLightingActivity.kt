/*
 * Edits an edge-lighting configuration through an EdgeBorderView. onCreate reads the stored
 * EdgeConfig and colour list from ColorStore and adds the header and colour row to the scroll
 * content. It then turns each stored pixel value into a 0–100 seekbar position scaled by screen
 * width, and registers itself for every seekbar. onProgressChanged reverses that scaling, writes
 * into the same EdgeConfig object in memory, and pushes it to the preview gradient. The config
 * reaches storage only through saveSetting, while picked colours are saved as soon as they are
 * picked.
 */
package com.tools.edge.lighting.ledlight.ui.component.edge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.ColorAdapter
import colorpicker.ColorPickListener
import com.tools.edge.lighting.ledlight.app.GlobalApp
import prefs.AppPreferences
import prefs.ColorStore
import edge.BackClickListener
import edge.ColorItemListener
import edge.DoneClickListener
import ui.edge.EdgeBorderView
import edge.OnclickListener
import edge.TxtEditClickListener
import model.EdgeConfig
import seekbar.SeekBarListener

class EdgeLightingActivity : AppCompatActivity(), ColorPickListener, SeekBarListener {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var shareUtil: ColorStore
    lateinit var stringColor: ArrayList<String>
    var colorAdapter: ColorAdapter? = null
    lateinit var viewMainSetting: EdgeBorderView
    /**
     * Every seekbar conversion scales by this width, so positions mean fractions of the screen
     * rather than fixed pixels.
     */
    private var screenWidth: Int = 0


    /**
     * Loaded once in onCreate and changed in place by the seekbar callbacks.
     */
    private var lightingSetting:EdgeConfig? = null
    var pendingChanges: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = GlobalApp.screenWidth
        stringColor = ArrayList()


        shareUtil = AppPreferences.shareUtil
        lightingSetting = shareUtil.getEdgeConfig()
        stringColor = shareUtil.getListColor()
        viewMainSetting = EdgeBorderView(this)
        // This screen shows the border view's header (back, title, done) and colour row above its settings.
        val content = viewMainSetting.scrollView.getChildAt(0) as RelativeLayout
        // LayoutParams(-1, -2) means match_parent width and wrap_content height.
        content.addView(viewMainSetting.imgBack.parent as View, RelativeLayout.LayoutParams(-1, -2))
        content.addView(viewMainSetting.recyclerViewColor.parent.parent as View, RelativeLayout.LayoutParams(-1, -2).apply {
            addRule(RelativeLayout.BELOW, 100)
            // Side margins are 4% of screen width with integer division, e.g. 1080 * 4 / 100 = 43
            // px.
            setMargins(screenWidth * 4 / 100, 0, screenWidth * 4 / 100, 0)
        })
        ((viewMainSetting.tvBorderSetting.parent as View).layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, 110)
        viewMainSetting.txtEdit.setOnClickListener(TxtEditClickListener(this))
        // With no stored colours, three defaults are saved first and then read back, so
        // stringColor matches what storage holds.
        if (stringColor.size == 0){
            val list = ArrayList<String>()
            list.add("#04FB49")
            list.add("#FFC700")
            list.add("#FF493E")
            shareUtil.setListColor(list)
            stringColor.clear()
            stringColor.addAll(shareUtil.getListColor())
        }
        viewMainSetting.visibility = View.VISIBLE
        viewMainSetting.viewEdge.visibility = View.VISIBLE
        setContentView(viewMainSetting)
        viewMainSetting.onclick = OnclickListener(this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        colorAdapter = ColorAdapter()
        colorAdapter!!.colors = stringColor
        colorAdapter!!.notifyDataSetChanged()
        viewMainSetting.recyclerViewColor.layoutManager = layoutManager
        viewMainSetting.recyclerViewColor.adapter = colorAdapter
        colorAdapter!!.itemListener = ColorItemListener(this)
        val fifthWidth: Float = screenWidth/5f
        val tenthWidth: Float = screenWidth/10f
        // Radii are stored in pixels with a maximum of screenWidth/7; with width 1080 that maximum
        // is about 154.29, so radiusTop 77 gives about 49.9, which truncates to position 49.
        viewMainSetting.viewEditTopRadius.horizontalSeekbar.setPosition((lightingSetting!!.radiusTop*100/(screenWidth/7f)).toInt())
        viewMainSetting.viewEditBottomRadius.horizontalSeekbar.setPosition((lightingSetting!!.radiusBottom*100/(screenWidth/7f)).toInt())
        // Inverse of onProgressChanged: width = progress/2 and speed = progress/10.
        viewMainSetting.viewEdgeWith.horizontalSeekbar.setPosition((lightingSetting!!.width*2).toInt())
        viewMainSetting.viewEditSpeed.horizontalSeekbar.setPosition((lightingSetting!!.speed*10))

        // positionViewBorder picks which fields and maxima apply. Value 1 uses notchWidthTop
        // only, 4 uses the five notch fields, and any other value uses the hole fields.
        if (viewMainSetting.positionViewBorder == 1) {
            viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setPosition((lightingSetting!!.notchWidthTop * 100 / (screenWidth/2f)).toInt())

        }else if (viewMainSetting.positionViewBorder == 4){
            // In notch mode the maxima are width/3 for top width, width/4 for height, width/8 for
            // bottom width and width/10 for both notch radii.
            viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setPosition((lightingSetting!!.notchWidthTop * 100 / (screenWidth / 3f)).toInt())

            viewMainSetting.settingScreenBorder.view2.horizontalSeekbar.setPosition((lightingSetting!!.notchHeight * 100 / (screenWidth / 4f)).toInt())

            viewMainSetting.settingScreenBorder.view3.horizontalSeekbar.setPosition((lightingSetting!!.notchWidthBottom * 100 / (screenWidth / 8f)).toInt())

            viewMainSetting.settingScreenBorder.view4.horizontalSeekbar.setPosition((lightingSetting!!.notchRadiusTop * 100 / (tenthWidth)).toInt())

            viewMainSetting.settingScreenBorder.view5.horizontalSeekbar.setPosition((lightingSetting!!.notchRadiusBottom * 100f / (tenthWidth)).toInt())
        }else {
            // Hole X and Y share a maximum of two thirds of the screen width, and hole size has a
            // maximum of one fifth.
            viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setPosition((lightingSetting!!.holePositionX * 100 / (screenWidth * 2f/3)).toInt())
            viewMainSetting.settingScreenBorder.view2.horizontalSeekbar.setPosition((lightingSetting!!.holePositionY * 100 / (screenWidth * 2f/3)).toInt())
            viewMainSetting.settingScreenBorder.view3.horizontalSeekbar.setPosition((lightingSetting!!.holeSize * 100 / (fifthWidth)).toInt())
        }

        viewMainSetting.viewEditTopRadius.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.viewEditBottomRadius.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.viewEdgeWith.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.viewEditSpeed.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.settingScreenBorder.view2.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.settingScreenBorder.view3.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.settingScreenBorder.view4.horizontalSeekbar.setOnProgressChangeListener(this)
        viewMainSetting.settingScreenBorder.view5.horizontalSeekbar.setOnProgressChangeListener(this)
        val intent = Intent()

        viewMainSetting.imgDone.setOnClickListener(DoneClickListener(this,intent))
        viewMainSetting.imgBack.setOnClickListener(BackClickListener(this))
    }

    /**
     * Integer.toHexString writes the colour's ARGB bits, so opaque red 0xFFFF0000 is stored as
     * "#ffff0000"; the list is saved, then the adapter and the preview gradient are refreshed from
     * it.
     */
    override fun onColorPicked(color: Int) {
        stringColor.add("#" + Integer.toHexString(color))
        shareUtil.setListColor(stringColor)
        colorAdapter!!.colors = stringColor
        colorAdapter!!.notifyDataSetChanged()
        viewMainSetting.viewEdge.viewGradient.setListColor(stringColor);
    }

    /**
     * Writes the current in-memory config, including any unsaved seekbar edits.
     */
    override fun saveSetting() {
        shareUtil.saveSetting(lightingSetting)
    }

    override fun onStartTracking() {
    }

    override fun onStopTracking() {
    }

    /**
     * Seekbars are matched by identity, and the percentage is turned back into pixels with the
     * same maxima onCreate used.
     */
    override fun onProgressChanged(seekBar: View?, progress: Int) {
        val twoThirdWidth: Float = screenWidth*2/3f
        // Integer division, as stored values were computed
        val fifthWidth: Float = (screenWidth/5).toFloat()
        val tenthWidth: Float = (screenWidth/10).toFloat()
        if (seekBar === viewMainSetting.viewEditTopRadius.horizontalSeekbar) {
            lightingSetting!!.radiusTop = screenWidth / 7f * progress / 100

        } else if (seekBar === viewMainSetting.viewEditBottomRadius.horizontalSeekbar) {
            lightingSetting!!.radiusBottom = screenWidth / 7f * progress / 100
        } else if (seekBar === viewMainSetting.viewEdgeWith.horizontalSeekbar) {
            // Progress 0 is ignored so the width never becomes zero; progress 7 gives width 3.5.
            if (progress == 0) {
                return
            }
            lightingSetting!!.width = progress/2f
        } else if (seekBar === viewMainSetting.viewEditSpeed.horizontalSeekbar) {
            // Progress below 10 is ignored so the speed stays at least 1; progress 25 gives speed
            // 2 by integer division.
            if (progress < 10) {
                return
            }
            lightingSetting!!.speed = progress/10
            viewMainSetting.viewEdge.viewGradient.setSpeedGradient(lightingSetting!!.speed)
        } else if (seekBar === viewMainSetting.settingScreenBorder.view1.horizontalSeekbar) {
            // With width 1080 and progress 50, mode 4 gives notchWidthTop 180, mode 1 gives 270,
            // and any other mode sets holePositionX to 360.
            when (viewMainSetting.positionViewBorder) {
                4 -> lightingSetting!!.notchWidthTop = screenWidth/3f * progress / 100

                1 -> lightingSetting!!.notchWidthTop = screenWidth/2f * progress / 100
                else -> lightingSetting!!.holePositionX = twoThirdWidth* progress / 100

            }

        } else if (seekBar === viewMainSetting.settingScreenBorder.view2.horizontalSeekbar) {
            // For view2 and view3, value 3 selects the hole field. Every other value writes the
            // notch field.
            if (viewMainSetting.positionViewBorder == 3) {
                lightingSetting!!.holePositionY = twoThirdWidth* progress / 100
            }else lightingSetting!!.notchHeight= screenWidth/4f* progress / 100

        } else if (seekBar === (viewMainSetting.settingScreenBorder.view3.horizontalSeekbar)) {
            if (viewMainSetting.positionViewBorder == 3) {
                lightingSetting!!.holeSize = fifthWidth * progress / 100
            }else lightingSetting!!.notchWidthBottom = screenWidth/8f * progress / 100

        } else if (seekBar === viewMainSetting.settingScreenBorder.view4.horizontalSeekbar) {
            // view4 and view5 always write notch radii, whatever positionViewBorder holds.
            lightingSetting!!.notchRadiusTop = tenthWidth * progress / 100

        } else if (seekBar === viewMainSetting.settingScreenBorder.view5.horizontalSeekbar) {
            lightingSetting!!.notchRadiusBottom  = tenthWidth * progress / 100

        }
        // Runs after every accepted change; the early returns above skip this preview update.
        viewMainSetting.viewEdge.viewGradient.setConfig(lightingSetting);

    }

    override fun onBackPressed() {
        // Closes the screen without calling saveSetting, so unsaved seekbar edits are not stored.
        this.finish()
    }

    override fun onPause() {
        super.onPause()
    }
}
