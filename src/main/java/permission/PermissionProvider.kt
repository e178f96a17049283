package permission

/**
 * Names the runtime permissions a feature requires; PermissionResultHandler treats a result as
 * granted when all of them are in the granted list.
 */
interface PermissionProvider {
    /** The required permission names, e.g. "android.permission.READ_PHONE_STATE". */
    fun permissions(): List<String>
}
