/*
 * Routes show and hide requests through a Boolean LiveData that starts as false. Its observer,
 * bound to the view lifecycle owner, calls the view holder's show or hide and then reports the
 * holder's actual visibility to the registered callback. On ON_DESTROY the lifecycle observer
 * detaches itself and drops the holder and the lifecycle, and after that isVisible returns false.
 * If the owner is already destroyed at construction, nothing is attached and the holder stays
 * null.
 */
package com.dravelin.common.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

class ProgressViewPresenter(viewLifecycleOwner: LifecycleOwner, progressViewHolder: ProgressViewHolder) :
    ProgressPresenter {
    private val visibilityLiveData: MutableLiveData<Boolean>

    private var lifecycle: Lifecycle? = null
    internal var progressViewHolder: ProgressViewHolder? = null
    private val visibilityObserver: Observer<Boolean>

    private var visibilityCallback: ProgressPresenter.VisibilityCallback? = null

    interface ProgressViewHolder {
        fun isVisible(): Boolean

        fun hide(): Unit

        fun show(): Unit
    }

    init {
        this.visibilityLiveData = MutableLiveData(false)
        // LiveData delivers only while the owner is active, so the initial false value reaches the
        // holder as a hide() call once the view starts.
        this.visibilityObserver = Observer { visible ->
            // Both branches notify the visibility callback after showing or hiding.
            if (visible) this@ProgressViewPresenter.progressViewHolder!!.show() else this@ProgressViewPresenter.progressViewHolder!!.hide()
            // The value reported is what the holder says after the call, not the value that was
            // requested.
            notifyVisibilityCallback()
        }
        class lifecycleObserver : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                this@ProgressViewPresenter.lifecycle!!.removeObserver(this)
                this@ProgressViewPresenter.lifecycle = null
                this@ProgressViewPresenter.progressViewHolder = null
            }
        }

        // A destroyed owner gets no holder, observers or LiveData subscription.
        if (viewLifecycleOwner.lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            this.progressViewHolder = progressViewHolder
            val lifecycle = viewLifecycleOwner.lifecycle
            lifecycle.addObserver(lifecycleObserver())
            this.lifecycle = lifecycle
            this.visibilityLiveData.observe(viewLifecycleOwner, this@ProgressViewPresenter.visibilityObserver)
        }
    }

    override fun hide() {
        this.visibilityLiveData.value = false
    }

    override fun isShowRequested(): Boolean {
        // This stays true while a show request is still waiting for delivery, for example after
        // show() while the owner is stopped. Comparing against TRUE treats a null value as false.
        return isVisible() || java.lang.Boolean.TRUE == this.visibilityLiveData.value

    }

    override fun isVisible(): Boolean {
        return progressViewHolder?.isVisible() ?: false

    }

    fun notifyVisibilityCallback() {
        val visibilityCallback = this.visibilityCallback
        if (visibilityCallback != null) {
            visibilityCallback.onVisibilityChanged(isVisible())
        }

    }

    override fun show() {
        this.visibilityLiveData.value = true
    }

    /**
     * This reports the current visibility at once, so a newly set callback starts in sync; the
     * ProgressController constructor relies on this.
     */
    fun setVisibilityCallback(visibilityCallback: ProgressPresenter.VisibilityCallback?) {
        this.visibilityCallback = visibilityCallback
        notifyVisibilityCallback()
    }
}
