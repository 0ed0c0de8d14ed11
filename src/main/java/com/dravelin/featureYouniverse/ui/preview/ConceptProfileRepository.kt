/*
 * Keeps a single concept profile. saveProfile copies the chosen image into a file named by a fresh
 * UUID, then stores a JSON UserProfileDto with that file's path under one preferences key.
 * clearConceptProfile drops that key. Each save overwrites the previous entry.
 */
package com.dravelin.featureYouniverse.ui.preview

import android.content.SharedPreferences
import android.net.Uri

import androidx.core.content.edit

import com.google.gson.Gson
import com.dravelin.libAiNetwork.model.ConceptType
import com.dravelin.libUtil.files.FileHandler
import com.dravelin.libUtil.uuid.UUIDProvider

import javax.inject.Inject

class ConceptProfileRepository @Inject constructor(
    private val fileHandler: FileHandler,
    private val uuidProvider: UUIDProvider,
    private val prefs: SharedPreferences,
    private val gson: Gson,
) {

    fun clearConceptProfile() {
        // Writing null for a key through SharedPreferences.Editor removes the key, and edit
        // applies the change asynchronously by default.
        prefs.edit {
            putString(CONCEPT_PROFILE_KEY, null)
        }
    }

    suspend fun saveProfile(userId: String, conceptId: String, imageUri: Uri, gender: ConceptType) {
        val fileId = uuidProvider.randomUUID().toString()
        // The copy runs before the preferences write, so if it throws, the stored profile is left
        // unchanged.
        val file = fileHandler.copyUriToFile(uri = imageUri.toString(), fileId = fileId)
        val userProfile = UserProfileDto(
            conceptId = conceptId,
            imageFile = file.absolutePath,
            userId = userId,
            gender = gender
        )
        prefs.edit {
            putString(CONCEPT_PROFILE_KEY, gson.toJson(userProfile))
        }
    }

    companion object {
        private const val CONCEPT_PROFILE_KEY = "CONCEPT_PROFILE"
    }
}
