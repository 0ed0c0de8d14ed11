/*
 * Lets Gson store Optional values. serialize turns the contained value, or null when the Optional
 * is empty, into a one-element array, and deserialize reads the first element back as the
 * Optional's type argument.
 */
package com.dravelin.pixaloop.projects.db;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

/** De-/serializes {@link Optional} values, wrapping the value in a single-element JSON array. */
public class GsonOptionalTypeAdapter<T>
    implements JsonSerializer<Optional<T>>, JsonDeserializer {
  @Override
  public final Object deserialize(
      final JsonElement json, final Type type, final JsonDeserializationContext context) {
    // Requires an array with at least one element and a parameterized Optional type. A JSON null
    // element yields Optional.empty(), so Optional.empty() serializes as [null] and comes back
    // unchanged.
    final var element = json.getAsJsonArray().get(0);
    final var wrappedType = ((ParameterizedType) type).getActualTypeArguments()[0];
    final T object = context.deserialize(element, wrappedType);
    return Optional.ofNullable(object);
  }

  @Override
  public final JsonElement serialize(
      final Optional<T> src, final Type typeOfSrc, final JsonSerializationContext context) {
    final JsonElement jsonElement = context.serialize(src.orElse(null));
    final JsonArray jsonArray = new JsonArray();
    jsonArray.add(jsonElement);
    return jsonArray;
  }
}
