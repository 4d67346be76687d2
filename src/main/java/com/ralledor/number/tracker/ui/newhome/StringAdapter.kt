/*
 * Shows strings from a fixed list as rows built from ItemTextBinding, capped at two rows. Strings
 * made only of digits pass through formatNumber before they are shown.
 */
package com.ralledor.number.tracker.ui.newhome

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.core.extensions.formatNumber
import com.ralledor.number.tracker.databinding.ItemTextBinding

class StringAdapter(private val list: List<String>) :
        RecyclerView.Adapter<StringAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position always stays below the capped count, so only the first two entries are bound.
        // For example, a list of five binds indexes 0 and 1.
        holder.bind(list[position])
    }

    // Shows at most two entries.
    override fun getItemCount(): Int = if (list.size < 2) list.size else 2

    class ViewHolder(val viewBinding: ItemTextBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: String) {
            // Any character that is not a digit, such as a plus sign or a space, leaves the string
            // unchanged.
            viewBinding.text.text = if (TextUtils.isDigitsOnly(item)) {
                item.formatNumber()
            } else {
                item
            }
        }
    }
}
