/*
 * Keeps a stack of toolbar levels, one for each selected tool, and mirrors the top level into a
 * StateFlow for observers. Mutating methods change the deque inside applyToStack and then call
 * publishState, which peeks the top and writes it to argsState. Whenever the stack runs empty,
 * ensureStack restores a root level holding the project's selected layer, unless the canvas
 * feature is active. setActiveLayer trims levels that belong to another layer and rebuilds the
 * root through toolbarFactory, so that factory must be assigned before selectRoot or
 * setActiveLayer runs.
 */
package com.dravelin.photoleap.featureToolbar

import com.dravelin.libSegmentation.model.Segmentation
import com.dravelin.libState.ActiveFeature
import com.dravelin.libState.Feature
import com.dravelin.libState.Layer
import com.dravelin.libState.ProjectState
import com.dravelin.photoleap.featureToolbar.data.ToolbarItem
import java.util.Deque
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentLinkedDeque
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Saves the toolbar hierarchical state. First in stack is the root toolbar list of options.
 * Selecting an option adds a new state above it, and so on.
 */
class ToolbarStateManager @Inject constructor(
        val projectState: ProjectState,
        activeFeature: ActiveFeature
) {

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var toolbarFactory: ToolbarFactory
    private val argsStack = ConcurrentLinkedDeque<ToolbarArgs>()
    /**
     * Changes only through publishState, so popAll and the layer remapping in setActiveLayer leave
     * collectors on the old value until the next publish.
     */
    val argsState = MutableStateFlow<ToolbarArgs?>(null)
    private var activeLayer: Layer? = null
    /**
     * Evaluated once at construction, so later feature switches are not reflected here.
     */
    val canvasFeatureActive: Boolean = activeFeature.currentFeature == Feature.CANVAS

    /**
     * Contains the state information of one level of the toolbar stack.
     * A new state is created when the selected tool changes.
     */
    data class ToolbarArgs(
            val toolSelected: ToolbarItem?,
            val activeLayer: Layer?,
            val activeToolData: Any?,
            val secondRowToolSelected: ToolbarItem?,
            val activeSegmentation: Segmentation?
    )

    internal fun ensureStack() {
        applyToStack(argsStack) {
            // With canvas active the stack may stay empty, and publishState then emits null.
            if (isEmpty() && !canvasFeatureActive) {

                push(
                        ToolbarArgs(
                                toolSelected = null,
                                activeLayer = projectState.selectedLayer,
                                activeToolData = null,
                                secondRowToolSelected = null,
                                activeSegmentation = null
                        )
                )
            }
        }
    }

    @Synchronized
    fun popStack() =
            if (argsStack.size > 1) {
                applyToStack(argsStack) { popSynchronized(this); ensureStack(); publishState() }
                true
            } else false

    internal fun publishState() {
        Timber.tag(TAG).d(
                "Toolbar stack state:\n " + argsStack.toList().joinToString("\n"),
        )
        val value = argsStack.peek()
        argsState.value = value
    }

    @Synchronized
    private fun <T> applyToStack(deque: Deque<T>, function: Deque<T>.() -> Unit) {
        deque.function()
    }

    fun popAll() {
        applyToStack(argsStack) { clear() }
    }

    @Synchronized
    fun selectTool(toolbarItem: ToolbarItem?, dontPop: Boolean) {
        applyToStack(argsStack) {
            val top: ToolbarArgs? = if (dontPop) {
                peek()
            } else {
                popSynchronized(this)
            }
            // Acts as a toggle. With dontPop and stack [root, blur], selecting blur finds blur on
            // top, pops it and leaves [root]. Without dontPop the comparison is against the level
            // below the popped one.
            if (toolbarItem != null && peek()?.toolSelected?.type == toolbarItem.type) {
                pop()
                ensureStack()
                publishState()
                return@applyToStack

            }
            // The new level keeps the tool data, second-row tool and segmentation of the old top
            // but takes the current activeLayer. With dontPop the old top stays, so a level is
            // added rather than replaced.
            val newArgs = top?.copy(
                    toolSelected = toolbarItem,
                    activeLayer = activeLayer
            ) ?: ToolbarArgs(toolbarItem, activeLayer, null, null, null)
            push(newArgs)

            publishState()
        }
    }

    fun selectSecondRowTool(toolbarItem: ToolbarItem?) {
        applyToStack(argsStack) {
            // Replaces the top level in place instead of adding one.
            val top: ToolbarArgs? = popSynchronized(this)
            val newTop = top?.copy(
                    activeLayer = activeLayer,
                    secondRowToolSelected = toolbarItem
            ) ?: ToolbarArgs(null, activeLayer, null, toolbarItem, null)
            push(newTop)

            publishState()
        }
    }

    fun selectSegmentation(dontPop: Boolean, segmentation: Segmentation?) {
        applyToStack(argsStack) {
            val top: ToolbarArgs? = if (dontPop) {
                peek()
            } else {
                popSynchronized(this)
            }
            // Pushes only when the segmentation differs. If it is unchanged and the top was
            // popped, the old top goes back so the stack is restored. A null top with a null
            // segmentation pushes nothing.
            if (segmentation != top?.activeSegmentation) {
                val newArgs = top?.copy(
                        activeSegmentation = segmentation,
                ) ?: ToolbarArgs(null, null, null, null, segmentation)
                push(newArgs)
            } else if (!dontPop && top != null) {
                push(top)
            }
            publishState()
        }
    }

    fun changeActiveToolState(state: Any?) {
        applyToStack(argsStack) {
            val top: ToolbarArgs? = popSynchronized(this)
            // On an empty stack nothing is pushed, but the empty state is still published.
            if (top != null) {
                push(top.copy(activeToolData = state))
            }
            publishState()
        }
    }

    @Synchronized
    fun selectRoot(layerTag: Any, clearStack: Boolean, dontPop: Boolean) {
        applyToStack(argsStack) {
            if (clearStack) {
                clear()
            } else if (dontPop) {
                // The peeked value is discarded; dontPop simply leaves the stack untouched.
                peek()
            } else {
                popSynchronized(this)
            }
            ensureStack()

            val toolbarArgs = ToolbarArgs(
                    null,
                    activeLayer.takeIf { !toolbarFactory.isApplicable(layerTag, activeLayer) },
                    null,
                    null,
                    null
            )
            // Data-class equality compares all five fields, so an identical level is not stacked
            // twice.
            if (toolbarArgs != argsStack.peek()) {
                push(toolbarArgs)
            }

            publishState()
        }
    }

    suspend fun setActiveLayer(layer: Layer?) {
        if (layer == activeLayer) return
        applyToStack(argsStack) {
            val lastLayer = activeLayer
            activeLayer = layer
            // A different uuid means another layer was chosen. The same uuid with an unequal
            // object is handled by the remapping branch below.
            if (lastLayer?.uuid != layer?.uuid) {
                // An open expandable tool keeps the stack as it is
                if (argsState.value?.toolSelected?.type?.isExpandable == true) {
                    return@applyToStack
                }

                if (layer == null) {
                    // Drops levels tied to any layer until a layer-free level or an empty stack is
                    // on top.
                    while (peek()?.activeLayer?.uuid != null) {
                        pop()
                    }
                    ensureStack()
                    publishState()
                    return@applyToStack
                }

                while (peek() != null && peek()?.activeLayer?.uuid != activeLayer?.uuid) {
                    pop()
                }
                ensureStack()
                val layerTag = toolbarFactory.getLayerTag(layer)
                if (layerTag != null) {
                    // clearStack discards what the loop kept and rebuilds from a fresh root.
                    selectRoot(layerTag, clearStack = true, dontPop = true)
                }
                publishState()
            } else if (lastLayer != layer) {
                applyToStack(argsStack) {
                    // Points levels that held the old object at the updated layer with the same
                    // uuid, without publishing.
                    val newStack = map {
                        if (it.activeLayer?.uuid == lastLayer?.uuid) it.copy(activeLayer = layer)
                        else it
                    }
                    clear()
                    addAll(newStack)
                }
            }
        }
    }

    /**
     * Returns null instead of throwing when the deque is empty or is emptied between the check and
     * the pop.
     */
    private fun <T> popSynchronized(deque: Deque<T>): T? = synchronized(this) {
        if (deque.isNotEmpty()) try {
            deque.pop()
        } catch (e: NoSuchElementException) {
            null
        }
        else null
    }

    companion object {
        private const val TAG = "ToolbarStateManager"
    }
}
