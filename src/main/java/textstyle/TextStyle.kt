/*
 * Sets a TextView's text size in pixels, its typeface and its colour in one call.
 */
package textstyle

import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView

fun TextView.setupText(sizePx: Float, typeface: Typeface?, color: Int) {
    setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    this.typeface = typeface
    setTextColor(color)
}
