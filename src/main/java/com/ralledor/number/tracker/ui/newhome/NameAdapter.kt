/*
 * Shows contact results as cards with the full name and a reformatted search date, and passes a
 * tapped result to onClickImage. The list type allows null entries, but onBindViewHolder asserts
 * that each bound entry is non-null before bind and setTime turn it into text.
 */
package com.ralledor.number.tracker.ui.newhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.databinding.ItemContactBinding
import com.ralledor.number.tracker.models.ContactResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class NameAdapter(private val list: List<ContactResult?>,
                  private val onClickImage: (ContactResult) -> Unit) :
    RecyclerView.Adapter<NameAdapter.ItemProfileViewHolder>() {

    class ItemProfileViewHolder(val viewBinding: ItemContactBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bind(item: ContactResult) {
            viewBinding.apply {
                tvName.text = item.full_name
                tvDate.text = setTime(item)
            }
        }

        /**
         * A null searchDate becomes an empty string, which the parse rejects, so the card shows
         * nothing. Any other text that does not match the 'T' and hyphen-milliseconds pattern is
         * shown unchanged.
         */
        private fun setTime(item: ContactResult): String {
            var result = item.searchDate ?: ""
            var formatted = ""
            val dateFormat = "yyyy-MM-dd'T'HH:mm:ss-SSS"
            val sdf = SimpleDateFormat(dateFormat, Locale.US)
            try {
                val date = sdf.parse(result)
                // Twelve-hour time with its marker, so 14:05 shows as "02:05 PM".
                val dateFormat = "yyyy-MM-dd hh:mm a"
                val sdf1 = SimpleDateFormat(dateFormat, Locale.US)
                if (date != null) {
                    formatted = sdf1.format(date)
                }
                result = formatted
            } catch (ex: ParseException) {
                // Unparseable values are shown as stored
            }
            return result
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemProfileViewHolder {
        val binding =
            ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemProfileViewHolder, position: Int) {
        // A null entry at this position throws NullPointerException here, so callers must not pass
        // nulls for rows that get shown.
        val item = list[position]!!
        holder.bind(item)
        holder.viewBinding.card.setOnClickListener { onClickImage(list[position]!!) }
    }

    /**
     * Null entries are still counted, so they get bound and reach the assertion in
     * onBindViewHolder.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
