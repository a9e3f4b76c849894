@file:JvmName("TimeSpans")

package utils

import device.info.JsonLong
import java.util.concurrent.TimeUnit

fun seconds(value: Long) = JsonLong(TimeUnit.SECONDS.toMillis(value))

fun minutes(value: Long) = JsonLong(TimeUnit.MINUTES.toMillis(value))
