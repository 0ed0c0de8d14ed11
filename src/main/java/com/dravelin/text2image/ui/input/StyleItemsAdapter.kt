/*
 * Shows styles as tiles built from style_item, loading thumbnails through the given Glide
 * RequestManager and reporting thumbnail taps to itemClickListener. Items are diffed by id. Each
 * bind sets the name and marks the title and thumbnail selected when the item equals selectedItem,
 * and it shows the overlay in that case. Recycling cancels the load and blanks the image.
 */
package com.dravelin.text2image.ui.input

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestManager

import com.dravelin.text2image.R

class StyleItemsAdapter(
        val context: Context,
        val glide: RequestManager,
        private val itemClickListener: ItemClickListener
) : ListAdapter<StyleItemsAdapter.StyleItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<StyleItem>() {
            override fun areItemsTheSame(oldItem: StyleItem, newItem: StyleItem): Boolean {
                // The same id means the same tile, so a changed name or thumbnail under that id is
                // handled as a content change of one tile.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: StyleItem, newItem: StyleItem): Boolean {
                return oldItem == newItem
            }
        }
) {
    data class StyleItem(
        val id: String,
        val thumbnailUri: Uri,
        val name: String
    )

    interface ItemClickListener {
        fun onItemClick(item: StyleItem)
    }

    // Assigning this does not redraw tiles; the selection visuals update only when a tile is bound
    // again.
    var selectedItem : StyleItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.style_item, parent, false)
        return StyleViewHolder(view)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val styleHolder = holder as StyleViewHolder
        // Clearing the pending request and the image keeps a reused view from showing the previous
        // item's thumbnail or receiving its late load.
        glide.clear(styleHolder.thumbnailView)
        styleHolder.thumbnailView.setImageBitmap(null)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val styleHolder = holder as StyleViewHolder
        val styleItem = getItem(position)
        styleHolder.titleText.text = styleItem.name
        styleHolder.titleText.isSelected = styleItem == selectedItem
        styleHolder.thumbnailView.isSelected = styleItem == selectedItem
        glide.load(styleItem.thumbnailUri)
                .into(styleHolder.thumbnailView)
        styleHolder.overlayView.visibility = if(styleItem == selectedItem) View.VISIBLE else View.GONE
    }

    inner class StyleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = view.findViewById<TextView>(R.id.style_item_title)
        val overlayView: View = view.findViewById<View>(R.id.style_item_overlay)
        val thumbnailView: ImageView = view.findViewById<ImageView>(R.id.thumbnail).apply {
            // Only the thumbnail takes clicks; the title has no listener here.
            setOnClickListener {
                itemClickListener.onItemClick(getItem(bindingAdapterPosition))
            }
        }
    }

}
