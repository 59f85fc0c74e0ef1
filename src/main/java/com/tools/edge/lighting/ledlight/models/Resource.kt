package com.tools.edge.lighting.ledlight.models

/** A load's state and, on success, its data. */
class Resource(val status: Status, val data: Any?) {
    enum class Status { LOADING, SUCCESS }
}
