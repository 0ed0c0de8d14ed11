/*
 * Room type converters that turn a stored int into a ProjectType and a SessionStep into a JSON
 * string and back. Both JSON directions share one Gson instance, built once in the static
 * initializer before any converter runs. A failed conversion is logged under the "TypeConverters"
 * tag and rethrown, so the failure still reaches Room.
 */
package com.dravelin.pixaloop.projects.db;

import androidx.room.TypeConverter;

import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dravelin.pixaloop.features.SessionStep;
import com.dravelin.pixaloop.projects.ProjectType;

import java.lang.reflect.Type;
import java.util.Optional;

import timber.log.Timber;

public class TypeConverters {
    public static Gson gson;
    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoValueGson_SessionStepAdapterFactory());
        // Without these registrations Gson would use plain reflection for SessionStep types and
        // for ImmutableList and Optional fields nested inside a step.
        gsonBuilder.registerTypeAdapter(ImmutableList.class, new ImmutableListDeserializer());
        gsonBuilder.registerTypeAdapter(Optional.class, new GsonOptionalTypeAdapter<>());
        gson = gsonBuilder.create();
    }
    @TypeConverter
    public static ProjectType toProjectType(int value) {
        try {
            // fromValue yields an Optional, and get() throws when no ProjectType matches the int;
            // the offending value is logged before rethrowing.
            return ProjectType.fromValue(value).get();
        } catch (Exception e) {
            Timber.tag("TypeConverters").e(Integer.toString(value));
            throw e;
        }
    }
    @TypeConverter
    public static String sessionStepToString(SessionStep sessionStep) {
        // Uses the named token class, while the reverse converter builds an anonymous one; both
        // resolve to the same SessionStep Type.
        Type type = new SessionStepTypeToken().getType();
        return gson.toJson(sessionStep, type);
    }
    @TypeConverter
    public static SessionStep stringToSessionStep(String input) {
        try {
            Type type = new TypeToken<SessionStep>() {
            }.getType();
            // Malformed or mismatched JSON makes fromJson throw; the raw input is logged with the
            // exception, then rethrown so the database read fails.
            return (SessionStep) gson.fromJson(input, type);
        } catch (Exception e) {
            Timber.tag("TypeConverters").e(e, input);
            throw e;
        }
    }
}
