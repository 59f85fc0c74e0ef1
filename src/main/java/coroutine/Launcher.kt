package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs a suspending task in a scope. */
object Launcher {
    fun launch(scope: CoroutineScope, task: suspend () -> Unit): Job = scope.launch { task() }
}
