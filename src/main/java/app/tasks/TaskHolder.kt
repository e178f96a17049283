package app.tasks

import kotlinx.coroutines.Job

/**
 * Something that keeps one pending task it may cancel later. TaggedAction kind 5 clears
 * [pendingTask] before cancelling it, so a second call finds nothing to cancel.
 */
interface TaskHolder {
    var pendingTask: Job?
}
