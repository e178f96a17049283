package permissionresult

/**
 * Receives the outcome of a runtime-permission request (e.g. permission.PermissionResultHandler).
 */
interface PermissionResultCallback {
    /**
     * [allGranted] is true when every requested permission was granted; [granted] and [denied]
     * list the names on each side. Returns true when the result was handled (or needs no
     * handling), false when a required permission is still missing.
     */
    fun onResult(allGranted: Boolean, granted: ArrayList<String>, denied: List<String>): Boolean
}
