package com.tools.edge.lighting.ledlight.models

/** The edge page's wallpaper photo list. */
class DataModel(private val listData: List<PhotoModel>?) {
    fun getListData(): List<PhotoModel>? = listData
}
