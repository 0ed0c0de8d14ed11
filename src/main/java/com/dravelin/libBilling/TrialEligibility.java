/*
 * Models trial eligibility as three nested subclasses of an abstract base. Eligible and Unknown
 * each hold a day count and compare by value within their own subclass, so Eligible(7) never
 * equals Unknown(7) though both hash to 7. NotEligible holds nothing and is shared as one
 * INSTANCE.
 */
package com.dravelin.libBilling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Strings;
import unnamed.ToStringHelper;

/**
 * Type-safe representation of trial offer eligibility
 */
public abstract class TrialEligibility {

    /**
     * Represents a known state of trial offer validity
     */
    public static final class Eligible extends TrialEligibility {
        /**
         * Stored as given by the constructor, with no range check, so zero or negative counts are
         * kept.
         */
        public final int numberOfDays;

        public Eligible(int numberOfDays) {
            this.numberOfDays = numberOfDays;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            // The same object is equal at once; otherwise only an Eligible with equal days
            // matches, and null fails instanceof.
            if (this != obj) {
                if (obj instanceof TrialEligibility.Eligible) {
                    TrialEligibility.Eligible other = (TrialEligibility.Eligible)obj;
                    return this.numberOfDays == other.numberOfDays;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode gives the value itself, so Eligible(14) hashes to 14, matching
            // equals.
            return Integer.hashCode(this.numberOfDays);
        }

        @Override
        @NotNull
        public final String toString() {
            return ToStringHelper.appendValueAndClose(Strings.newBuilder("Eligible(numberOfDays="), this.numberOfDays, ')');
        }
    }

    /**
     * Represents an unknown state of trial offer validity
     */
    public static final class Unknown extends TrialEligibility {
        /**
         * Same value rules as Eligible, but a separate type so equals keeps the two states apart.
         */
        public final int numberOfDays;

        public Unknown(int numberOfDays) {
            this.numberOfDays = numberOfDays;
        }

        @Override
        public final boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (obj instanceof TrialEligibility.Unknown) {
                    TrialEligibility.Unknown other = (TrialEligibility.Unknown)obj;
                    return this.numberOfDays == other.numberOfDays;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(this.numberOfDays);
        }

        @Override
        @NotNull
        public final String toString() {
            return ToStringHelper.appendValueAndClose(Strings.newBuilder("Unknown(numberOfDays="), this.numberOfDays, ')');
        }
    }

    /**
     * Represents a sure state of trial offer non-validity
     */
    public static final class NotEligible extends TrialEligibility {
        /**
         * Built once in the static initializer; NotEligible keeps Object.equals, so another
         * NotEligible made with new is not equal to INSTANCE.
         */
        @NotNull
        public static final TrialEligibility.NotEligible INSTANCE;

        static {
            TrialEligibility.NotEligible notEligible = new TrialEligibility.NotEligible();
            INSTANCE = notEligible;
        }
    }
}
