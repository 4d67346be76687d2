/*
 * Lists search results in a RecyclerView, one card per Result showing the name, the data type name
 * and the reported date, and hands the tapped Result to a callback from the caller. addItem swaps
 * in a whole new list and redraws every row. The view holder formats the date by parsing it as
 * yyyy-MM-dd and writing it out again in UTC; if parsing fails, the raw string is shown.
 */
package com.ralledor.number.tracker.ui.extended_search.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralledor.number.tracker.databinding.ItemExtendedSearchBinding
import com.ralledor.number.tracker.models.Result

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ExtendedSearchAdapter(
    private var list: List<Result>,
    private val onClick: (Result) -> Unit,
) : RecyclerView.Adapter<ExtendedSearchAdapter.ItemExtendedProfileViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    fun addItem(list: List<Result>) {
        // Replaces the list outright and then refreshes all rows, because no diff is computed.
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemExtendedProfileViewHolder {
        val binding =
            ItemExtendedSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemExtendedProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemExtendedProfileViewHolder, position: Int) {
        holder.bind(list[position])
        holder.viewBinding.card.setOnClickListener {
            onClick(list[position])
        }
    }

    override fun getItemCount(): Int = list.size

    inner class ItemExtendedProfileViewHolder(
        val viewBinding: ItemExtendedSearchBinding,
    ) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: Result) {
            viewBinding.tvName.text = String.format(item.firstName + ' ' + item.lastName)
            viewBinding.tvNumber.text = item.dataTypeName
            viewBinding.tvDate.text = setDate(item)
        }

        /**
         * Only the leading yyyy-MM-dd part is parsed, so any time suffix is dropped. A
         * ParseException leaves reportedDate holding the received text.
         */
        private fun setDate(item: Result): String {
            var reportedDate: String? = item.reportedDate
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val parsedDate: Date = sdf.parse(item.reportedDate)
                val dateGiven = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsedDate)

                // The date text is written in the device zone and then read back as UTC midnight,
                // which keeps the same calendar day whatever zone the device uses.
                val dateGivenUTC =
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC")}
                        .parse(dateGiven)

                // That instant is formatted in UTC as well, so every zone shows the reported day.
                val dateGivenLocal =
                    SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                        .format(dateGivenUTC)

                reportedDate = dateGivenLocal

            } catch (e: ParseException) {
                // unparsable dates are shown as received
            }
            return reportedDate.toString()
        }
    }
}
