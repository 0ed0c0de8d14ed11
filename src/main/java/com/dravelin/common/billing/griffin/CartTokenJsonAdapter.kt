/*
 * Converts CartToken to and from a JSON object with the keys cart, weChatResultCode and vendor.
 * Reading collects each known key into a local and skips unknown keys. It then builds the object
 * through the primary constructor, or through Kotlin's synthetic default-argument constructor when
 * weChatResultCode never appeared, so that the declared default applies. Writing emits all three
 * keys in a fixed order.
 */
package com.dravelin.common.billing.griffin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

internal class CartTokenJsonAdapter(moshi: Moshi) : JsonAdapter<CartToken>() {

    private val options = JsonReader.Options.of("cart", "weChatResultCode", "vendor")
    private val cartAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cart")
    private val weChatResultCodeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "weChatResultCode")

    @Volatile
    private var constructorRef: Constructor<CartToken>? = null

    override fun fromJson(reader: JsonReader): CartToken {
        reader.beginObject()
        var cart: String? = null
        var vendor: String? = null
        var weChatResultCode: String? = null
        // All bits start set, and bit 1 (value 2) marks weChatResultCode as still needing its
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cart", "cart", reader)
                }
                1 -> {
                    weChatResultCode = weChatResultCodeAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, which records that the key was present even
                    // if its value was null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    vendor = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vendor", "vendor", reader)
                }
            }
        }
        reader.endObject()

        // A payload with weChatResultCode gives -3 and skips reflection; one without it leaves the
        // mask at -1 and falls through.
        if (mask == -3) {
            return CartToken(cart ?: throw Util.missingProperty("cart", "cart", reader), weChatResultCode, vendor ?: throw Util.missingProperty("vendor", "vendor", reader))
        }

        // The reflective lookup is cached in the volatile field, so two racing threads may each
        // look it up, which only repeats work.
        val constructor = constructorRef ?: CartToken::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        val args = arrayOfNulls<Any>(5)
        args[0] = cart ?: throw Util.missingProperty("cart", "cart", reader)
        args[1] = weChatResultCode
        args[2] = vendor ?: throw Util.missingProperty("vendor", "vendor", reader)
        args[3] = mask
        // Slot for the DefaultConstructorMarker parameter, which is passed as null.
        args[4] = null
        return constructor.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value: CartToken?) {
        val v: CartToken = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")!!
        writer.beginObject()
        writer.name("cart")
        cartAdapter.toJson(writer, v.cart)
        writer.name("weChatResultCode")
        weChatResultCodeAdapter.toJson(writer, v.weChatResultCode)
        writer.name("vendor")
        cartAdapter.toJson(writer, v.vendor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartToken)"
}
