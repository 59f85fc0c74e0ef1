/*
 * Reads the photo list from a raw JSON resource on the IO dispatcher and publishes it through
 * photoData, first as LOADING, then as SUCCESS wrapping a DataModel of the list.
 */
package com.tools.edge.lighting.ledlight.ui.component.fragment.edge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tools.edge.lighting.ledlight.R
import com.tools.edge.lighting.ledlight.models.DataModel
import com.tools.edge.lighting.ledlight.models.PhotoModel
import com.tools.edge.lighting.ledlight.models.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the edge page's photo list (shipped as a raw JSON resource) into [photoData]. */
class EdgeViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Exposes viewModelScope so callers can launch loadPhotos in a scope cancelled when this model
     * is cleared.
     */
    val scope: CoroutineScope get() = viewModelScope
    private val photos = MutableLiveData<Resource>()
    val photoData: LiveData<Resource> get() = photos

    /**
     * Sets photos.value directly, so it must run on the main thread; no error status is posted, so
     * an exception from reading or parsing reaches the caller and photoData stays at LOADING.
     */
    suspend fun loadPhotos() {
        photos.value = Resource(Resource.Status.LOADING, null)
        val list = withContext(Dispatchers.IO) {
            getApplication<Application>().resources.openRawResource(R.raw.edge_photos).reader().use {
                Gson().fromJson(it, Array<PhotoModel>::class.java).toList()
            }
        }
        photos.value = Resource(Resource.Status.SUCCESS, DataModel(list))
    }
}
