/*
 * Sorts JobModel values by ascending index with compareValues, so index 0 comes before 2.
 */
package com.dravelin.featureYouniverse.usecase

import com.dravelin.featureYouniverse.model.JobModel

class JobModelIndexComparator : Comparator<JobModel> {
    override fun compare(first: JobModel, second: JobModel): Int =
        compareValues(first.index, second.index)
}
