/*
 * Deserializes ImmutableList fields by asking Gson for a plain list of the resolved type and
 * copying it; the resolved type is kept per requested type in a shared cache.
 */
package com.dravelin.pixaloop.projects.db;

import com.google.common.collect.ImmutableList;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

class ImmutableListDeserializer implements JsonDeserializer {

  /** Caches the list type resolved for each requested type. */
  public static final ConcurrentHashMap<Type, Type> typeCache = new ConcurrentHashMap<>();

  public ImmutableListDeserializer() {}

  @Override
  public final Object deserialize(
      final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
    // A ListTypeFunction is built on every call, but computeIfAbsent runs it only the first time a
    // type is seen. ImmutableList.copyOf throws on null elements, so JSON lists containing null
    // fail here.
    final var listType = typeCache.computeIfAbsent(typeOfT, new ListTypeFunction(typeOfT));
    return ImmutableList.copyOf((List<?>) context.deserialize(json, listType));
  }
}
