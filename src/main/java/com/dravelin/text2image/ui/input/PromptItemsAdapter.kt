/*
 * Shows prompt strings as selectable rows built from prompt_item and reports taps to
 * itemClickListener. Lists go through ListAdapter, which diffs them by text, and each bind sets a
 * row's text and marks it selected when it equals selectedItem.
 */
package com.dravelin.text2image.ui.input

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dravelin.text2image.R

class PromptItemsAdapter(
        val context: Context,
        private val itemClickListener: ItemClickListener
) : ListAdapter<PromptItemsAdapter.PromptItem, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<PromptItem>() {
            override fun areItemsTheSame(oldItem: PromptItem, newItem: PromptItem): Boolean {
                // Rows are matched by their text, so two prompts with equal text count as one
                // item.
                return oldItem.text == newItem.text
            }

            override fun areContentsTheSame(oldItem: PromptItem, newItem: PromptItem): Boolean {
                return oldItem == newItem
            }
        }
) {
    data class PromptItem(val text: String)

    interface ItemClickListener {
        fun onItemClick(item: PromptItem)
    }

    // Assigning this does not redraw anything; a row's highlight changes only when that row is
    // bound again.
    var selectedItem : PromptItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.prompt_item, parent, false)
        return PromptViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only PromptViewHolder.
        val promptHolder = holder as PromptViewHolder
        val promptItem = getItem(position)
        promptHolder.rootView.isSelected = promptItem == selectedItem
        promptHolder.promptText.text = promptItem.text
    }

    inner class PromptViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        val promptText: TextView = rootView.findViewById<TextView>(R.id.prompt_txt)

        init {
            rootView.setOnClickListener {
                // The item is looked up when the tap happens, from the current binding position,
                // so the listener gets the item the row shows at that moment.
                itemClickListener.onItemClick(getItem(bindingAdapterPosition))
            }
        }
    }

}
