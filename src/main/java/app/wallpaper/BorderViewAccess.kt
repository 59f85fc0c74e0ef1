package app.wallpaper

import ui.edge.EdgeBorderView

// EdgeFragment reads the border view's Kotlin properties through their getter names.
internal fun EdgeBorderView.getViewEditTopRadius() = viewEditTopRadius
internal fun EdgeBorderView.getViewEditBottomRadius() = viewEditBottomRadius
internal fun EdgeBorderView.getViewEdgeWith() = viewEdgeWith
internal fun EdgeBorderView.getViewEditSpeed() = viewEditSpeed
internal fun EdgeBorderView.getSettingScreenBorder() = settingScreenBorder
internal fun EdgeBorderView.getPositionViewBorder() = positionViewBorder
