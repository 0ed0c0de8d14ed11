/*
 * An injectable holder of a Gson instance that declares no other members.
 */
package network

import com.google.gson.Gson

import javax.inject.Inject

class RemoteFeatureRequestMapper @Inject constructor(val gson: Gson) {
}
