/*
 * Wraps a Griffin billing service, passing some calls straight through and running the entitlement
 * and redemption list calls through retry, response validation and paging. getAllEntitlements and
 * getAllRedemptions return a cold Flow from getPagedResults, which calls a private list method
 * once per page. Each list method goes through getSignedResponse and executeWithRetry.
 * executeWithRetry calls validateResponse after each attempt, and validateResponse either returns
 * a success, signals a retry with null, or throws the exception built by createException.
 */
package com.dravelin.common.billing.griffin

import com.dravelin.common.billing.exceptions.BadRequestError
import com.dravelin.common.billing.exceptions.BillingException
import com.dravelin.common.billing.exceptions.Conflict
import com.dravelin.common.billing.exceptions.ExceptionPermanence
import com.dravelin.common.billing.exceptions.ForbiddenError
import com.dravelin.common.billing.exceptions.GriffinApi
import com.dravelin.common.billing.exceptions.InternalServerError
import com.dravelin.common.billing.exceptions.NotFound
import com.dravelin.common.billing.exceptions.PlannedDowntimeError
import com.dravelin.common.billing.exceptions.UnauthorizedError
import com.dravelin.common.billing.exceptions.isRetryableStatus
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import timber.log.Timber

internal class GriffinServiceManager(private val griffinService: GriffinService) {
  /**
   * Passed as the maxAttempts argument of getSignedResponse, so each list page gets one attempt in
   * the retry loop and one final attempt.
   */
  private val apiVersion = 2

  suspend fun getStripeQuotes(
      itemIds: List<String>,
  ) = griffinService.getStripeQuotes(itemIds)

  suspend fun createStripeCart(
      request: StripeCartRequest,
  ) = griffinService.createStripeCart(request)

  suspend fun getWechatQuotes(
      itemIds: List<String>,
  ) = griffinService.getWechatQuotes(itemIds)

  suspend fun createWechatCart(
      request: WechatCartRequest,
  ) = griffinService.createWechatCart(request)

  suspend fun getPaymentDetails(paymentId: String) = griffinService.getPaymentDetails(paymentId)

  // Pages through all entitlements, following each response's next page token.
  suspend fun getAllEntitlements() =
      getPagedResults(
          { pageToken: String? -> listEntitlements(pageToken) },
          { (it.body as ListEntitlementsResponse).nextPageToken },
      )

  /**
   * A null pageToken requests the first page. The result pairs the body with the signed-response
   * header, and the cast in getAllEntitlements reads the next token from that body.
   */
  private suspend fun listEntitlements(
      pageToken: String?,
  ) = getSignedResponse(apiVersion, GriffinApi.LIST_ENTITLEMENTS) {
    griffinService.getEntitlements(true, pageToken, ttlSeconds = tokenLifetimeSeconds)
  }

  // Pages through all redemptions, following each response's next page token.
  suspend fun getAllRedemptions() =
      getPagedResults(
          { pageToken: String? -> listRedemptions(pageToken) },
          { (it.body as ListRedemptionResponse).nextPageToken },
      )

  private suspend fun listRedemptions(
      pageToken: String?,
  ) = getSignedResponse(apiVersion, GriffinApi.LIST_REDEMPTIONS) {
    griffinService.getRedemptions(true, pageToken, ttlSeconds = tokenLifetimeSeconds)
  }

  suspend fun createRedemption(
      request: RedemptionRequest,
  ) = griffinService.redeem(request)

  suspend fun revokeEntitlement(
      entitlementId: String,
  ) = griffinService.revokeEntitlement(entitlementId)
}

/**
 * The !! on the body and on the signed-response header throws NullPointerException if either is
 * missing, even on a 2xx response.
 */
internal suspend fun <T> getSignedResponse(
        maxAttempts: Int, griffinApi: GriffinApi, call: suspend () -> Response<T>
) = executeWithRetry(maxAttempts, griffinApi, call).run {
    ResponseWithJwt(
            body()!!, run { raw().headers["x-dravelin-signed-response"]!! }
    )
}

/**
 * Same retry path as getSignedResponse, but returns only the body and ignores any signature
 * header.
 */
internal suspend fun <T> executeForBody(
        maxAttempts: Int, griffinApi: GriffinApi, call: suspend () -> Response<T>
) = executeWithRetry(maxAttempts, griffinApi, call).body()!!

/**
 * Fetches paged data by using the [fetchPage] method to fetch the data for a token, and using the [extractNextPageToken] to extract the next page token.
 * Every page is emitted to the returned flow.
 */
internal fun <T> getPagedResults(
        fetchPage: suspend (pageToken: String?) -> T,
        extractNextPageToken: (T) -> String?
): Flow<T> = flow {
    var nextPageToken: String? = null
    var firstPage = true

    // firstPage makes the loop fetch at least once with a null token. It stops only when
    // extractNextPageToken returns null, so a response that keeps returning a token keeps the loop
    // going.
    while (firstPage || nextPageToken != null) {
        firstPage = false

        val response = fetchPage(nextPageToken)
        emit(response)

        nextPageToken = extractNextPageToken(response)
    }
}

/**
 * Returns the response if it succeeded, or null if the request may be retried.
 * Throws the matching exception for failures that must not be retried.
 */
internal fun <T> validateResponse(response: Response<T>, griffinApi: GriffinApi): Response<T>? {
    val request = response.raw().request
    // Logs every response, including successful ones, with its request id header and body.
    Timber.tag("\u05d2\u05dd").d(
            "Request %s:%s with id %s and return code %d got the following response: %s",
            request.method,
            request.url,
            response.headers()["x-dravelin-request-id"],
            response.code(),
            response.body()
    )
    if (response.isSuccessful) {
        return response
    }

    // Failures are retried only when the status is retryable and the server has not sent the
    // no-retry header set to "1". For example, a retryable status with that header throws at once.
    if (!isRetryableStatus(response.code()) || response.headers()["x-dravelin-no-retry"] == "1") {
        throw response.createException(griffinApi)
    }
    return null
}

/**
 * Combinations of API and code are checked first, so a 400 from CREATE_CART gets a quote-specific
 * message while a 400 from any other API is a plain BadRequestError.
 */
internal fun Response<*>.createException(griffinApi: GriffinApi): Exception {
    val requestId = headers()["x-dravelin-request-id"]?.let { "request id $it" } ?: ""
    val noRetry = if (headers()["x-dravelin-no-retry"] == "1") " Server asked to stop retry." else ""
    // Reading errorBody with string() consumes it, so the error body can only be read once.
    val errorMessage = errorBody()?.string() ?: ""
    val msgPassed = "Response= $this. Response message:$errorMessage. $requestId $noRetry"
    val plannedDowntimeSecondsRemaining =
            headers()["x-dravelin-planned-downtime-seconds-remaining"]?.toInt()
    val code = code()

    val message = "API ${griffinApi.displayName} failed. $msgPassed"
    return when (griffinApi to code) {
        GriffinApi.CREATE_CART to 400 -> BadRequestError(code, "$message. Quote provided is invalid")
        GriffinApi.CREATE_REDEMPTION to 409 -> Conflict(code, message)
        GriffinApi.GET_PUBLIC_KEY to 404 -> NotFound(message)
        else -> when {
            code == 400 -> BadRequestError(code, message)
            code == 401 -> UnauthorizedError(code, message)
            code == 403 -> ForbiddenError(code, message)
            // A 503 becomes PlannedDowntimeError only when the downtime header is present.
            // Otherwise it falls through to the retryable-status check.
            code == 503 && plannedDowntimeSecondsRemaining != null -> PlannedDowntimeError(message)
            isRetryableStatus(code) -> InternalServerError(code, message)
            // This branch throws instead of returning, so callers that do `throw
            // createException(...)` get this exception rather than the one they built.
            code < 402 -> throw BillingException(
                    code,
                    ExceptionPermanence.PERMANENT,
                    "code $code is not a valid error code", null
            )
            else -> BillingException(code, ExceptionPermanence.PERMANENT, message, null)
        }
    }
}

internal suspend fun <T> executeWithRetry(
        maxAttempts: Int, griffinApi: GriffinApi, call: suspend () -> Response<T>
): Response<T> {
    var attempts = 0
    // The loop makes at most maxAttempts - 1 attempts and leaves one for the final call below. If
    // maxAttempts is 1 or less, only the final call runs.
    while (attempts < maxAttempts - 1) {
        val response = try {
            call()
        } catch (ex: JsonDataException) {
            throw BillingException(
                    -1,
                    ExceptionPermanence.PERMANENT,
                    "could not deserialize response for api ${griffinApi.displayName}", ex
            )
        } catch (ex: IOException) {
            throw BillingException(
                    -1,
                    ExceptionPermanence.PERMANENT,
                    "got IO exception when querying ${griffinApi.displayName}", ex
            )
        }

        val validResponse = validateResponse(response, griffinApi)
        if (validResponse != null) {
            if (attempts > 0) {
                Timber.tag("\u05d2\u05dd").d("Got response %s after retry %d", response, attempts + 1)
            }
            return validResponse
        }

        Timber.tag("\u05d2\u05dd").d(
                "Request number %d failed with %s. retrying now", attempts + 1, response
        )
        // Backoff doubles each round: attempts 0, 1 and 2 wait 500, 1000 and 2000 ms.
        delay((2.0.pow(attempts - 1) * 1000).toLong())
        attempts++
    }

    // last attempt
    val response = call()
    // The final call has no try/catch, so its IO or JSON exceptions reach the caller unwrapped. A
    // response that is still retryable here is turned into its exception and thrown.
    return validateResponse(response, griffinApi) ?: throw response.createException(griffinApi)
}
