package utils

import android.os.Looper
import app.device.DebounceState
import app.device.DebouncedAction
import app.device.JsonUtilsKt
import app.device.WorkManagerProvider
import belvelio.ConfigFetchTaskSpec
import belvelio.ParcelPosterTaskSpec
import belvelio.UserIdCapturerTaskSpec
import collections.HashSafeIterableMap
import collections.SafeIterableMap
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import executor.TaskExecutor
import androidx.work.BackoffPolicy
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {

    @Test
    fun jsonHelpers() {
        assertEquals("BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD", JsonUtilsKt.sha256Hex("abc"))
        assertEquals(
            mapOf("a" to 1, "n" to mapOf("c" to "x")),
            JsonUtilsKt.copyWithoutNulls(mapOf("a" to 1, "b" to null, "n" to mapOf("z" to null, "c" to "x")))
        )
        assertEquals(listOf("b", "a"), JsonUtilsKt.copyWithoutNulls(linkedMapOf("b" to 1, "a" to 2)).keys.toList())

        val buffer = Buffer()
        val data = linkedMapOf(
            "s" to "t", "b" to true, "n" to 1.5, "gone" to null, "odd" to listOf(1),
            "span" to seconds(2L), "m" to mapOf("k" to 3L)
        )
        JsonWriter.of(buffer).use { JsonUtilsKt.writeJsonMap(Moshi.Builder().build(), it, data) }
        assertEquals("""{"s":"t","b":true,"n":1.5,"span":2000,"m":{"k":3}}""", buffer.readUtf8())
    }

    @Test
    fun debouncedActionRunsOnlyForTheCurrentKey() {
        val state = DebounceState(seconds(1L))
        state.key = "k"
        DebouncedAction(state, "k").invoke()
        var runs = 0
        state.action = { runs++ }
        DebouncedAction(state, "k").invoke()
        DebouncedAction(state, "old").invoke()
        assertEquals(1, runs)
    }

    @Test
    fun taskSpecs() {
        val config = ConfigFetchTaskSpec(minutes(60L))
        assertEquals(listOf(5, 5, 10), listOf(config, ParcelPosterTaskSpec.INSTANCE, UserIdCapturerTaskSpec.INSTANCE).map { it.maxAttemptsCount() })
        assertEquals(listOf(30_000L, 30_000L, 30_000L), listOf(config.backoffDelay(), ParcelPosterTaskSpec.INSTANCE.backoffDelay(), UserIdCapturerTaskSpec.INSTANCE.backoffDelay()).map { it.toLong() })
        assertEquals(listOf(3_600_000L, 300_000L), listOf(config.repeatInterval().toLong(), config.flexibilityTime().toLong()))
        assertSame(BackoffPolicy.EXPONENTIAL, config.backoffPolicy())
        assertSame(ExistingPeriodicWorkPolicy.KEEP, config.existingWorkPolicy())
        assertSame(ExistingWorkPolicy.REPLACE, ParcelPosterTaskSpec.INSTANCE.existingWorkPolicy())
        assertEquals("metrix_config_fetch_task", config.taskId())
        assertEquals(ir.metrix.tasks.UserIdCapturerTask::class, UserIdCapturerTaskSpec.INSTANCE.taskClass())

        val context = RuntimeEnvironment.getApplication()
        assertSame(WorkManagerProvider.getWorkManager(context), WorkManagerProvider.getWorkManager(context))
    }

    @Test
    fun safeIterableMap() {
        val map = HashSafeIterableMap<String, Int>()
        listOf("a", "b", "c").forEachIndexed { i, k -> map.putIfAbsent(k, i) }
        assertEquals(0, map.putIfAbsent("a", 9))

        val iterator = map.iterator()
        assertEquals("a", iterator.next().key)
        map.removeEntry("b")
        assertEquals(listOf("c"), iterator.asSequence().map { it.key }.toList())

        val plain = SafeIterableMap<String, Int>().apply { putIfAbsent("a", 0); putIfAbsent("c", 2) }
        assertTrue(plain == map)
        assertFalse(plain == SafeIterableMap<String, Int>().apply { putIfAbsent("c", 2); putIfAbsent("a", 0) })

        val fixed = plain.iterator()
        val growing = plain.iteratorWithAdditions()
        plain.putIfAbsent("d", 3)
        assertEquals(listOf("a", "c"), fixed.asSequence().map { it.key }.toList())
        assertEquals(listOf("a", "c", "d"), growing.asSequence().map { it.key }.toList())
        assertEquals("a", plain.eldest().key)
    }

    @Test
    fun taskExecutor() {
        val executor = TaskExecutor.getInstance()
        assertTrue(executor.isMainThread)
        val worker = CompletableFuture<Thread>()
        TaskExecutor.getDefaultExecutor().execute { worker.complete(Thread.currentThread()) }
        assertNotSame(Thread.currentThread(), worker.get(5, TimeUnit.SECONDS))

        var ranOnMain = false
        executor.postToMainThread { ranOnMain = executor.isMainThread }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ranOnMain)
    }
}
