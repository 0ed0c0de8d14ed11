/*
 * Builds the navigation actions that leave the avatar pack intro: one to the consent screen, one
 * to avatar creation, and an argument-free action in the companion. Each data class pairs a
 * resource action id with an arguments Bundle that is built fresh from its fields on each read.
 * Each also defines equals, hashCode and toString by hand over those fields. The private
 * constructor leaves the nested classes and the companion function as the only ways to use the
 * type.
 */
package com.dravelin.featureAvatar.ui.packPreview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravelin.featureAvatar.R
import java.io.Serializable
import unnamed.CompatHelpers
import unnamed.Strings
import unnamed.ToStringHelper

class AvatarPackIntroFragmentDirections private constructor() {
    data class AvatarIntroToConsent(
            val keyRequest: String,
            val keySourceFlowId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.avatarIntroToConsent
        /**
         * These two are fixed for every instance rather than taken from the constructor, so each
         * consent navigation sends source "avatars" and a non-modal flag.
         */
        val keySource = "avatars"
        val keyIsModal = false
        override val arguments: Bundle
            get() {
                // The string keys are the names the values are stored under, so whatever reads
                // this Bundle must use the same strings. keySourceFlowId may be null and is then
                // stored as a null string.
                val result = Bundle()
                result.putString("key_request", this.keyRequest)
                result.putBoolean("key_is_modal", this.keyIsModal)
                result.putString("key_source", this.keySource)
                result.putString("key_source_flow_id", this.keySourceFlowId)
                return result
            }

        /**
         * It is written out by hand so that the two fixed properties are compared along with the
         * constructor ones.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvatarIntroToConsent) return false
            if (this.keyRequest != other.keyRequest) return false
            if (this.keySource != other.keySource) return false
            if (this.keySourceFlowId != other.keySourceFlowId) return false
            if (this.keyIsModal != other.keyIsModal) return false
            return true
        }

        /**
         * The hash starts from keyRequest's hash times 31. The running value and keySource then go
         * to CompatHelpers.combineStringHash. Next it adds keySourceFlowId's hash (0 when null)
         * and multiplies by 31. Finally it adds 1 for a modal action, 0 otherwise.
         */
        override fun hashCode(): Int {
            var result = this.keyRequest.hashCode() * 31
            var temp = CompatHelpers.combineStringHash(this.keySource, result, 31)
            result = (temp + (this.keySourceFlowId?.hashCode() ?: 0)) * 31
            result = result + (if (keyIsModal) 1 else 0)
            return result
        }

        override fun toString(): String =
                ToStringHelper.appendBooleanAndClose(Strings.newBuilder("AvatarIntroToConsent(keyRequest=").append(this.keyRequest).append(", keySource=").append(this.keySource)
                        .append(", keySourceFlowId=").append(this.keySourceFlowId).append(", keyIsModal="), this.keyIsModal, ')')
    }

    data class AvatarIntroToCreate(
            val individual: Parcelable,
            val packGroup: Parcelable,
            val conceptId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.avatarIntroToCreate
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The declared type of individual is Parcelable, so this branch runs and the value
                // is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("individual", this.individual as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("individual", this.individual as Serializable)
                } else {
                    throw UnsupportedOperationException(CompatHelpers.buildClassMessage(Parcelable::class.java, StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."))
                }
                // The same branch runs for packGroup, under its own key.
                if (Parcelable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putParcelable("packGroup", this.packGroup as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Parcelable::class.java)) {
                    result.putSerializable("packGroup", this.packGroup as Serializable)
                } else {
                    throw UnsupportedOperationException(CompatHelpers.buildClassMessage(Parcelable::class.java, StringBuilder(),
                            " must implement Parcelable or Serializable or must be an Enum."))
                }
                result.putString("conceptId", this.conceptId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AvatarIntroToCreate) return false
            if (this.individual != other.individual) return false
            if (this.packGroup != other.packGroup) return false
            if (this.conceptId != other.conceptId) return false
            return true
        }

        /**
         * This is a 31-multiplier hash over the same three fields that equals compares, with 0 for
         * a null conceptId.
         */
        override fun hashCode(): Int {
            var result = this.individual.hashCode()
            result = result * 31 + this.packGroup.hashCode()
            result = result * 31 + (this.conceptId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = Strings.appendAndClose(Strings.newBuilder("AvatarIntroToCreate(individual=").append(this.individual).append(", packGroup=").append(this.packGroup)
                .append(", conceptId="), this.conceptId, ')')
    }

    /**
     * ActionOnlyNavDirections carries only the action id, so this route passes no arguments.
     */
    companion object {
        /** From the pack's intro on to the photo tips, before the photos are picked. */
        fun conceptIntroToIndividualCollectorPhotos(): NavDirections =
            ActionOnlyNavDirections(R.id.concept_intro_to_individual_collector_photos)
    }
}
