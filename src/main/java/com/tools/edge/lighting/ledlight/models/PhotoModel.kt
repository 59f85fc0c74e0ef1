package com.tools.edge.lighting.ledlight.models

import java.io.Serializable

/**
 * One wallpaper item: an edge photo (path is its address) or a downloaded live-wallpaper video
 * (path is the local file). Handed to PreviewActivity as a Serializable extra and stored as JSON.
 */
data class PhotoModel @JvmOverloads constructor(
    val id: Int,
    val path: String,
    val isSelected: Boolean,
    val thumbnail: String? = null,
    val name: String? = null
) : Serializable
