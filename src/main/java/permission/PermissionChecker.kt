package permission

/**
 * Answers the permission request flow's question asked when a request ends without the
 * permissions: the denied callback (app.ellavan.ActionLambda kind 9) shows
 * R.string.permission_denied_toast only when [isGranted] is true, then runs its own follow-up.
 */
interface PermissionChecker {
    fun isGranted(): Boolean
}
