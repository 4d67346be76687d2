/*
 * Shows a fixed list of AddressModelItem entries in a RecyclerView, one row per item with its full
 * address and its first and last dates. The adapter builds each row from ItemAddressBinding, the
 * holder fills the three text fields, and a tap on the row's image passes that row's item back
 * through the onClickImage callback.
 */
package com.ralledor.number.tracker.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.databinding.ItemAddressBinding
import com.ralledor.number.tracker.models.AddressModelItem

class AddressesAdapter(private val list: List<AddressModelItem>, private val onClickImage: (addressModelItem: AddressModelItem) -> Unit) : RecyclerView.Adapter<AddressesAdapter.ItemProfileViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemProfileViewHolder {
        return ItemProfileViewHolder(ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ItemProfileViewHolder, position: Int) {
        holder.bind(list[position])
        // The click reads list[position] using the position captured when this row was last bound.
        holder.viewBinding.imageView3.setOnClickListener {
            onClickImage.invoke(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ItemProfileViewHolder(val viewBinding: ItemAddressBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: AddressModelItem) {
            viewBinding.apply {
                textView4.text = item.fulladdress
                first.text = item.firstDate
                last.text = item.lastDate
            }
        }
    }
}
