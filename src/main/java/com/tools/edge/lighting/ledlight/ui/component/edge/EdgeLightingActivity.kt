package com.tools.edge.lighting.ledlight.ui.component.edge

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.ColorAdapter
import colorpicker.ColorPickListener
import com.tools.edge.lighting.ledlight.app.GlobalApp
import data.AppPreferences
import data.ColorStore
import edge.BackClickListener
import edge.ColorItemListener
import edge.DoneClickListener
import ui.edge.EdgeBorderView
import edge.OnclickListener
import edge.TxtEditClickListener
import model.LightingSetting
import seekbar.SeekBarListener

class EdgeLightingActivity : AppCompatActivity(), ColorPickListener, SeekBarListener {
    companion object{
        const val DEFAULT_VALUE = 0
    }
    lateinit var shareUtil: ColorStore
    lateinit var stringColor: ArrayList<String>
    var colorAdapter: ColorAdapter? = null
    lateinit var viewMainSetting: EdgeBorderView
    private var screenWidth: Int = 0


    private var lightingSetting:LightingSetting? = null
    var pendingChanges: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenWidth = GlobalApp.screenWidth
        stringColor = ArrayList()


        shareUtil = AppPreferences.instance
        // Later code dereferences this with !!, so a null setting throws.
        lightingSetting = shareUtil.loadSetting()
        stringColor = shareUtil.loadColors()
        viewMainSetting = EdgeBorderView(this)
        viewMainSetting.txtEdit.setOnClickListener(TxtEditClickListener(this))
        // Seeds three default colours when none are stored, then reloads them so the list matches
        // the store.
        if (stringColor.size == 0){
            val list = ArrayList<String>()
            list.add("#04FB49")
            list.add("#FFC700")
            list.add("#FF493E")
            shareUtil.saveColors(list)
            stringColor.clear()
            stringColor.addAll(shareUtil.loadColors())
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
        // Sliders hold a percentage of each field's maximum. Top radius maxes at screenWidth/7.
        // Example: width 1080 gives max ≈154.3, so a radius of 77 gives position 49 after
        // truncation. onProgressChanged applies the inverse.
        viewMainSetting.viewEditTopRadius.horizontalSeekbar.setPosition((lightingSetting!!.topRadius*100/(screenWidth/7f)).toInt())
        viewMainSetting.viewEditBottomRadius.horizontalSeekbar.setPosition((lightingSetting!!.bottomRadius*100/(screenWidth/7f)).toInt())
        // Inverse of onProgressChanged: edgeWidth = progress/2 and speed = progress/10.
        viewMainSetting.viewEdgeWith.horizontalSeekbar.setPosition((lightingSetting!!.edgeWidth*2).toInt())
        viewMainSetting.viewEditSpeed.horizontalSeekbar.setPosition((lightingSetting!!.speed*10))

        // positionViewBorder picks which border fields and maxima apply. Value 1 uses border1
        // only, 4 uses border1–border5, and any other value uses the Wide fields.
        if (viewMainSetting.positionViewBorder == 1) {
            viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setPosition((lightingSetting!!.border1 * 100 / (screenWidth/2f)).toInt())

        }else if (viewMainSetting.positionViewBorder == 4){
            viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setPosition((lightingSetting!!.border1 * 100 / (screenWidth / 3f)).toInt())

            viewMainSetting.settingScreenBorder.view2.horizontalSeekbar.setPosition((lightingSetting!!.border2 * 100 / (screenWidth / 4f)).toInt())

            viewMainSetting.settingScreenBorder.view3.horizontalSeekbar.setPosition((lightingSetting!!.border3 * 100 / (screenWidth / 8f)).toInt())

            viewMainSetting.settingScreenBorder.view4.horizontalSeekbar.setPosition((lightingSetting!!.border4 * 100 / (tenthWidth)).toInt())

            viewMainSetting.settingScreenBorder.view5.horizontalSeekbar.setPosition((lightingSetting!!.border5 * 100f / (tenthWidth)).toInt())
        }else {
            viewMainSetting.settingScreenBorder.view1.horizontalSeekbar.setPosition((lightingSetting!!.border1Wide * 100 / (screenWidth * 2f/3)).toInt())
            viewMainSetting.settingScreenBorder.view2.horizontalSeekbar.setPosition((lightingSetting!!.border2Wide * 100 / (screenWidth * 2f/3)).toInt())
            viewMainSetting.settingScreenBorder.view3.horizontalSeekbar.setPosition((lightingSetting!!.border3Wide * 100 / (fifthWidth)).toInt())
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

    override fun onColorPicked(color: Int) {
        // Integer.toHexString drops leading zeros. 0xFFFF0000 becomes "#ffff0000", but 0x00FF0000
        // becomes "#ff0000". Duplicates are appended as well.
        stringColor.add("#" + Integer.toHexString(color))
        shareUtil.saveColors(stringColor)
        colorAdapter!!.colors = stringColor
        colorAdapter!!.notifyDataSetChanged()
        viewMainSetting.viewEdge.viewGradient.setListColor(stringColor);
    }

    /**
     * Only here is the in-memory setting written to the store. Slider changes stay in memory until
     * this runs.
     */
    override fun saveSetting() {
        shareUtil.saveSetting(lightingSetting)
    }

    override fun onStartTracking() {
    }

    override fun onStopTracking() {
    }

    override fun onProgressChanged(seekBar: View?, progress: Int) {
        val twoThirdWidth: Float = screenWidth*2/3f
        // Integer division, as stored values were computed
        val fifthWidth: Float = (screenWidth/5).toFloat()
        val tenthWidth: Float = (screenWidth/10).toFloat()
        // Identity comparison picks out which slider fired.
        if (seekBar === viewMainSetting.viewEditTopRadius.horizontalSeekbar) {
            lightingSetting!!.topRadius = screenWidth / 7f * progress / 100

        } else if (seekBar === viewMainSetting.viewEditBottomRadius.horizontalSeekbar) {
            lightingSetting!!.bottomRadius = screenWidth / 7f * progress / 100
        } else if (seekBar === viewMainSetting.viewEdgeWith.horizontalSeekbar) {
            // Progress 0 is ignored, so edge width never drops below 0.5 from this slider.
            if (progress == 0) {
                return
            }
            lightingSetting!!.edgeWidth = progress/2f
        } else if (seekBar === viewMainSetting.viewEditSpeed.horizontalSeekbar) {
            // Progress below 10 is ignored, so speed never becomes 0. Integer division truncates:
            // progress 37 gives speed 3.
            if (progress < 10) {
                return
            }
            lightingSetting!!.speed = progress/10
            viewMainSetting.viewEdge.viewGradient.setSpeedGradient(lightingSetting!!.speed)
        } else if (seekBar === viewMainSetting.settingScreenBorder.view1.horizontalSeekbar) {
            when (viewMainSetting.positionViewBorder) {
                4 -> lightingSetting!!.border1 = screenWidth/3f * progress / 100

                1 -> lightingSetting!!.border1 = screenWidth/2f * progress / 100
                else -> lightingSetting!!.border1Wide = twoThirdWidth* progress / 100

            }

        } else if (seekBar === viewMainSetting.settingScreenBorder.view2.horizontalSeekbar) {
            // For view2 and view3, value 3 selects the Wide field. Every other value writes the
            // regular border field.
            if (viewMainSetting.positionViewBorder == 3) {
                lightingSetting!!.border2Wide = twoThirdWidth* progress / 100
            }else lightingSetting!!.border2= screenWidth/4f* progress / 100

        } else if (seekBar === (viewMainSetting.settingScreenBorder.view3.horizontalSeekbar)) {
            if (viewMainSetting.positionViewBorder == 3) {
                lightingSetting!!.border3Wide = fifthWidth * progress / 100
            }else lightingSetting!!.border3 = screenWidth/8f * progress / 100

        } else if (seekBar === viewMainSetting.settingScreenBorder.view4.horizontalSeekbar) {
            lightingSetting!!.border4 = tenthWidth * progress / 100

        } else if (seekBar === viewMainSetting.settingScreenBorder.view5.horizontalSeekbar) {
            lightingSetting!!.border5  = tenthWidth * progress / 100

        }
        // Every accepted change pushes the whole setting to the preview. Early returns skip this.
        viewMainSetting.viewEdge.viewGradient.setMyItem(lightingSetting);

    }

    /**
     * Finishes without calling saveSetting.
     */
    override fun onBackPressed() {
        this.finish()
    }

    override fun onPause() {
        super.onPause()
    }
}
