package page

import com.synonex.videoinspector.base.BaseActivityKt

/**
 * Completion handler of a page job that showed a loading dialog first (the account logoff job,
 * kind 3): whether the job finished, failed or was cancelled, the page's loading dialog is hidden.
 * kind is the caller's job number; the tree only uses 3.
 */
class PageCompletion(
    private val kind: Int,
    private val page: BaseActivityKt
) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        // Every kind ends the same way: the loading dialog must not outlive the job.
        page.hideLoading()
    }

    override fun toString(): String = "PageCompletion(kind=$kind, page=$page)"
}
