/*
 * Shows a fixed list of OtherNumbers in a RecyclerView, one row per item. Each row shows the
 * formatted phone number, phone type, carrier, listing name and city. Tapping a row's image hands
 * that row's item to the onClickImage callback.
 */
package com.ralledor.number.tracker.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.core.extensions.formatNumber
import com.ralledor.number.tracker.databinding.ItemNumbersBinding
import com.ralledor.number.tracker.models.OtherNumbers

class NumbersAdapter(
    private val list: List<OtherNumbers>,
    private val onClickImage: (OtherNumbers) -> Unit
) :
    RecyclerView.Adapter<NumbersAdapter.ItemProfileViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemProfileViewHolder {
        val binding =
            ItemNumbersBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ItemProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemProfileViewHolder, position: Int) {

        holder.bind(list[position])

        holder.viewBinding.imageView3.setOnClickListener {
            // The listener is set again on each bind, so it reads the item at the position of the
            // latest bind.
            onClickImage.invoke(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class ItemProfileViewHolder(val viewBinding: ItemNumbersBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: OtherNumbers) {
            // A null phoneNumber skips formatting and leaves the text null.
            viewBinding.textView4.text = item.phoneNumber?.formatNumber()
            viewBinding.tvPhoneType.text = item.phoneType.toString()
            viewBinding.tvCarrier.text = item.carrier
            viewBinding.tvListing.text = item.listingName
            viewBinding.tvCity.text = item.city
        }
    }
}
