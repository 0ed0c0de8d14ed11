/*
 * A sealed response type whose single variant holds raw image bytes.
 */
package network

sealed class RemoteFeatureApiResponse {
    data class SingleOutputResponse(val image: ByteArray) : RemoteFeatureApiResponse()
}
