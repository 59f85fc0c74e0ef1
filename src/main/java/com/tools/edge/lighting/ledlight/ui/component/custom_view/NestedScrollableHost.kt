/*
 * Decides, for a single scrollable child hosted somewhere inside a ViewPager2, whether a drag
 * belongs to the child or to the pager. On each intercepted touch it finds the nearest ancestor
 * ViewPager2, compares movement against the system touch slop, and asks the child whether it can
 * scroll that way. It hands over the gesture by calling requestDisallowInterceptTouchEvent on its
 * direct parent, and ViewGroup passes that request up the chain. The touch-start fields are shared
 * between the down and move events of one gesture.
 */
package com.tools.edge.lighting.ledlight.ui.component.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL

import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :FrameLayout(context,attrs) {
    private var touchSlop:Int = 0
    private var touchStartX = 0f
    private var touchStartY = 0f
    /**
     * Only the first child is consulted, so the host is meant to wrap exactly one scrollable view;
     * with no child every scroll check answers false.
     */
    private val child: View?
        get() = if(childCount > 0) getChildAt(0) else null

    init {
        // Scaled touch slop is in pixels for this device's density, so the threshold test below
        // compares like units.
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Maps a finger movement to a scroll direction: positive delta (finger moving right or down)
     * asks whether the child can scroll toward its start (-1). A horizontal orientation checks
     * horizontal scrolling, a vertical one vertical, and any other value throws.
     */
    private fun canScroll(delta:Float, orientation:Int):Boolean{
        val direction = -sign(delta).toInt()
        return when(orientation){
            ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let{parent ->
            val orientation = parent.orientation
            // When the child cannot scroll either way along the pager's axis, nothing is claimed
            // and the pager keeps its normal interception.
            if (!canScroll(-1f, orientation) && !canScroll(1f, orientation)){
                return super.onInterceptTouchEvent(e)
            }

            if (e.action == MotionEvent.ACTION_DOWN){
                touchStartX = e.x
                touchStartY = e.y
                // Claims the gesture for the child at once so the pager cannot steal it before the
                // move events show which way the finger goes.
                this.parent.requestDisallowInterceptTouchEvent(true)

            }else if (e.action == MotionEvent.ACTION_MOVE){
                val dx = e.x - touchStartX
                val dy = e.y - touchStartY
                val isVpHorrizontal = orientation == ORIENTATION_HORIZONTAL
                // Movement along the pager's axis counts half
                val scaleDx = abs(dx)*if (isVpHorrizontal) .5f else 1f
                val scaleDy = abs(dy)*if (isVpHorrizontal) 1f else .5f
                // Until the weighted movement passes the slop, the claim made on ACTION_DOWN stays
                // in force.
                if (scaleDx > touchSlop || scaleDy > touchSlop){
                    // Example with a horizontal pager: dx=30 and dy=20 give scaleDx=15 and
                    // scaleDy=20, so vertical movement dominates and the pager may intercept;
                    // dx=40 and dy=10 give 20 and 10, so the child keeps the gesture only if it
                    // can scroll in that direction.
                    if (isVpHorrizontal == (scaleDy>scaleDx)){
                        this.parent.requestDisallowInterceptTouchEvent(false)
                    }else{
                        if (canScroll(if (isVpHorrizontal) dx else dy, orientation)){
                            this.parent.requestDisallowInterceptTouchEvent(true)
                        }else{
                            this.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    /**
     * Walks up the ancestors until it finds a ViewPager2; it yields null when there is none, and
     * interception then falls straight to the default.
     */
    private val parentViewPager:ViewPager2?
    get() {
        var v: View? = parent as? View
        while (v!= null && v !is ViewPager2){
            v = v.parent as? View
        }
        return v as?ViewPager2
    }

}
