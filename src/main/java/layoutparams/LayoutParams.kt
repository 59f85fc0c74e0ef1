/*
 * Builds RelativeLayout params of the given size with one rule added.
 */
package layoutparams

import android.widget.RelativeLayout

fun relativeParams(width: Int, height: Int, verb: Int, subject: Int): RelativeLayout.LayoutParams =
    RelativeLayout.LayoutParams(width, height).apply { addRule(verb, subject) }
