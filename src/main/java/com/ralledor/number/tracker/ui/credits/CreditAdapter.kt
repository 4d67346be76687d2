/*
 * Shows SkuDetails offers as rows in a RecyclerView and passes the tapped offer to onClickCredit.
 * onBindViewHolder fills each row through the holder's bind, then attaches the click listener and
 * background. Row 0 gets the monthly label and an orange gradient, and every other row gets the
 * weekly label and blue.
 */
package com.ralledor.number.tracker.ui.credits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.databinding.ItemCreditBinding

class CreditAdapter(private val list: MutableList<SkuDetails>, val onClickCredit:(SkuDetails)->Unit):RecyclerView.Adapter<CreditAdapter.CreditViewHolder>(){

    class CreditViewHolder(val binding: ItemCreditBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(item: SkuDetails){

            // The first item is the monthly plan, the others are weekly
            if (position == 0)
                // Commas become dots, so a price string of 4,99 € shows as 4.99 €.
                binding.tvPrice.text = binding.tvPrice.context.getString(R.string.monthly_cancel_anytime, item.price.replace(",","."))
            else
                binding.tvPrice.text = binding.tvPrice.context.getString(R.string.weekly_cancel_anytime, item.price.replace(",","."))
            binding.tvTitle.text = item.title
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditViewHolder {
        val binding = ItemCreditBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CreditViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.count()
    }

    override fun onBindViewHolder(holder: CreditViewHolder, position: Int) {
        holder.bind(list[position])
        // The lambda keeps this bind's position and reads the list item only when the row is
        // tapped.
        holder.itemView.setOnClickListener { onClickCredit.invoke(list[position]) }

        // Both branches set a background because holders are recycled, so a reused row must not
        // keep the previous row's gradient.
        if (position == 0){
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_gradient_orange)

        }else{
            holder.binding.llBg.setBackgroundResource(R.drawable.bg_gradient_blue)
        }
    }
}
