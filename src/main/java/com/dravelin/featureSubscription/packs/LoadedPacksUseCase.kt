/*
 * Fetches pack offers, keeps the premium or non-premium set, reports the presented products to
 * store analytics as a JSON string, then publishes the pack through uiState. uiState starts as
 * Loading and loadPacks sets it only on success; a failure is logged and leaves the state
 * unchanged.
 */
package com.dravelin.featureSubscription.packs

import com.dravelin.featureSubscription.data.AvatarMode
import com.dravelin.photoleap.analytics.subscription.StoreAnalytics
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class LoadedPacksUseCase @Inject constructor(
    private val packsUseCase: PacksUseCase,
    private val storeAnalytics: StoreAnalytics,
) {
    val uiState = MutableStateFlow<PacksUiModel>(PacksUiModel.Loading)

    /**
     * offerIds may be null or hold nulls; null entries are dropped, while a null array is passed
     * on as null rather than an empty list.
     */
    suspend fun loadPacks(isPremium: Boolean, avatarMode: AvatarMode, offerIds: Array<out String?>?) {
        packsUseCase.getYouniversePacks(avatarMode, offerIds?.filterNotNull()).onSuccess { packs ->
                val packItems = if (isPremium) packs.premium else packs.nonPremium
                val pack = AvatarPack(isPremium, packItems)

                storeAnalytics.reportProductsPresented(
                    JSONArray(
                        pack.avatarPackItems.packs.map {
                            JSONObject().apply {
                                put("product_id", it.offerId)
                                put(
                                    "priceInfo",
                                    JSONObject().apply {
                                        // For a discounted offer the original price is reported
                                        // here, and the charged price goes under discount, which
                                        // is added only when originalPrice is set; for example,
                                        // originalPrice 9.99 and price 4.99 report price 9.99 and
                                        // discount price 4.99.
                                        put("price", it.originalPrice ?: it.price)
                                        put(
                                            "localeIdentifier",
                                            StoreAnalytics.localeForCurrency(it.currencyCode)
                                        )
                                    }
                                )
                                if (it.originalPrice != null) {
                                    put(
                                        "discount",
                                        JSONObject().apply {
                                            put("discount_type", "premium")
                                            put("price", it.price)
                                        }
                                    )
                                }
                            }
                        },
                    ).toString()
                )

                // Loaded carries the mode's title alongside the chosen pack.
                uiState.value = PacksUiModel.Loaded(avatarMode.title, pack)
            }.onFailure {
                Timber.tag("LoadedPacksUseCase").e(it, "failed to get packs")
            }
    }
}
