/*
 * Models a scheduled avatar job as a sealed hierarchy with two variants that share index, concept
 * id and progress and failure flags; only BundleJobModel adds a jobId. Each variant nests its own
 * Parcelable PackModel, so the two pack types are distinct despite the shared name.
 */
package com.dravelin.featureAvatar.model

import android.os.Parcelable
import com.dravelin.featureAvatar.ui.bundleList.AvatarPack
import kotlinx.parcelize.Parcelize

/**
 * Scheduled avatar job with its index, progress and failure state
 */
sealed class JobModel {
    abstract val index: Int
    abstract val isInProgress: Boolean
    abstract val isFailed: Boolean
    abstract val conceptId: String

    data class PackJobModel(
        override val conceptId: String,
        override val index: Int,
        val packs: List<PackModel>?,
        override val isInProgress: Boolean,
        override val isFailed: Boolean
    ) : JobModel() {

        /**
         * Parcelable so pack lists can travel in a Bundle or Intent, though the enclosing job
         * models are not Parcelable.
         */
        @Parcelize
        data class PackModel(
            val images: List<String>,
            val packId: String?
        ) : Parcelable
    }

    data class BundleJobModel(
        val jobId: String,
        override val conceptId: String,
        override val index: Int,
        val packs: List<PackModel>?,
        override val isInProgress: Boolean,
        override val isFailed: Boolean
    ) : JobModel() {

        /**
         * packType comes from AvatarPack in the bundle list UI package, not from
         * AvatarPackGroup.AvatarPack.
         */
        @Parcelize
        data class PackModel(
            val categoryName: String?,
            val images: List<String>,
            val packType: AvatarPack.PackType
        ) : Parcelable
    }
}
