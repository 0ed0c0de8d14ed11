/*
 * Subclassing Gson's TypeToken captures SessionStep as a reflectable Type for toJson and fromJson
 * calls.
 */
package com.dravelin.pixaloop.projects.db;

import com.google.gson.reflect.TypeToken;
import com.dravelin.pixaloop.features.SessionStep;

class SessionStepTypeToken extends TypeToken<SessionStep> {
    public SessionStepTypeToken() {
    }
}
