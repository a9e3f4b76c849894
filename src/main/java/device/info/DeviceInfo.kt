/*
 * Collects device facts from Build constants, Build fields read by reflection, the context's
 * display resources and the filesystem. The methods share no state and can be called in any order.
 * Most wrap their reads in runCatching so that a failure becomes null, but getScreenSize reads the
 * metrics directly. The CPU ABI lookup prefers the supported-ABI list and falls back to the legacy
 * single field.
 */
package device.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import java.io.File

/**
 * Details of the device
 */
class DeviceInfo(private val context: Context) {

    @Suppress("PrivateApi")
    @SuppressLint("DiscouragedPrivateApi")
    private fun readLegacyCpuAbi(): String? {
        // Reads the static CPU_ABI field by reflection; a missing field, any exception or a
        // non-String value gives null.
        return runCatching {
            val buildClass = Class.forName("android.os.Build")
            buildClass.getField("CPU_ABI").get(null) as? String
        }.getOrNull()
    }

    /**
     * Get device cpu abi
     */
    internal fun getCpuAbi(): String? {
        val supportedAbis = runCatching {
            @Suppress("PrivateApi")
            @SuppressLint("DiscouragedPrivateApi")
            val buildClass = Class.forName("android.os.Build")
            // The static field is read with a null receiver; if the lookup or the cast fails,
            // runCatching yields null and the legacy field is used instead.
            buildClass.getField("SUPPORTED_ABIS").get(null) as Array<String?>
        }.getOrNull()
        
        // Takes the first listed ABI, so [arm64-v8a, armeabi-v7a] gives arm64-v8a; a null first
        // entry is not skipped, and only a missing or empty array falls back to readLegacyCpuAbi.
        return (if (!supportedAbis.isNullOrEmpty()) supportedAbis[0] else readLegacyCpuAbi())
            .normalized()
    }

    /**
     * Get device brand
     */
    internal fun getBrand(): String? {
        return Build.BRAND.normalized()
    }

    /**
     * Get device manufacturer
     */
    internal fun getManufacturer(): String? {
        return Build.MANUFACTURER.normalized()
    }

    /**
     * Get device model
     */
    internal fun getModel(): String? {
        return Build.MODEL.normalized()
    }

    /**
     * Get OS version (Android version)
     */
    internal fun getOsVersion(): String? {
        return Build.VERSION.RELEASE.normalized()
    }

    /**
     * Get SDK version
     */
    internal fun getSdkInt(): Int {
        return Build.VERSION.SDK_INT
    }

    /**
     * Get screen density in DPI
     */
    fun getDensityDpi(): Int? {
        return runCatching {
            context.resources.displayMetrics.densityDpi
        }.getOrNull()
    }

    /**
     * Get device orientation (portrait/landscape)
     */
    fun getOrientation(): String? {
        return runCatching {
            when (context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> "portrait"
                // Any other orientation value maps to unknown; null comes back only when reading
                // the configuration throws.
                Configuration.ORIENTATION_LANDSCAPE -> "landscape"
                else -> "unknown"
            }
        }.getOrNull()
    }

    /**
     * Get screen size (width x height in pixels)
     */
    fun getScreenSize(): Point {
        // Unlike the other display getters, this is not wrapped, so a failure while reading
        // resources reaches the caller.
        val size = Point()
        val metrics = context.resources.displayMetrics
        size.set(metrics.widthPixels, metrics.heightPixels)
        return size
    }

    /**
     * Check if device is rooted
     */
    fun isRooted(): Boolean {
        val buildTags = Build.TAGS
        if (buildTags != null) {
            if (buildTags.contains("test-keys")) {
                return true
            }
        }
        
        val paths = arrayOf(
            "/data/local/bin/su",
            "/data/local/su",
            "/data/local/xbin/su",
            "/sbin/su",
            "/su/bin",
            "/su/bin/su",
            "/system/app/SuperSU",
            "/system/app/SuperSU.apk",
            "/system/app/Superuser",
            "/system/app/Superuser.apk",
            "/system/bin/failsafe/su",
            "/system/bin/su",
            "/system/sd/xbin/su",
            "/system/xbin/daemonsu",
            "/system/xbin/su"
        )
        
        paths.forEach { path ->
            try {
                // Returns on the first path that exists; an exception for one path is ignored so
                // the remaining paths are still checked.
                if (File(path).exists()) {
                    return true
                }
            } catch (e: Exception) {
            }
        }
        
        return false
    }


}
