@file:JvmName("PackageManagerUtils")
@file:Suppress("DEPRECATION")

package device.info

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * Package-manager lookups; each throws NameNotFoundException for a package that is not installed.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun getPackageInfo(packageManager: PackageManager, packageName: String, flags: Int): PackageInfo =
    packageManager.getPackageInfo(packageName, flags)

fun PackageManager.getPackageInfoWithFlags(packageName: String, flags: Int): PackageInfo =
    getPackageInfo(this, packageName, flags)

fun PackageManager.getPackageInfoCompat(packageName: String): PackageInfo =
    getPackageInfoWithFlags(packageName, 0)

fun PackageManager.getApplicationInfoCompat(packageName: String, flags: Int): ApplicationInfo =
    getApplicationInfo(packageName, flags)
