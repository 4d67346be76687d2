/*
 * Shows a list of email strings in a RecyclerView, with one ItemEmailBinding row per entry. When
 * the row's imageView3 is tapped, the adapter passes that row's string to onClickImage. The list
 * is used exactly as passed in, and the item count follows its size.
 */
package com.ralledor.number.tracker.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.databinding.ItemEmailBinding

class EmailsAdapter(
    private val list: List<String>,
    private val onClickImage: (String) -> Unit
) : RecyclerView.Adapter<EmailsAdapter.ItemProfileViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemProfileViewHolder {
        return ItemProfileViewHolder(
            ItemEmailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ItemProfileViewHolder, position: Int) {
        holder.bind(list[position])
        // The listener is replaced on every bind, so a recycled holder reports the item it
        // currently shows, using the position captured at bind time.
        holder.viewBinding.imageView3.setOnClickListener {
            onClickImage(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The binding is public so the adapter can attach the click listener outside bind.
     */
    class ItemProfileViewHolder(val viewBinding: ItemEmailBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: String) {
            viewBinding.textView4.text = item
        }
    }
}
