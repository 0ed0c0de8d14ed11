/*
 * Orders GetInferencesResponse.Inference.Result values by ascending getCreatedAt(), as a
 * Comparator usable for sorting.
 */
package com.dravelin.featureAvatar.usecase;

import com.dravelin.libAiNetwork.model.GetInferencesResponse;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RunningWorkUseCase$getWorkerAction$$inlined$sortedBy$1<T> implements Comparator {
  @Override
  public final int compare(final Object a, final Object b) {
    // compareValues puts a null createdAt before any non-null one and otherwise uses natural
    // compareTo; a non-Result argument fails the cast.
    return ComparisonsKt.compareValues(((GetInferencesResponse.Inference.Result)a).getCreatedAt(),
            ((GetInferencesResponse.Inference.Result)b).getCreatedAt());
  }
}
