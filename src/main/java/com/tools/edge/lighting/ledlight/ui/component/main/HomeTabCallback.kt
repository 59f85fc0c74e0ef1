/*
 * Moves MainActivity's pager back to page 0, the edge lighting page, when showHomeTab is called.
 */
package com.tools.edge.lighting.ledlight.ui.component.main

import adcallback.TaskBase

class HomeTabCallback(private val activity: MainActivity) : TaskBase() {
    override fun showHomeTab() {
        activity.binding.viewPager.setCurrentItem(0)
    }
}
