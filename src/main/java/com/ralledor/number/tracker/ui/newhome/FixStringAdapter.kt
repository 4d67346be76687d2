/*
 * Shows a list of strings in a RecyclerView, one inflated text row per entry, but never more than
 * the first three entries of the list it is given.
 */
package com.ralledor.number.tracker.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.databinding.ItemTextBinding

class FixStringAdapter(private val list: List<String>) :
    RecyclerView.Adapter<FixStringAdapter.ViewHolder>() {

    class ViewHolder(val viewBinding: ItemTextBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: String) {
            viewBinding.text.text = item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * The count is capped at three, so a five-string list shows only positions 0 to 2, and
     * onBindViewHolder never reads past that cap.
     */
    override fun getItemCount(): Int = if (list.size < 3) list.size else 3

}
