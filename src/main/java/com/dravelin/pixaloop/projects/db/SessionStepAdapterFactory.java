package com.dravelin.pixaloop.projects.db;

import com.google.gson.TypeAdapterFactory;
import com.ryanharter.auto.value.gson.GsonTypeAdapterFactory;

/**
 * Gson type adapter factory for the session step, generated through the auto value extension.
 */
@GsonTypeAdapterFactory
public abstract class SessionStepAdapterFactory implements TypeAdapterFactory {}
