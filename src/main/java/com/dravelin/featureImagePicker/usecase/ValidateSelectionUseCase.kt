/*
 * Decides whether chosen image URIs form an acceptable selection by decoding each one and running
 * compositeVerifier on it. compositeVerifier must be set before anything is validated.
 * verificationQueue, started through startValidator, can hold earlier results that
 * validateUserSelection reuses; any URIs without a stored result are verified inline.
 */
package com.dravelin.featureImagePicker.usecase

import android.net.Uri
import com.dravelin.libImageVerification.base.CompositeVerifier
import com.dravelin.libUtil.bitmap.BitmapRetriever
import com.dravelin.libUtil.coroutines.InjectedDispatchers
import com.dravelin.libUtil.utils.QueuedCache
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ValidateSelectionUseCase @Inject constructor(
    private val bitmapRetriever: BitmapRetriever,
    private val dispatchers: InjectedDispatchers,
) {
    lateinit var compositeVerifier: CompositeVerifier
    var min_selection = 1
    var max_selection = 1
    val verificationQueue =
        QueuedCache<Uri, CompositeVerifier.VerificationResult>(::validate)

    sealed interface ValidationResult {
        data class Valid(val images : List<Uri>) : ValidationResult
        object InvalidMinSelection : ValidationResult
        data class InvalidFaceDetection(val invalid : List<Uri>) : ValidationResult
    }

    suspend fun startValidator() {
        withContext(dispatchers.getDefaultDispatcher()) {
            launch { verificationQueue.start() }
        }
    }

    suspend fun validate(uri: Uri): CompositeVerifier.VerificationResult =
        try {
            withContext(dispatchers.getDefaultDispatcher()) {
                val bitmap = bitmapRetriever.retrieveFromUri(uri)
                compositeVerifier.verify(bitmap)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            // Any failure, including a decode error, becomes an Error with an empty id, so it is
            // never reported as a face-verifier rejection below.
            CompositeVerifier.VerificationResult.Error("")
        }

    suspend fun validateUserSelection(files : List<Uri>) : ValidationResult {
        if (files.size < min_selection) {
            return ValidationResult.InvalidMinSelection
        }
        // Pending queued URIs are dropped because the selection is verified inline from here,
        // while results already stored are still reused.
        verificationQueue.queue.clear()
        var results = files.associateWith { file ->
            verificationQueue.results[file]?.let {
                Timber.d("Face detect cached, found $it for $file") ; return@associateWith it
            }
           validate(file)
        }
        val validFiles = results.filterValues { it is CompositeVerifier.VerificationResult.Pass }.keys
        if (validFiles.size < min_selection) {
            // Lists only URIs whose Fail or Error carries id face-verifier; e.g. with
            // min_selection 2, one Pass and one Fail from another verifier give an empty list.
            return ValidationResult.InvalidFaceDetection(results.filterValues { it is CompositeVerifier.VerificationResult.Error && it.id == "face-verifier" || it is CompositeVerifier.VerificationResult.Fail && it.id == "face-verifier"}.keys.toList())
        } else {
            // Keeps at most max_selection passing URIs in the order of files, since associateWith
            // and filterValues preserve insertion order.
            return ValidationResult.Valid(validFiles.take(max_selection))
        }
    }
}
