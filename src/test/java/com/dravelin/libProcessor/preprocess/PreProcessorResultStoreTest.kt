package com.dravelin.libProcessor.preprocess

import com.dravelin.libProcessor.preprocess.PreProcessorResult.Status
import kotlinx.coroutines.async
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** What a render waits for (ProcessorRenderer): a texture's pre-processing result, stored by the pipe on the render thread. */
class PreProcessorResultStoreTest {
    private fun result(texture: String, processor: String, status: Status) =
        PreProcessorResult(processor, emptyMap(), status, PreProcessor.Params(texture, SnapshotReason.ADJUST, null))

    @Test
    fun aWaiterGetsItsResultStoredAmongOthersBeforeItRunsAgain() = runTest {
        val store = PreProcessorResultStore()
        val waiter = async { store.awaitResult("baked", "adjust") }
        runCurrent()
        // The pipe stores several results in a row on the thread the waiter also runs on.
        store.storeResult("baked", result("baked", "segmentation", Status.InFlight))
        store.storeResult("other", result("other", "adjust", Status.Complete))
        store.storeResult("baked", result("baked", "adjust", Status.Complete))
        advanceTimeBy(1_000)
        runCurrent()
        assertTrue(waiter.isCompleted)
        assertEquals(Status.Complete, waiter.await().status)
    }

    /** Segmentation's observer may put its null placeholder first (AI backgrounds segment while their setup waits). */
    @Test
    fun aWaiterSkipsAPlaceholderPutAfterItStarted() = runTest {
        val store = PreProcessorResultStore()
        val waiter = async { store.awaitResult("photo", "segmentation") }
        runCurrent()
        store.observeSegmentation("photo")
        advanceTimeBy(1_000)
        runCurrent()
        store.storeResult("photo", result("photo", "segmentation", Status.Complete))
        advanceTimeBy(1_000)
        assertEquals(Status.Complete, waiter.await().status)
    }
}
