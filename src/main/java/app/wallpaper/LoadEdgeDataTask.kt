package app.wallpaper

import com.tools.edge.lighting.ledlight.ui.component.fragment.edge.EdgeViewModel
import kotlin.coroutines.Continuation

/** Loads the photo list of the edge page's view model. */
class LoadEdgeDataTask(private val viewModel: EdgeViewModel, continuation: Continuation<Unit>?) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.loadPhotos()
}
