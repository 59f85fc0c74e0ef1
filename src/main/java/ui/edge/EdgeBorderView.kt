/*
 * Builds, entirely in code, a settings screen for picking an edge-lighting border shape and tuning
 * border sliders, placed in a scroll view with a hidden preview view stacked above it. The
 * constructor reads the saved shape code from AppPreferences.POSITION_VIEW_SCREEN_BORDER, checks
 * the matching shape tile and calls showPanelForPosition to choose which of two overlapping panels
 * is visible. Tapping a tile runs onClick. It moves the check mark, saves the new code under the
 * same key, reruns showPanelForPosition, refreshes the info panel text and asks the preview's
 * gradient view to redraw. The shape code is an index into viewScreenShapesList, so that list's
 * order, the when in onClick and the cases in showPanelForPosition must stay in step.
 */
package ui.edge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.app.GlobalApp
import prefs.AppPreferences
import prefs.ColorStore
import layoutparams.relativeParams
import textstyle.setupText
import visibility.hide
import visibility.show

/**
 * Serves as the click listener for its own five shape tiles, so the shape-selection logic lives in
 * onClick below.
 */
@SuppressLint("ResourceType")
class EdgeBorderView: RelativeLayout, View.OnClickListener {
    var imgBack: ImageView                                                      //ImageView back
    var imgDone: ImageView                                                      //ImageView done
    var onclick: EdgeClickListener? = null                                      //click listener
    var txtEdit: TextView                                                       //TextView edit
    var imageAddColor: ImageView                                                //ImageView addcolor
    var sharePreUtil: ColorStore                                                //share preference util
    var tvBorderSetting: TextView                                               //TextView border seting
    val baseSettingView: ColorSettingView                                       //hole setting view
    var settingScreenBorder: InfoTextView                                       //shape setting view
    val scrollView: ScrollView                                                  //scrollview
    var recyclerViewColor: RecyclerView                                         //recyclerview color
    var viewEditTopRadius: SliderRow                                            //HorizontalSeek top radius
    var viewEditBottomRadius: SliderRow                                         //HorizontalSeek bottom radius
    var viewEdgeWith: SliderRow                                                 //HorizontalSeek edge width
    var viewEditSpeed: SliderRow                                                //HorizontalSeek edit speed
    var viewEdge: EdgePreviewView                                               //View edge
    /**
     * Holds a shape code from 0 to 4. It is the same number as the index in viewScreenShapesList
     * and the value stored under AppPreferences.POSITION_VIEW_SCREEN_BORDER.
     */
    var positionViewBorder: Int = 0                                             //position view screen border
    val viewEditGroup: LinearLayout                                             //view edit
    val viewShapeFull: ViewScreenShape                                // view shape full
    val viewShapeWaterDrop: ViewScreenShape                           // view shape water drop
    val viewShapeHole: ViewScreenShape                                // view shape hole
    val viewShapeNotch: ViewScreenShape                               // view shape notch
    val viewShapeWaterDropUnder: ViewScreenShape                      // view shape water drop under
    val shapeRowLayout: LinearLayout                                            // linear shape
    /**
     * Index order is Full, WaterDrop, Hole, Notch, WaterDropUnder, which differs from the
     * on-screen order; each index is the shape code that gets stored and passed to
     * showPanelForPosition.
     */
    lateinit var viewScreenShapesList:ArrayList<ViewScreenShape>                                     // list view shape

    /**
     * Sizes come from GlobalApp.screenWidth with integer math, so on a 1080-pixel-wide screen
     * margin is 1080*4/100 = 43 and widthImg is 108. RelativeLayout.BELOW rules store a sibling's
     * id, so every view named in such a rule is given an id before the rule is added.
     */
    constructor(context: Context) : super(context){
        val width = GlobalApp.screenWidth
        val margin = GlobalApp.screenWidth * 4/100
        val widthImg = GlobalApp.screenWidth * 1/10
        sharePreUtil = AppPreferences.shareUtil
        imgBack = ImageView(getContext())
        imgBack.id = 111
        imgBack.setImageResource(R.drawable.icon_back)
        imgDone = ImageView(context)
        imgDone.setImageResource(R.drawable.baseline_check_24)
        imgDone.setColorFilter(Color.BLACK)
        val tvTitle = TextView(getContext())
        tvTitle.setupText(width * 5f /100, AppPreferences.titleTypeface, Color.BLACK)
        tvTitle.text = context.getString(R.string.edge_lighting)
        tvTitle.gravity = Gravity.CENTER_VERTICAL
        val header = RelativeLayout(getContext())
        header.id = 100
        header.addView(imgBack, RelativeLayout.LayoutParams(widthImg, widthImg).apply {
            addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE)
        })
        header.addView(tvTitle, RelativeLayout.LayoutParams(-2, -1).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        })
        header.addView(imgDone, RelativeLayout.LayoutParams(widthImg, widthImg).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        val tvColor: TextView = TextView(context)
        tvColor.setupText(width * 4.4f /100, AppPreferences.labelTypeface, ContextCompat.getColor(context,R.color.color_747474))
        tvColor.id = 130
        tvColor.setText(R.string.edge_light_color)
        txtEdit = TextView(context)
        txtEdit.setupText(width * 4f /100, AppPreferences.labelTypeface, ContextCompat.getColor(context,R.color.color_747474))
        txtEdit.text = context.getString(R.string.edit)
        txtEdit.id = 124141
        recyclerViewColor = RecyclerView(context)
        // A left padding of 2.5% of the screen width, with clipToPadding off, lets color items
        // scroll through the padded strip instead of being cut off at its edge.
        recyclerViewColor.setPadding(((GlobalApp.screenWidth * 2.5f)/100).toInt(), 0, 0, 0)
        recyclerViewColor.clipToPadding = false
        imageAddColor = ImageView(context)
        imageAddColor.setImageResource(R.drawable.img_addcolor)
        imageAddColor.setOnClickListener(AddColorClickListener(this))
        val linearLayout = LinearLayout(context)
        linearLayout.id = 4464889
        // The add-color button is a square 13% of the screen width on each side, 140 pixels at
        // 1080 wide because 1080*13/100 truncates to 140; the color list fills the rest of the
        // row.
        linearLayout.addView(imageAddColor, RelativeLayout.LayoutParams(GlobalApp.screenWidth * 13/100, GlobalApp.screenWidth * 13/100))
        linearLayout.addView(recyclerViewColor, RelativeLayout.LayoutParams(-1, -1))
        linearLayout.setPadding(0, margin, 0, 0)
        val relativeLayout = RelativeLayout(context)
        relativeLayout.setId(110)
        relativeLayout.setBackgroundResource(R.drawable.bgr_rc)
        relativeLayout.setPadding(margin, margin, margin, margin)
        relativeLayout.addView(tvColor, relativeParams(-2, -2, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE))
        // txtEdit sits at the end of the same top row as tvColor, and the add-color row is placed
        // below tvColor by id.
        relativeLayout.addView(txtEdit, RelativeLayout.LayoutParams(-2, -2).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        relativeLayout.addView(linearLayout, RelativeLayout.LayoutParams(-1, -2).apply {
            addRule(RelativeLayout.BELOW, tvColor.id)
        })
        val imageView = ImageView(getContext())
        val textView = TextView(getContext())
        textView.setupText(width * 4f /100, AppPreferences.itemTypeface, Color.BLACK)
        textView.gravity = Gravity.CENTER_VERTICAL
        val test = RelativeLayout(getContext())
        test.addView(textView, relativeParams(-2, -1, RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE))
        test.addView(imageView, RelativeLayout.LayoutParams(GlobalApp.screenWidth * 12/100, -1).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE)
        })
        viewEditTopRadius = SliderRow(context)
        viewEditTopRadius.name.text = context.getString(R.string.top_radius)
        viewEditTopRadius.layoutParams = (LinearLayout.LayoutParams(-1, -2)).apply {
            setMargins(margin, 0, margin, margin)
        }
        viewEditBottomRadius = SliderRow(context)
        viewEditBottomRadius.name.text = context.getString(R.string.bottom_radius)
        viewEditBottomRadius.layoutParams= (LinearLayout.LayoutParams(-1, -2)).apply {
            setMargins(margin, 0, margin, margin)
        }
        viewEdgeWith = SliderRow(context)
        viewEdgeWith.name.text = context.getString(R.string.width)
        viewEdgeWith.layoutParams =(LinearLayout.LayoutParams(-1, -2)).apply {
            setMargins(margin, 0, margin, margin)
        }
        viewEditSpeed = SliderRow(context)
        viewEditSpeed.name.text = context.getString(R.string.speed)
        viewEditSpeed.layoutParams = (LinearLayout.LayoutParams(-1, -2)).apply {
            setMargins(margin, 0, margin, 0)
        }
        // Stacks the four SliderRow controls vertically in the order top radius, bottom radius,
        // width, speed.
        viewEditGroup = LinearLayout(context)
        viewEditGroup.id = 9920848
        viewEditGroup.orientation = LinearLayout.VERTICAL
        viewEditGroup.addView(viewEditTopRadius, -1, -2)
        viewEditGroup.addView(viewEditBottomRadius, -1, -2)
        viewEditGroup.addView(viewEdgeWith, -1, -2)
        viewEditGroup.addView(viewEditSpeed, -1, -2)
        // Each tile weighs 1.6 and each of the four spacer views 0.5, a total of 5*1.6 + 4*0.5 =
        // 10. Each tile therefore gets 16% of the row width and each gap 5%, with width 0 leaving
        // the split to the weights.
        val param1 = LinearLayout.LayoutParams(0, -2, 1.6f)
        val param2 = LinearLayout.LayoutParams(0, -2, 1.6f)
        val param3 = LinearLayout.LayoutParams(0, -2, 1.6f)
        val param4 = LinearLayout.LayoutParams(0, -2, 1.6f)
        val param5 = LinearLayout.LayoutParams(0, -2, 1.6f)

        tvBorderSetting = TextView(getContext())
        tvBorderSetting.setBackgroundResource(R.drawable.bgr_color_fff)
        tvBorderSetting.id = 1214443
        // Vertical padding is 3% of the screen width, 32 pixels at 1080 wide, with the shared
        // margin on the sides.
        tvBorderSetting.setPadding(margin, width * 3 / 100, margin, width * 3 / 100)
        tvBorderSetting.setupText(GlobalApp.screenWidth * 3.2f / 100, AppPreferences.labelTypeface, Color.WHITE)
        tvBorderSetting.text = context.getString(R.string.border_setting)
        viewShapeFull = ViewScreenShape(context)
        viewShapeFull.textView.text = context.getString(R.string.full)
        viewShapeFull.img.setImageResource(R.drawable.img_full)
        viewShapeWaterDrop = ViewScreenShape(context)
        viewShapeWaterDrop.textView.text = context.getString(R.string.water_drop)
        viewShapeWaterDrop.img.setImageResource(R.drawable.img_water)
        viewShapeHole = ViewScreenShape(context)
        viewShapeHole.textView.text = context.getString(R.string.hole)
        viewShapeHole.img.setImageResource(R.drawable.img_hole)
        viewShapeNotch = ViewScreenShape(context)
        viewShapeNotch.textView.text = context.getString(R.string.notch)
        viewShapeNotch.img.setImageResource(R.drawable.img_notch)
        viewShapeWaterDropUnder = ViewScreenShape(context)
        viewShapeWaterDropUnder.textView.text = context.getString(R.string.water_drop_u)
        viewShapeWaterDropUnder.img.setImageResource(R.drawable.img_water)
        shapeRowLayout = LinearLayout(context)
        shapeRowLayout.id = 4654564
        shapeRowLayout.orientation = LinearLayout.HORIZONTAL
        // Tiles appear on screen as Full, WaterDrop, WaterDropUnder, Hole, Notch. Because this
        // differs from viewScreenShapesList, the third tile on screen stores code 4, not 2.
        shapeRowLayout.addView(viewShapeFull, param1)
        shapeRowLayout.addView(View(context), LinearLayout.LayoutParams(0, -1, 0.5f))
        shapeRowLayout.addView(viewShapeWaterDrop, param2)
        shapeRowLayout.addView(View(context), LinearLayout.LayoutParams(0, -1, 0.5f))
        shapeRowLayout.addView(viewShapeWaterDropUnder, param5)
        shapeRowLayout.addView(View(context), LinearLayout.LayoutParams(0, -1, 0.5f))
        shapeRowLayout.addView(viewShapeHole, param3)
        shapeRowLayout.addView(View(context), LinearLayout.LayoutParams(0, -1, 0.5f))
        shapeRowLayout.addView(viewShapeNotch, param4)
        baseSettingView = ColorSettingView(getContext())
        // The info panel starts hidden and is given the saved shape code. The showPanelForPosition
        // call later in the constructor decides whether it becomes visible.
        settingScreenBorder = InfoTextView(getContext())
        settingScreenBorder.hide()
        settingScreenBorder.setTextForView(sharePreUtil.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER))
        val relativeLayout2 = RelativeLayout((getContext()))
        relativeLayout2.id = 1846489
        relativeLayout2.setBackgroundResource(R.drawable.bgr_items_view)
        val lp = relativeParams(-2, -2, RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
        relativeLayout2.id = 14524556
        relativeLayout2.addView(tvBorderSetting,lp.apply { setMargins(width * 5 / 100,margin,margin,margin)})
        // The slider group's height is a third of the display height, 800 pixels on a
        // 2400-pixel-tall display, rather than wrapping its content.
        relativeLayout2.addView(viewEditGroup, RelativeLayout.LayoutParams(-1, getResources().displayMetrics.heightPixels / 3).apply {
            addRule(RelativeLayout.BELOW,tvBorderSetting.id)
            setMargins(margin,0,margin,0)})
        relativeLayout2.addView(shapeRowLayout, RelativeLayout.LayoutParams(-1, -2).apply {
            setMargins(margin,0,margin,margin)
            addRule(RelativeLayout.BELOW,viewEditGroup.id)
        })
        // settingScreenBorder and baseSettingView use the same BELOW rule and margins, so they
        // occupy the same spot; showPanelForPosition keeps at most one of them visible.
        relativeLayout2.addView(settingScreenBorder, RelativeLayout.LayoutParams(-1, -2).apply {
            addRule(RelativeLayout.BELOW,shapeRowLayout.id)
            setMargins(margin,0,0,margin)
        })
        relativeLayout2.addView(baseSettingView, RelativeLayout.LayoutParams(-1, -2).apply {
            addRule(RelativeLayout.BELOW,shapeRowLayout.id)
            setMargins(margin,0,0,margin)
        })
        val scrollContent = RelativeLayout(context)
        scrollContent.addView(relativeLayout2, RelativeLayout.LayoutParams(-1, -2).apply {
            setMargins(margin,margin,margin,margin)
        })
        // OVER_SCROLL_NEVER disables the overscroll effect. The content wraps its height, so the
        // scroll view can scroll whenever the card is taller than the screen.
        scrollView = ScrollView(getContext())
        scrollView.id=10125
        scrollView.overScrollMode = OVER_SCROLL_NEVER
        scrollView.addView(scrollContent, -1, -2)
        // Starts the field at the saved code, so it agrees with the checked tile before any click.
        positionViewBorder = sharePreUtil.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER)
        // The preview starts GONE and is added after the scroll view. When shown, it draws over
        // the scroll view and fills this view.
        viewEdge = EdgePreviewView(getContext())
        viewEdge.visibility = View.GONE
        // Hands this view to the color settings panel through setBorderView.
        baseSettingView.setBorderView(this)
        this.setBackgroundColor(Color.TRANSPARENT)
        // Filled in shape-code order; onClick maps each tile to the same index, and the
        // constructor's check loop relies on that.
        viewScreenShapesList = ArrayList();
        viewScreenShapesList.add(viewShapeFull);
        viewScreenShapesList.add(viewShapeWaterDrop);
        viewScreenShapesList.add(viewShapeHole);
        viewScreenShapesList.add(viewShapeNotch);
        viewScreenShapesList.add(viewShapeWaterDropUnder);
        // Runs only after both panels and the list exist, since it shows or hides those panels by
        // the saved code.
        showPanelForPosition(sharePreUtil.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER))
        // Only the tile whose index equals the saved code is checked, so a saved value outside
        // 0..4 leaves every tile unchecked.
        for (i in viewScreenShapesList.indices) {
            if (i == sharePreUtil.getInt(0, AppPreferences.POSITION_VIEW_SCREEN_BORDER)) {
                viewScreenShapesList[i].setChecked(true);
            }
        }
        // The order of these two addView calls sets drawing order: the scroll view is drawn first
        // and the preview on top.
        addView(scrollView, -1, -1)
        addView(viewEdge, LinearLayout.LayoutParams(-1,-1))

        // Only these five tiles register this view as their listener, which is what onClick relies
        // on when it casts its argument to ViewScreenShape.
        viewShapeNotch.setOnClickListener(this);
        viewShapeWaterDrop.setOnClickListener(this);
        viewShapeWaterDropUnder.setOnClickListener(this);
        viewShapeHole.setOnClickListener(this);
        viewShapeFull.setOnClickListener(this);
        // The remaining statements set every tile, slider and color-panel control to full opacity,
        // clickable or enabled, and turn each seekbar on. The !! calls throw if ColorSettingView
        // has not created firstButton, secondButton, firstIcon or secondIcon by this point.
        shapeRowLayout.alpha = 1f
        viewEditGroup.alpha = 1f
        recyclerViewColor.alpha = 1f
        imageAddColor.alpha = 1f
        viewShapeFull.isClickable = true
        viewShapeNotch.isClickable = true
        viewShapeHole.isClickable = true
        viewShapeWaterDrop.isClickable = true
        viewShapeWaterDropUnder.isClickable = true
        txtEdit.isClickable = true
        imageAddColor.isClickable = true
        viewEditTopRadius.horizontalSeekbar.setEnableSeekbar(true)
        viewEditBottomRadius.horizontalSeekbar.setEnableSeekbar(true)
        viewEdgeWith.horizontalSeekbar.setEnableSeekbar(true)
        viewEditSpeed.horizontalSeekbar.setEnableSeekbar(true)
        baseSettingView.fourthSlider.alpha = 1f
        baseSettingView.thirdSlider.alpha = 1f
        baseSettingView.secondSlider.alpha = 1f
        baseSettingView.firstSlider.alpha = 1f
        baseSettingView.switchView.alpha = 1f
        baseSettingView.firstButton!!.alpha = 1f
        baseSettingView.secondButton!!.alpha = 1f
        baseSettingView.labelView.alpha = 1f
        baseSettingView.firstIcon!!.alpha = 1f
        baseSettingView.secondIcon!!.alpha = 1f
        baseSettingView.switchView.isEnabled = true
        baseSettingView.firstButton!!.isClickable = true
        baseSettingView.secondButton!!.isClickable = true
        baseSettingView.firstSlider.horizontalSeekbar.setEnableSeekbar(true)
        baseSettingView.secondSlider.horizontalSeekbar.setEnableSeekbar(true)
        baseSettingView.thirdSlider.horizontalSeekbar.setEnableSeekbar(true)
        baseSettingView.fourthSlider.horizontalSeekbar.setEnableSeekbar(true)
    }

    // Shows the settings panel that belongs to the selected screen shape
    fun showPanelForPosition(position: Int) {
        // Code 0 (full) hides both panels. Codes 1, 3 and 4 (water drop, notch, water drop under)
        // show the info panel. Code 2 (hole) shows the color settings panel instead. A value
        // outside 0..4 matches no branch and leaves visibility as it was.
        when (position) {
            0 -> {
                baseSettingView.hide()
                settingScreenBorder.hide()
            }

            1, 3, 4 -> {
                settingScreenBorder.show()
                baseSettingView.hide()
            }

            2 -> {
                baseSettingView.show()
                settingScreenBorder.hide()
            }
        }
    }

    /**
     * Clearing every tile before checking the clicked one leaves exactly one tile checked.
     */
    override fun onClick(v: View?) {
        for (view in viewScreenShapesList) {
            view.setChecked(false)
        }
        (v as ViewScreenShape).setChecked(true)
        // Matches by reference against the shape fields. The else branch covers
        // viewShapeWaterDropUnder, the only other tile with this listener, and yields 4.
        val position = when {
            v == viewShapeFull -> {
                0
            }

            v == viewShapeWaterDrop -> {
                1
            }

            v == viewShapeHole -> {
                2
            }

            v == viewShapeNotch -> {
                3
            }

            else -> {
                4
            }
        }
        positionViewBorder = position
        // Saved under the same key the constructor reads, so the choice is restored the next time
        // this view is built.
        sharePreUtil.putValue(positionViewBorder, AppPreferences.POSITION_VIEW_SCREEN_BORDER)
        showPanelForPosition(positionViewBorder)
        // The text is refreshed even when showPanelForPosition has just hidden the info panel, so
        // it is current the next time the panel is shown.
        settingScreenBorder.setTextForView(positionViewBorder)
        // Requests a redraw of the preview's gradient view after the shape code has changed.
        viewEdge.viewGradient.invalidate()
    }

}
