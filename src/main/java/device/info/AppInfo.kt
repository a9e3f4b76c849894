package device.info

/**
 * Details of an installed app package
 */
data class AppInfo(
    val packageName: String,
    val versionName: String?,
    val installerPackageName: String,
    val firstInstallTime: Long,
    val lastUpdateTime: Long,
    val applicationName: String
)
