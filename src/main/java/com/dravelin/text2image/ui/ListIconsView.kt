/*
 * Shows a horizontally scrolling row of items, each with an icon and a title. All items sit in one
 * LinearLayout inside the scroll view. setModels rebuilds that row from scratch on every call by
 * inflating one item view per model. A click on an item is passed, through a single-click wrapper,
 * to the listener set on this view.
 */
package com.dravelin.text2image.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.dravelin.common.utils.android.OnSingleClickListener
import com.dravelin.text2image.R

class ListIconsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * HorizontalScrollView takes only one direct child, so every item view goes into this
     * container rather than into the scroll view itself.
     */
    private val itemContainer = LinearLayout(context)
    /**
     * Never null: setOnItemClickListener replaces a null listener with EMPTY, so clicks need no
     * null check.
     */
    private var itemClickListener: OnItemClickListener = OnItemClickListener.EMPTY

    init {
        itemContainer.gravity = Gravity.CENTER
        itemContainer.orientation = LinearLayout.HORIZONTAL
        addView(itemContainer)
    }

    fun setModels(models: Collection<UiModel>) {
        // Old item views are removed first, so passing an empty collection leaves the row empty.
        itemContainer.removeAllViews()
        if (models.isEmpty()) {
            return
        }

        models.forEach { model ->
            val view = View.inflate(context, R.layout.list_icons_item_view, null)
            view.id = View.generateViewId()
            itemContainer.addView(view)

            val title: TextView = view.findViewById(R.id.title)
            title.text = model.title

            val icon: ImageView = view.findViewById(R.id.icon)
            icon.setImageResource(model.iconRes)

            // The listener field is read when the click happens, so a listener set after setModels
            // still gets clicks on items already built.
            view.setOnClickListener(OnSingleClickListener.wrap {
                itemClickListener.onItemClick(model)
            })
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener ?: OnItemClickListener.EMPTY
    }

    interface OnItemClickListener {
        fun onItemClick(item: UiModel)

        companion object {
            val EMPTY: OnItemClickListener = object : OnItemClickListener {
                override fun onItemClick(item: UiModel) {}
            }
        }
    }

    data class UiModel(val id: String, val title: String, @DrawableRes val iconRes: Int)
}
