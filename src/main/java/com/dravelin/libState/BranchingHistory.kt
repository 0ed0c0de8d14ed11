/*
 * Keeps undo steps in branches keyed by SnapshotReason, with a root NONE branch created at
 * construction. Each branch records the parent key and the parent head at which it was opened. New
 * steps go to the current branch and drop any redo steps past head. A new branch starts with the
 * current step as its first entry. switchToBranch pops branches up to a chosen ancestor and
 * carries the current step there. Every mutation ends in publishState, which pushes undo/redo
 * availability and the current step into the two state flows.
 */
package com.dravelin.libState

import com.dravelin.libProcessor.preprocess.SnapshotReason
import com.dravelin.libUtil.sync.SynchronizedArrayMap
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * A thread safe branching edit history.
 * Used to implement the undo/redo logic.
 */
class BranchingHistory {

    /**
     * The NONE entry is the root; the other entries are branches opened from it or from each
     * other.
     */
    internal val branches = SynchronizedArrayMap<SnapshotReason, HistoryData>()
    /**
     * Index of the current step inside the current branch's steps.
     */
    internal var head = 0
    internal val currentStepFlow = MutableStateFlow<UndoStep?>(null)
    internal val movementStateFlow = MutableStateFlow(MovementState())
    internal var currentBranch: SnapshotReason = SnapshotReason.NONE

    /**
     * branchFrom is null only for the root; branchFromHead is the parent's head when the branch
     * was created.
     */
    data class HistoryData(
        val branchFrom: SnapshotReason?,
        val branchFromHead: Int,
        val steps: MutableList<UndoStep>
    )

    data class MovementState(
        val earlierItemAvailable: Boolean = false,
        val laterItemAvailable: Boolean = false,
        val toolData: UiSnapshot = UiSnapshot.EmptyUiSnapshot.INSTANCE
    ) {
        /** The names the tools' undo/redo buttons read: an earlier step can be undone to. */
        val canUndo: Boolean get() = earlierItemAvailable
        /**
         * True when a step exists after head to move forward to.
         */
        val canRedo: Boolean get() = laterItemAvailable
    }

    init {
        // The root starts with no steps, so currentStep cannot be read until a first step is
        // added.
        branches[SnapshotReason.NONE] = HistoryData(branchFrom = null, branchFromHead = 0, mutableListOf())
    }

    /**
     * Adds the item to the current list and sets the head to the new element. If the head wasn't at
     * the end, this also deletes the steps *after* the head.
     */
    @Synchronized
    fun addStep(item: UndoStep) {
        val currentBranchKey = currentBranch
        getOrCreateBranch(currentBranchKey)
        val steps = currentBranchData.steps
        val currentHead = head
        // Drops redo steps past head; with steps 0..4 and head 2, steps 3 and 4 go and the new
        // step becomes index 3.
        while (steps.lastIndex > currentHead) {
            steps.removeLast()
        }

        // Null skips truncation in appendStep because it was already done above.
        appendStep(step = item, currentBranchKey, emptyBranchHead = null)
    }

    /**
     * When emptyBranchHead is given, steps after that index are removed first. Head moves only if
     * the branch is the current one, but state is published either way.
     */
    internal fun appendStep(step: UndoStep, branchKey: SnapshotReason, emptyBranchHead: Int?) {
        val branch = getOrCreateBranch(branchKey)
        val steps = branch.steps
        emptyBranchHead?.let {
            while (steps.lastIndex > it) {
                steps.removeLast()
            }
        }

        steps.add(step)
        if (branchKey == currentBranch) {
            head = steps.lastIndex
        }
        publishState()
    }

    internal fun getOrCreateBranch(
        branchKey: SnapshotReason
    ): HistoryData {
        val currentKey = currentBranch
        val currentHead = head
        // An existing branch is returned unchanged. A new one needs a current step to copy in, so
        // the current branch must not be empty.
        val branch = branches.getOrPut(branchKey) {
            HistoryData(
                branchFrom = currentKey,
                branchFromHead = currentHead,
                steps = mutableListOf(currentStep)
            )
        }!!
        return branch
    }

    @Synchronized
    fun mutateCurrentStep(mutator: (UndoStep) -> UndoStep) {
        val steps = currentBranchData.steps
        // Replaces the step at head in place; head and the list size stay the same.
        steps[head] = mutator(currentStep)
        publishState()
    }

    internal val currentStep
        get() = currentBranchData.steps[head]

    internal val currentBranchData
        get() = branches[currentBranch]
            ?: throw IllegalStateException("Missing branch $currentBranch. current state log ${describeHistory()}")

    @get:Synchronized
    val layers: List<Layer>
        get() {
            // On the root this returns the current step's layers. Inside a branch it follows
            // branchFrom links to the root and returns the layers of the root step that the
            // outermost branch was opened from, not the branch's own current step.
            val currentBranch = currentBranchData
            when {
                currentBranch.steps.isEmpty() -> return emptyList()
                this.currentBranch == SnapshotReason.NONE -> return currentStep.snapshot.layers
                else -> {
                    // Within a branch, walk back through the parent branches up to the root one.
                    var workingBranch: HistoryData? = currentBranch
                    var branchKey: SnapshotReason? = this.currentBranch
                    var headInBranch: Int? = head

                    // Each pass climbs one level, so headInBranch ends as the root head at which
                    // the chain began.
                    while (branchKey != SnapshotReason.NONE) {
                        branchKey = workingBranch?.branchFrom
                        headInBranch = workingBranch?.branchFromHead

                        workingBranch = branches[branchKey!!]
                    }

                    return if (headInBranch != null) {
                        branches[branchKey!!]?.steps?.get(headInBranch)?.snapshot?.layers
                            ?: emptyList()
                    } else {
                        emptyList()
                    }
                }
            }
        }

    /**
     * Builds a text dump for logs and for the missing-branch error, reading the map while holding
     * the branches lock.
     */
    fun describeHistory(): String {
        val result = StringBuilder()
        result.append("Branch=$currentBranch, Head=$head,")
        result.appendLine()
        result.append("Summary:")
        result.appendLine()
        synchronized(branches) {
            branches.map.forEach { (key, data) ->
                result.appendLine("  $key, from: ${data.branchFrom}, ${data.branchFromHead}, " +
                    "${data.steps.size} steps")
            }
        }
        return result.toString()
    }

    @Synchronized
    fun seekTo(index: Int): Boolean {
        val steps = currentBranchData.steps
        // An out-of-range index, such as 5 on a 5-step branch, leaves head unchanged and returns
        // false.
        return if (index < 0 || index >= steps.size) {
            false
        } else {
            head = index
            publishState()
            true
        }
    }

    /**
     * Discards the current branch and puts head back where the branch was opened in its parent. It
     * does nothing on the root, whose parent is null.
     */
    fun popBranch() {
        val branch = branches[currentBranch] ?: return
        val branchFrom = branch.branchFrom ?: return

        branches.remove(currentBranch)
        currentBranch = branchFrom
        head = branch.branchFromHead
    }

    @Synchronized
    fun switchToBranch(branchSelector: SnapshotReason) {
        val currentBranchKey = currentBranch
        val currentStep = currentStep

        // On the root there is no parent, so switching is a no-op.
        var branchKey = currentBranchData.branchFrom ?: return
        var emptyBranchSize: Int? = null
        while (branchKey != branchSelector) {
            branchKey = currentBranchData.branchFrom ?: break
            // Keeps the origin head of the branch being popped so the target can be cut back to
            // that point before the step is appended.
            emptyBranchSize = currentBranchData.branchFromHead
            popBranch()
        }

        // Remove the starting branch if it's still there.
        branches.remove(currentBranchKey)

        // Set the head in the new branch to contain the same step as the current head/branch
        // (nothing changed, we're just moving to another branch).
        currentBranch = branchKey
        // Truncates to emptyBranchSize when it is set, then appends the saved step and moves head
        // onto it.
        appendStep(currentStep, currentBranch, emptyBranchSize)

        publishState()
    }

    /**
     * Computes undo/redo availability from the neighbours of head, together with that step's tool
     * data. An empty branch publishes the defaults and a null step.
     */
    internal fun publishState() {
        val branch = currentBranchData
        val steps = branch.steps
        if (steps.isNotEmpty()) {
            // At head 0 the index -1 yields null, so undo is unavailable on the first step.
            val earlierAvailable = steps.getOrNull(head - 1) != null
            val laterAvailable = steps.getOrNull(head + 1) != null

            val toolData: UiSnapshot = steps.getOrNull(head)?.toolData ?: UiSnapshot.EmptyUiSnapshot.INSTANCE
            movementStateFlow.value = MovementState(earlierAvailable, laterAvailable, toolData)
            currentStepFlow.value = currentStep

        } else {
            movementStateFlow.value = MovementState()
            currentStepFlow.value = null
        }

        // Logs at most the last 50 steps, marking head with an asterisk, then the branch summary.
        Timber.d(
            "Undo stack $currentBranch:\n" +
                currentBranchData.steps.withIndex().toList().takeLast(50).map { (index, step) ->
                    (if(index == head) " *  " else "    ") + "$index ${step.describe()}"
                }.joinToString("\n") + "\n" + describeHistory()
        )
    }
}
