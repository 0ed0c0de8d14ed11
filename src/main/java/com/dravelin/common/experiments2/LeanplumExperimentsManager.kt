/*
 * Holds the Leanplum variables, an event flow and two lookups that default to live Leanplum calls
 * and can be replaced. The default experiments lookup matches each Leanplum variant to its
 * "abTests" debug entry by variant id. Each match's "vars" map becomes actual values inside an
 * ExperimentInfo, and variants without an entry are logged and dropped.
 */
package com.dravelin.common.experiments2

import android.content.Context
import com.leanplum.Leanplum
import com.dravelin.common.leanplum.ExperimentInfo
import com.dravelin.common.leanplum.LeanplumVariable
import com.dravelin.common.leanplum.LeanplumVariableActualValue
import com.dravelin.common.leanplum.LeanplumVariant
import com.dravelin.common.leanplum.getVariableValue
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import timber.log.Timber

class LeanplumExperimentsManager(
  val leanplumVariables: List<LeanplumVariable<out Any>>,
  context: Context,
  private val mutableEventFlow: MutableSharedFlow<ExperimentEvent>,
  val getLeanplumVariableFunction: (LeanplumVariable<out Any>) -> LeanplumVariableActualValue<out Any> = { variable ->
    variable.getVariableValue()
  },
  private val getExperimentsDataFunction: () -> List<ExperimentInfo> = {
    val variantDebugInfo = Leanplum.getVariantDebugInfo()
    val debugInfoTests = (variantDebugInfo["abTests"] ?: emptyList<Map<String, Any>>()) as List<Map<String, Any>>
    Leanplum.variants().mapNotNull {
      // A missing or differently typed entry throws here and aborts the whole list.
      val variantId = it["id"] as Long
      val testName = it["abTestName"] as String
      val testId = it["abTestId"] as Long
      val variantName = it["name"] as String
      val debugInfo = debugInfoTests.find { map -> map["variantId"] == variantId } ?: run {
        Timber.r("LeanplumIntegration").c("No debug info for test $testName and variant name $variantName. Ignoring it")
        return@mapNotNull null
      }

      val vars = debugInfo["vars"] as Map<String, *>

      // A null var value throws through !!.
      val actualValues = vars.map { kvp ->
        LeanplumVariableActualValue(kvp.key, kvp.value!!)
      }

      return@mapNotNull ExperimentInfo(testName, testId, LeanplumVariant(variantId, actualValues))
    }
  }
) {
  private val storageManager = LeanplumExperimentsStorageManager(context)

  // Consumers get a read-only view; emitting requires the mutable flow.
  val events = mutableEventFlow.asSharedFlow()
}
