/*
 * Declares an empty final class with no members or state.
 */
package com.dravelin.featureYouniverse.ui.preview;

public final class ConceptProfileRepositoryKt {
}
