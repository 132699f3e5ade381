package permission

interface PermissionCallback {

    /**
     * Called with the granted permissions when at least one is granted.
     */
    fun onGranted(permissions: List<String>, allGranted: Boolean)

    /**
     * Called with the denied permissions when at least one is denied. canOpenSettings is true when
     * the system will not ask again, so only the app's settings screen can grant them.
     */
    fun onDenied(permissions: List<String>, canOpenSettings: Boolean)
}
