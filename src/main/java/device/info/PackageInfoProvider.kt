package device.info

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

/**
 * Provider for package information
 */
class PackageInfoProvider(private val context: Context) {
    
    /**
     * Builds AppInfo from the application context
     * @param packageName The package name to get info for (defaults to current app)
     */
    @Suppress("DEPRECATION")
    internal fun getAppInfo(packageName: String = context.packageName): AppInfo? 
    {
        return try 
        {
            // An unknown package yields null instead of throwing; createAppInfo runs only after
            // the lookup succeeds.
            createAppInfo(context.packageManager.getPackageInfoCompat(packageName))
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            null
        }
    }

    /**
     * Gets the min SDK version of the app
     * @param packageName The package name to get info for (defaults to current app)
     */
    @Suppress("DEPRECATION")
    internal fun getMinSdkVersion(packageName: String? = null): Int?
    {
        return try 
        {
            // Below N the result is always null, even for an installed package.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
            {
                // Each step is null-safe, so a missing package manager or application info also
                // yields null instead of throwing.
                context.packageManager?.getPackageInfoCompat(packageName ?: context.packageName)?.applicationInfo?.minSdkVersion
            } 
            else 
            {
                null
            }
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            null
        }
    }

    /**
     * Gets the target SDK version of the app
     * @param packageName The package name to get info for (defaults to current app)
     */
    @Suppress("DEPRECATION")
    internal fun getTargetSdkVersion(packageName: String? = null): Int?
    {
        return try 
        {
            context.packageManager?.getPackageInfoCompat(packageName ?: context.packageName)?.applicationInfo?.targetSdkVersion
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            null
        }
    }

    /**
     * Gets the version name of the app
     * @param packageName The package name to get info for (defaults to current app)
     */
    @Suppress("DEPRECATION")
    internal fun getVersionName(packageName: String? = null): String?
    {
        return try 
        {
            // Flags 0 asks for no extra details; only the version name is read.
            context.packageManager?.getPackageInfoWithFlags(packageName ?: context.packageName, 0)?.versionName
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            null
        }
    }

    /**
     * Gets the version code of the app
     * @param packageName The package name to get info for (defaults to current app)
     */
    @Suppress("DEPRECATION")
    internal fun getVersionCode(packageName: String? = null): Long?
    {
        return try 
        {
            // From P the full long code is used; earlier releases return only the int code,
            // widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) 
            {
                context.packageManager?.getPackageInfoCompat(packageName ?: context.packageName)?.longVersionCode
            } 
            else 
            {
                context.packageManager?.getPackageInfoCompat(packageName ?: context.packageName)?.versionCode?.toLong()
            }
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            null
        }
    }

    /**
     * Gets the installer package name of the app
     * @param packageName The package name to get info for
     */
    @Suppress("DEPRECATION")
    fun getInstallerPackageName(packageName: String): String
    {
        return try 
        {
            // From R the installer comes from the install source; earlier releases use the older
            // direct lookup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            {
                context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                    ?: "direct"
            }
            else
            {
                // A missing installer and an unknown package (IllegalArgumentException) both map
                // to "direct", so this never returns null.
                context.packageManager.getInstallerPackageName(packageName) ?: "direct"
            }
        }
        catch (e: IllegalArgumentException)
        {
            "direct"
        }
        catch (e: PackageManager.NameNotFoundException)
        {
            // From R an unknown package throws this instead.
            "direct"
        }
    }

    /**
     * Gets the meta data of the app
     * @param packageName The package name to get info for (defaults to current app)
     */
    @Suppress("DEPRECATION")
    internal fun getMetaData(packageName: String? = null): Bundle?
    {
        return try 
        {
            // GET_META_DATA is required; without it metaData stays null even when the manifest
            // declares entries.
            context.packageManager?.getApplicationInfoCompat(packageName ?: context.packageName, PackageManager.GET_META_DATA)?.metaData
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            null
        }
    }

    /**
     * Checks if the app is installed for the first time
     */
    internal fun isFirstInstall(): Boolean
    {
        return try 
        {
            // Equal first-install and last-update times mean the app has never been updated since
            // install.
            val info = context.packageManager.getPackageInfoCompat(context.packageName)
            info.firstInstallTime == info.lastUpdateTime
        } 
        catch (e: android.content.pm.PackageManager.NameNotFoundException) 
        {
            // When the app's own package can't be found, it is treated as a first install.
            true
        }
    }

    /**
     * Helper to create AppInfo from PackageInfo
     */
    @Suppress("DEPRECATION")
    private fun createAppInfo(info: PackageInfo): AppInfo 
    {
        val appName = info.packageName
        val versionName = info.versionName
        // This calls the public installer lookup, so a missing installer shows up here as
        // "direct".
        val installerPackageName = getInstallerPackageName(info.packageName)
        val firstInstallTime = info.firstInstallTime
        val lastUpdateTime = info.lastUpdateTime
        // The label comes from the package manager, which may give a localized resource; toString
        // drops any styling.
        val applicationName = context.packageManager.getApplicationLabel(info.applicationInfo!!).toString()
        return AppInfo(
            packageName = appName,
            versionName = versionName,
            installerPackageName = installerPackageName,
            firstInstallTime = firstInstallTime,
            lastUpdateTime = lastUpdateTime,
            applicationName = applicationName
        )
    }

    companion object
}
