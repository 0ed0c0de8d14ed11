/*
 * Requests in-app review info from Google Play, suspending until it arrives, then launches the
 * review flow on the given activity; failures are logged and swallowed.
 */
package com.dravelin.featureReteUs

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@Singleton
class RateUs @Inject constructor (@ApplicationContext private val appContext: Context){

    /**
     * Same flow with a no-op callback.
     */
    suspend fun startRateUsFlowDefault(activity: Activity) = startRateUsFlow(activity){}

    suspend fun startRateUsFlow(activity: Activity, onComplete : () -> Unit)
    {
        Timber.tag("RateUs").d("starting rate us flow")
        try{
            // Falls back to the injected context if applicationContext returns null.
            val context = appContext.applicationContext ?: appContext
            // Review manager bound to the in-app review service
            val manager: ReviewManager = ReviewManagerFactory.create(context);

            // await suspends until the request task finishes and throws if it fails, sending
            // control to the catch blocks.
            val reviewInfo = manager.requestReviewFlow().await();

            Timber.tag("RateUs").d("got reviewInfo")
            val flow = manager.launchReviewFlow(activity, reviewInfo);
            // onComplete runs only when the launch task succeeds; a failed launch reaches the
            // empty failure listener and is not logged.
            flow.addOnSuccessListener {
                onComplete()
            }.addOnFailureListener{}
        }catch (e: ReviewException){
            Timber.tag("RateUs").d(e)
        }catch (e: Exception){
            Timber.tag("RateUs").d(e)
        }
    }
}
