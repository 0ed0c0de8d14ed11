/*
 * Shows a single "create new project" cell in a RecyclerView. The adapter always reports one item.
 * Each bind sets the cell's text and icon and wires a click on the whole cell to the onItemClick
 * callback passed in. The view holder looks up its title and button views once, when it is
 * created.
 */
package com.dravelin.pixaloop.projects.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.dravelin.pixaloop.R

class CreateNewProjectAdapter(val onItemClick: () -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.create_new_project_cell, null, false)
        return CreateNewProjectViewHolder(view)
    }

    /**
     * Fixed at one, so position is always 0 and onBindViewHolder runs only for this cell.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CreateNewProjectViewHolder).apply {
            itemView.setOnClickListener {
                this@CreateNewProjectAdapter.onItemClick()
            }
            titleView.setText(R.string.all_createnew)
            addButton.icon = addButton.context.getDrawable(R.drawable.create_new_project_icon)
        }
    }

    class CreateNewProjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.add_new_project_button_text)
        val addButton: MaterialButton = itemView.findViewById(R.id.add_new_project_button)
    }
}
