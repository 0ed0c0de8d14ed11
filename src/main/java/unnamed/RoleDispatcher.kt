/*
 * Packs many small callbacks into one class: each RoleDispatcher carries an integer mode, and
 * every interface method switches on that mode to pick its behaviour. Callers take an instance
 * from the companion constants and hand it to a library as an extractor factory, an Rx consumer, a
 * Facebook feature callback, a bundle creator, an Avro field reader or a failure listener. The
 * method the library calls decides which table of modes applies, so one number means unrelated
 * things in different methods: mode 21 is the crash-report setup in c() but the logging fallback
 * in accept(). Apart from mode the class keeps no state; the branches of c() change static flags
 * and handlers in the SDK classes they touch, and mode 8 of c() passes the instances with modes
 * 21, 22 and 23 to FeatureManager.a.
 */
package unnamed

import android.os.Bundle
import android.util.Log

import androidx.arch.core.util.Function
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor
import androidx.work.impl.model.WorkSpec

import coil.EventListener

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsManager
import com.facebook.appevents.`AppEventsManager$start$1`
import com.facebook.appevents.aam.MetadataIndexer
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.eventdeactivation.EventDeactivationManager
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Objects
import java.util.Optional
import java.util.concurrent.TimeUnit

import org.apache.avro.io.Decoder
import org.apache.avro.io.FastReaderBuilder
import org.apache.avro.util.Utf8
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Shared callback implementation; [mode] selects the behaviour of each implemented interface.
 */
class RoleDispatcher(@JvmField val mode: Int) : ExtractorsFactory, Function<Any?, Any?>, EventListener.Factory,
    FeatureManager.Callback, FacebookSdk.GraphRequestCreator, Bundleable.Creator<Bundleable>,
    ListenerSet.Event<Any?>, Consumer<Any?>,
    androidx.media3.common.Bundleable.Creator<androidx.media3.common.Bundleable>,
    FastReaderBuilder.FieldReader, FastReaderBuilder.ReusingFieldReader, OnFailureListener {

  /**
   * Ignores mode: every instance maps each element of the list to its a() result, and a null input
   * returns null instead of an empty list.
   */
  override fun apply(pojo: Any?): Any? {
    // The cast is unchecked for the elements, so a list holding other types fails only when it.a()
    // is reached, while a non-List input throws here.
    val workInfoList = pojo as List<WorkSpec.WorkInfoPojo>?
    return workInfoList?.map { it.a() }
  }

  /**
   * Each constant only carries a mode, and the groups reuse the same numbers: EXTRACTOR_AC3 and
   * ANIMATE_NAVIGATION_ERROR are both mode 0, so they behave the same under every method. The role
   * comes from which interface method the caller invokes, not from the constant's name.
   */
  companion object {
    @JvmField val ANIMATE_NAVIGATION_ERROR = RoleDispatcher(0)
    @JvmField val ANIMATE_NAVIGATION_MODEL_ERROR = RoleDispatcher(1)
    @JvmField val ELEMENT_BRUSH_ERROR = RoleDispatcher(2)
    @JvmField val EXPORT_CROP_ERROR = RoleDispatcher(3)
    @JvmField val MAIN_ASSETS_DOWNLOAD_ERROR = RoleDispatcher(4)
    @JvmField val MAIN_DESCRIPTOR_DOWNLOAD_ERROR = RoleDispatcher(5)
    @JvmField val MAIN_DESCRIPTOR_RESULT = RoleDispatcher(6)
    @JvmField val MAIN_ACTIVITY_IGNORED_ERROR = RoleDispatcher(7)
    @JvmField val PROJECTS_DOWNLOAD_ERROR = RoleDispatcher(8)
    @JvmField val MAP_CONSUMER = RoleDispatcher(9)
    @JvmField val THROWABLE_IGNORED = RoleDispatcher(10)
    @JvmField val EMPTY_OPTIONAL_ERROR = RoleDispatcher(11)
    @JvmField val ANIMATOR_PUBLISH_FRAME_ERROR = RoleDispatcher(12)
    @JvmField val ANIMATOR_PUBLISH_FRAME_ERROR_SECONDARY = RoleDispatcher(13)
    @JvmField val ANIMATOR_STATE_ERROR = RoleDispatcher(14)
    @JvmField val FEATURE_RESTRICTIVE_DATA = RoleDispatcher(15)
    @JvmField val FEATURE_MODEL_MANAGER = RoleDispatcher(16)
    @JvmField val FEATURE_EVENT_DEACTIVATION = RoleDispatcher(17)
    @JvmField val FEATURE_IN_APP_PURCHASE = RoleDispatcher(18)
    @JvmField val FEATURE_CLOUDBRIDGE = RoleDispatcher(19)
    @JvmField val FEATURE_CODELESS = RoleDispatcher(20)
    @JvmField val FEATURE_CRASH_REPORT = RoleDispatcher(21)
    @JvmField val FEATURE_ERROR_REPORT = RoleDispatcher(22)
    @JvmField val FEATURE_ANR_REPORT = RoleDispatcher(23)
    @JvmField val FEATURE_ANR_HANDLER = RoleDispatcher(24)
    @JvmField val FACEBOOK_SETTINGS_B = RoleDispatcher(25)
    @JvmField val FACEBOOK_SETTINGS_C = RoleDispatcher(26)
    @JvmField val FACEBOOK_SETTINGS_D = RoleDispatcher(27)
    @JvmField val FACEBOOK_SETTINGS_E = RoleDispatcher(28)
    @JvmField val FACEBOOK_SETTINGS_F = RoleDispatcher(29)
    /**
     * Numbering starts again at 0 here, so these constants share modes with the entries above
     * them.
     */
    @JvmField val EXTRACTOR_AC3 = RoleDispatcher(0)
    @JvmField val EXTRACTOR_AC4 = RoleDispatcher(1)
    @JvmField val EXTRACTOR_ADTS = RoleDispatcher(2)
    @JvmField val EXTRACTOR_PS = RoleDispatcher(3)
    @JvmField val EXTRACTOR_TS = RoleDispatcher(4)
    @JvmField val EXTRACTOR_WAV = RoleDispatcher(5)
    @JvmField val TRACK_PARAMETERS_A = RoleDispatcher(6)
    @JvmField val TRACK_PARAMETERS_B = RoleDispatcher(7)
    @JvmField val TRACK_PARAMETERS_C = RoleDispatcher(8)
    @JvmField val TRACK_PARAMETERS_D = RoleDispatcher(9)
    @JvmField val TRACK_PARAMETERS_E = RoleDispatcher(10)
    @JvmField val TRACK_PARAMETERS_F = RoleDispatcher(11)
    @JvmField val TRACK_PARAMETERS_G = RoleDispatcher(12)
    @JvmField val TRACK_PARAMETERS_H = RoleDispatcher(13)
    @JvmField val TRACK_PARAMETERS_I = RoleDispatcher(14)
    @JvmField val TRACK_PARAMETERS_J = RoleDispatcher(15)
    /**
     * SELECTION_OVERRIDE_A and SELECTION_OVERRIDE_C both use mode 1, and SELECTION_OVERRIDE_B uses
     * mode 0.
     */
    @JvmField val SELECTION_OVERRIDE_A = RoleDispatcher(1)
    @JvmField val SELECTION_OVERRIDE_B = RoleDispatcher(0)
    @JvmField val SELECTION_OVERRIDE_C = RoleDispatcher(1)
    @JvmField val SELECTION_OVERRIDE_D = RoleDispatcher(2)
    @JvmField val SELECTION_OVERRIDE_E = RoleDispatcher(3)
    @JvmField val SELECTION_OVERRIDE_F = RoleDispatcher(4)
    @JvmField val SELECTION_OVERRIDE_G = RoleDispatcher(5)
    @JvmField val SELECTION_OVERRIDE_H = RoleDispatcher(6)
    @JvmField val SELECTION_OVERRIDE_I = RoleDispatcher(7)
    @JvmField val SELECTION_OVERRIDE_J = RoleDispatcher(8)
    @JvmField val SELECTION_OVERRIDE_K = RoleDispatcher(9)
    @JvmField val SELECTION_OVERRIDE_L = RoleDispatcher(10)
    @JvmField val SELECTION_OVERRIDE_M = RoleDispatcher(11)
    @JvmField val SELECTION_OVERRIDE_N = RoleDispatcher(12)
    @JvmField val SELECTION_OVERRIDE_O = RoleDispatcher(13)
    @JvmField val SELECTION_OVERRIDE_P = RoleDispatcher(14)
    @JvmField val SELECTION_OVERRIDE_Q = RoleDispatcher(15)
    @JvmField val DEFAULT_HANDLER_A = RoleDispatcher(0)
    @JvmField val DEFAULT_HANDLER_B = RoleDispatcher(1)
    @JvmField val DEFAULT_HANDLER_C = RoleDispatcher(2)
    @JvmField val DEFAULT_HANDLER_D = RoleDispatcher(3)
    @JvmField val DEFAULT_HANDLER_E = RoleDispatcher(4)
  }

  /**
   * Modes that log a throwable cast value to Throwable first, so a null or non-Throwable value
   * throws instead of being logged.
   */
  override fun accept(value: Any?) {
    when (mode) {
      0 -> {
        val throwable = value as Throwable
        Timber.tag("AnimateController").e(throwable, "Error while observing NavigationState.")
      }
      1 -> {
        val throwable = value as Throwable
        Timber.tag("AnimateController").e(throwable, "Error while observing NavigationModel.")
      }
      // Unlike the other logging modes, mode 2 wraps the error in a RuntimeException and throws it
      // back to the caller after logging.
      2 -> {
        val throwable = value as Throwable
        Timber.tag("ElementController").e(throwable, "Error while observing BrushUiModel.")
        throw RuntimeException(throwable)
      }
      3 -> {
        val throwable = value as Throwable
        Timber.tag("ExportViewModel").e(throwable, "Error while observing crop ui updates.")
      }
      // Modes 4, 5 and 8 ignore value and pass only a fixed message to n.
      4 -> {
        Timber.tag("MainActivityViewModel").n("Failed download remote assets descriptor file or update feature items.")
      }
      5 -> {
        Timber.tag("MainActivityViewModel").n("Error occurred while attempting to download rod projects descriptor")
      }
      // Modes 6, 7, 9 and 10 do nothing with the value.
      6 -> Unit
      7 -> Unit
      8 -> {
        Timber.tag("ProjectsViewModel").n("Failed to download remote assets descriptor.")
      }
      9 -> Unit
      10 -> Unit
      11 -> {
        Optional.empty<Any>()
      }
      12 -> {
        val throwable = value as Throwable
        Timber.tag("PixaloopAnimator").e(throwable, "Failed to publish new frame")
      }
      13 -> {
        val throwable = value as Throwable
        Timber.tag("PixaloopAnimator").e(throwable, "Failed to publish new frame")
      }
      14 -> {
        val throwable = value as Throwable
        Timber.tag("PixaloopAnimator").e(throwable, "Error occurred while observing animation state")
      }
      else -> {
        // Every mode from 15 upward, as well as any negative mode, ends here and logs with d.
        val throwable = value as Throwable
        Timber.tag("PixaloopRenderer").d(throwable)
      }
    }
  }

  /**
   * Each branch acts only when enabled is true, except the codeless branch, which also handles
   * false. Mode 13, modes 0 to 7, and modes 23 and up all fall through to the final else branch,
   * which sets up ANR handling.
   */
  override fun c(enabled: Boolean) {
    when (mode) {
      // Mode 8 registers three further features only if FacebookSdk.c() is true. Each is paired
      // with the instance whose mode selects its setup below: 21 for crash reports, 22 for error
      // reports and 23 for ANR reports.
      8 -> {
        if (enabled && FacebookSdk.c()) {
          FeatureManager.a(FeatureManager.Feature.CrashReport, FEATURE_CRASH_REPORT)
          FeatureManager.a(FeatureManager.Feature.ErrorReport, FEATURE_ERROR_REPORT)
          FeatureManager.a(FeatureManager.Feature.AnrReport, FEATURE_ANR_REPORT)
        }
      }
      9 -> {
        // Like the other guarded branches, this is skipped when CrashShieldHandler.b reports the
        // class, and any throwable inside is handed to CrashShieldHandler.a with that class
        // instead of escaping.
        if (enabled && !CrashShieldHandler.b(AppEventsManager::class.java)) {
          try {
            // The new AppEventsManager$start$1 is added to FetchedAppSettingsManager.f before c()
            // runs.
            FetchedAppSettingsManager.f.add(`AppEventsManager$start$1`())
            FetchedAppSettingsManager.c()
          } catch (e: Throwable) {
            CrashShieldHandler.a(e, AppEventsManager::class.java)
          }
        }
      }
      // Modes 10 to 12 only ever set their FacebookSdk flag to true; a false call leaves it
      // unchanged.
      10 -> {
        if (enabled) {
          FacebookSdk.n = true
        }
      }
      11 -> {
        if (enabled) {
          FacebookSdk.o = true
        }
      }
      12 -> {
        if (enabled) {
          FacebookSdk.p = true
        }
      }
      14 -> {
        if (enabled && !CrashShieldHandler.b(MetadataIndexer::class.java)) {
          try {
            // The inner catch swallows every Exception from submitting the task, so only Errors
            // reach CrashShieldHandler.a.
            try {
              FacebookSdk.f().execute(StartupTasks.METADATA_INDEXER_TASK)
            } catch (e: Exception) {
            }
          } catch (e: Throwable) {
            CrashShieldHandler.a(e, MetadataIndexer::class.java)
          }
        }
      }
      // Branches from here on match the mode values of the companion constants, 15 through 22.
      FEATURE_RESTRICTIVE_DATA.mode -> {
        if (enabled && !CrashShieldHandler.b(RestrictiveDataManager::class.java)) {
          try {
            // The flag is set before b() is called, so b() already sees it as true.
            RestrictiveDataManager.b = true
            RestrictiveDataManager.b()
          } catch (e: Throwable) {
            CrashShieldHandler.a(e, RestrictiveDataManager::class.java)
          }
        }
      }
      FEATURE_MODEL_MANAGER.mode -> {
        if (enabled && !CrashShieldHandler.b(ModelManager::class.java)) {
          try {
            Utility.R(StartupTasks.MODEL_MANAGER_TASK)
          } catch (e: Throwable) {
            CrashShieldHandler.a(e, ModelManager::class.java)
          }
        }
      }
      FEATURE_EVENT_DEACTIVATION.mode -> {
        if (enabled && !CrashShieldHandler.b(EventDeactivationManager::class.java)) {
          try {
            EventDeactivationManager.b = true
            EventDeactivationManager.a()
          } catch (e: Throwable) {
            CrashShieldHandler.a(e, EventDeactivationManager::class.java)
          }
        }
      }
      FEATURE_IN_APP_PURCHASE.mode -> {
        if (enabled && !CrashShieldHandler.b(InAppPurchaseManager::class.java)) {
          try {
            InAppPurchaseManager.b.set(true)
            InAppPurchaseManager.a()
          } catch (e: Throwable) {
            CrashShieldHandler.a(e, InAppPurchaseManager::class.java)
          }
        }
      }
      FEATURE_CLOUDBRIDGE.mode -> {
        if (enabled) {
          val behavior = LoggingBehavior.APP_EVENTS
          try {
            // The path joins whatever FacebookSdk.b() returns with the suffix: a result X becomes
            // "X/cloudbridge_settings". The response goes to GraphCallbacks.CLOUDBRIDGE_SETTINGS.
            val request = GraphRequest(
              null,
              "${FacebookSdk.b()}/cloudbridge_settings",
              null,
              HttpMethod.GET,
              GraphCallbacks.CLOUDBRIDGE_SETTINGS
            )
            Logger.b(behavior, "com.facebook.appevents.cloudbridge.AppEventsCAPIManager",
              " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
            // Only JSONException is caught and logged here; any other exception from building or
            // sending the request propagates to the caller.
            request.d()
          } catch (e: JSONException) {
            Logger.b(behavior, "com.facebook.appevents.cloudbridge.AppEventsCAPIManager",
              " \n\nGraph Request Exception: \n=============\n%s\n\n ", e.stackTraceToString())
          }
        }
      }
      // This is the only branch that acts on false: it writes the enabled value into
      // CodelessManager.f in both cases.
      FEATURE_CODELESS.mode -> {
        if (enabled) {
          if (!CrashShieldHandler.b(CodelessManager::class.java)) {
            try {
              CodelessManager.f.set(true)
            } catch (e: Throwable) {
              CrashShieldHandler.a(e, CodelessManager::class.java)
            }
          }
        } else {
          if (!CrashShieldHandler.b(CodelessManager::class.java)) {
            try {
              CodelessManager.f.set(false)
            } catch (e: Throwable) {
              CrashShieldHandler.a(e, CodelessManager::class.java)
            }
          }
        }
      }
      FEATURE_CRASH_REPORT.mode -> {
        if (enabled) {
          // Both the check and the install run under the CrashHandler.b lock, so two concurrent
          // calls cannot both find d null.
          synchronized(CrashHandler.b) {
            if (FacebookSdk.c()) {
              CrashHandler.b.a()
            }
            // The current default handler is wrapped only once; later calls just log a warning,
            // which keeps the chain from wrapping itself.
            if (CrashHandler.d != null) {
              Log.w(CrashHandler.c, "Already enabled!")
            } else {
              val handler = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
              CrashHandler.d = handler
              Thread.setDefaultUncaughtExceptionHandler(handler)
            }
          }
          // Pending instrument reports are uploaded only when the CrashShield feature check
          // passes. CrashShieldHandler.c is switched on after the upload attempt.
          if (FeatureManager.c(FeatureManager.Feature.CrashShield)) {
            ExceptionAnalyzer.a = true
            if (FacebookSdk.c() && !Utility.C()) {
              val reportDir = InstrumentUtility.b()
              // A missing report directory, or a null result from listFiles, becomes an empty
              // array so the loop runs zero times.
              val files: Array<File> = if (reportDir == null) {
                emptyArray()
              } else {
                reportDir.listFiles(ReportFileFilters.INSTRUMENT_REPORTS) ?: emptyArray()
              }
              val requests = ArrayList<GraphRequest>()
              for (file in files) {
                val data = InstrumentData.Builder.a(file)
                // Only files whose InstrumentData passes c() are sent; each one becomes its own
                // request under the "crash_shield" key, posted to "<FacebookSdk.b()>/instruments".
                if (data.c()) {
                  val json = JSONObject()
                  try {
                    json.put("crash_shield", data.toString())
                    val path = String.format("%s/instruments", FacebookSdk.b())
                    // ReportUploadCallback receives the data object with selector 0; a
                    // JSONException skips just that file.
                    requests.add(GraphRequest.j(null, path, json, ReportUploadCallback(data, 0)))
                  } catch (e: JSONException) {
                    // reports that cannot be serialized are skipped
                  }
                }
              }
              // The batch is sent only when at least one request was built.
              if (!requests.isEmpty()) {
                GraphRequest.d(GraphRequestBatch(requests))
              }
            }
            CrashShieldHandler.c = true
          }
          FeatureManager.c(FeatureManager.Feature.ThreadCheck)
        }
      }
      FEATURE_ERROR_REPORT.mode -> {
        if (enabled && FacebookSdk.c() && !Utility.C()) {
          val reportDir = InstrumentUtility.b()
          val files: Array<File> = if (reportDir == null) {
            emptyArray()
          } else {
            reportDir.listFiles(ReportFileFilters.ERROR_REPORTS) ?: emptyArray()
          }
          val reports = ArrayList<ErrorReportData>()
          for (file in files) {
            val data = ErrorReportData(file)
            // Reports missing either b or c are dropped before sorting.
            if (data.b != null && data.c != null) {
              reports.add(data)
            }
          }
          // The list is sorted with ERROR_REPORT_ORDER before being capped, so the cap keeps the
          // entries that come first in that order.
          reports.sortWith(ReportComparators.ERROR_REPORT_ORDER)
          val array = JSONArray()
          var i = 0
          // At most 1000 reports go into the array: with 1500 valid reports, indices 0 to 999 are
          // sent.
          while (i < reports.size && i < 1000) {
            array.put(reports[i])
            i++
          }
          // This runs even when the array is empty, and the callback gets the full sorted list,
          // including any reports beyond the first 1000.
          InstrumentUtility.e("error_reports", array, ReportUploadCallback(reports, 1))
        }
      }
      else -> {
        if (enabled) {
          // The whole setup runs while holding the ANRHandler class lock.
          synchronized(ANRHandler::class.java) {
            if (!CrashShieldHandler.b(ANRHandler::class.java)) {
              try {
                // getAndSet(true) lets only the first call that finds the flag false do the setup;
                // later calls skip it.
                if (!ANRHandler.b.getAndSet(true)) {
                  if (FacebookSdk.c()) {
                    ANRHandler.a()
                  }
                  if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                    try {
                      // ANRDetector.e runs on ANRDetector.c right away and then every 500 ms.
                      ANRDetector.c.scheduleAtFixedRate(ANRDetector.e, 0L, 500L, TimeUnit.MILLISECONDS)
                    } catch (e: Throwable) {
                      CrashShieldHandler.a(e, ANRDetector::class.java)
                    }
                  }
                }
              } catch (e: Throwable) {
                CrashShieldHandler.a(e, ANRHandler::class.java)
              }
            }
          }
        }
      }
    }
  }

  /**
   * Each call builds a fresh one-element array. Modes 0 to 4 pick AC-3, AC-4, ADTS, PS or TS, and
   * every other mode, including 5 and anything larger or negative, gets a WAV extractor.
   */
  override fun createExtractors(): Array<Extractor> {
    when (mode) {
      0 -> {
        return arrayOf<Extractor>(Ac3Extractor())
      }
      1 -> {
        return arrayOf<Extractor>(Ac4Extractor())
      }
      2 -> {
        return arrayOf<Extractor>(AdtsExtractor())
      }
      3 -> {
        return arrayOf<Extractor>(PsExtractor())
      }
      4 -> {
        return arrayOf<Extractor>(TsExtractor())
      }
      else -> {
        return arrayOf<Extractor>(WavExtractor())
      }
    }
  }

  /**
   * Returns the shared EventListener.a for every mode, without creating a new listener.
   */
  override fun create(): EventListener {
    return EventListener.a
  }

  /**
   * Only mode 0 instances, such as SELECTION_OVERRIDE_B, EXTRACTOR_AC3 or DEFAULT_HANDLER_A,
   * rebuild DefaultTrackSelector.Parameters. All other modes decode a SelectionOverride.
   */
  override fun fromBundle(bundle: Bundle): androidx.media3.common.Bundleable {
    when (mode) {
      0 -> {
        return DefaultTrackSelector.Parameters(DefaultTrackSelector.Parameters.Builder(bundle))
      }
      else -> {
        // The keys come from SelectionOverride.b with indexes 0, 1 and 2. A missing int key reads
        // as -1.
        val mediaTrackGroupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.b(0), -1)
        val tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.b(1))
        val type = bundle.getInt(DefaultTrackSelector.SelectionOverride.b(2), -1)
        // A missing or negative group index or type fails this assertion, for example a bundle
        // without the index key yields -1.
        Assertions.a(mediaTrackGroupIndex >= 0 && type >= 0)
        // A bundle without the track array makes requireNonNull throw instead of building an
        // override with null tracks.
        return DefaultTrackSelector.SelectionOverride(mediaTrackGroupIndex, Objects.requireNonNull(tracks), type)
      }
    }
  }

  @Throws(IOException::class)
  override fun read(o: Any?, decoder: Decoder): Any? {
    // Modes 1 to 6 convert the result of n, o or l to a wider or floating type. For example, mode
    // 2 returns n() as a Float and mode 6 returns l() as a Double.
    return when (mode) {
      // Mode 0 reads through s(null) without reuse and wraps its b in a new ByteBuffer.
      0 -> ByteBuffer.wrap(decoder.s(null).b)
      1 -> decoder.n().toLong()
      2 -> decoder.n().toFloat()
      3 -> decoder.o().toFloat()
      4 -> decoder.n().toDouble()
      5 -> decoder.o().toDouble()
      6 -> decoder.l().toDouble()
      // Mode 7 consumes a value through q() and always returns null.
      7 -> {
        decoder.q()
        null
      }
      // Modes 8 to 13 return the decoder's result unchanged.
      8 -> decoder.g()
      9 -> decoder.n()
      10 -> decoder.o()
      11 -> decoder.l()
      12 -> decoder.i()
      13 -> decoder.r()
      // Only mode 14 and the last branch use o, passing it as a reuse target when it has the
      // matching type and null when it does not, for instance when o is a String.
      14 -> decoder.s(o as? Utf8)
      else -> decoder.h(o as? ByteBuffer)
    }
  }

  /**
   * Modes 0 and 1 hand the exception to bo.app.l1, modes 2 and 3 log it with a tag, and every
   * other mode passes e.cause to Timber.c, which is null when e has no cause.
   */
  override fun onFailure(e: Exception) {
    when (mode) {
      0 -> bo.app.l1.g(e)
      1 -> bo.app.l1.h(e)
      2 -> Timber.tag("RateUs").e(e, "rate flow failed")
      3 -> Timber.tag("FeatureFlag").e(e, "RemoteConfig fetch failed")
      else -> Timber.c("update check failed", e.cause)
    }
  }
}
