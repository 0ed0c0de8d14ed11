/*
 * Holds one stored composable lambda that draws SubscriptionScreen from fixed sample data: a
 * weekly plan, three benefit strings, no footer text and a default error dialog state.
 */
package com.dravelin.featureSubscription.subscription

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import com.dravelin.featureSubscription.R
import com.dravelin.featureSubscription.data.UiErrorDialog

object ComposableSingletonsSubscriptionScreenKt {
  /**
   * Every callback is empty, so taps, back presses and dialog dismissal leave the shown state
   * unchanged.
   */
  val `lambda-1`: @Composable () -> Unit = {
    SubscriptionScreen(uiModel = mutableStateOf(SubscriptionScreenUiModel(
        footerText = null,
        plansUiModels = SubscriptionPlansUiModel.Weekly(priceStringRes = "Weekly \u00a32.59"),
        benefitStringsRes = listOf(R.string.lock_filters_without_ads_toast,
        R.string.lock_filters_access_to_over_200_filters,
        R.string.lock_filters_top_quality_preview,),
      )), errorDialogUiModel = mutableStateOf(UiErrorDialog()), onFreeTrialDaysChanged = {
    }, onBackPressed = {
    }, onPlanPressed = {
    }, onDismissErrorDialog = {
    }, onRestorePurchaseClicked = {
    },)
  }
}
