/*
 * Shows a fixed list of ContactSearch entries in a RecyclerView, one ItemContactBinding row each.
 * A tap on a row's card is reported through the onClickImage callback. The view holder fills in
 * the name, a result count and a reformatted search time, and loads a placeholder avatar. Time
 * text that fails to parse is shown unchanged.
 */
package com.ralledor.number.tracker.ui.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.core.extensions.formatNumber
import com.ralledor.number.tracker.core.extensions.loadUrlWithPlaceholder
import com.ralledor.number.tracker.databinding.ItemContactBinding
import com.ralledor.number.tracker.models.ContactSearch

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ContactNumberAdapter(
    private val list: List<ContactSearch>,
    private val onClickImage: (ContactSearch) -> Unit
) : RecyclerView.Adapter<ContactNumberAdapter.ItemProfileViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemProfileViewHolder {
        val binding =
            ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemProfileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemProfileViewHolder, position: Int) {
        holder.bind(list[position])
        // The listener is replaced on each bind and looks up the entry by the position captured at
        // bind time.
        holder.viewBinding.card.setOnClickListener {
            onClickImage(list[position])
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ItemProfileViewHolder(
        val viewBinding: ItemContactBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: ContactSearch) {
            //Set  Image
            viewBinding.icProfile.loadUrlWithPlaceholder("avatar", R.drawable.ic_profilepic)
            // For search_kind "int" the query is shown as it is, and other kinds pass through
            // formatNumber. A null query gives empty text.
            viewBinding.tvName.text = if (item.search_kind == "int") item.query else item.query?.formatNumber()
            // "int" searches show "1 Result". Other searches show the results size, or 1 when
            // results is null, so three results give "3 Results".
            viewBinding.tvNumber.text = if (item.search_kind == "int") {
                "1 Result"
            } else {
                "${item.results?.size ?: 1} Results"
            }
            viewBinding.tvDate.text = setDate(item.search_time)
            viewBinding.backBtn.visibility = View.GONE

        }
        /**
         * The input is parsed with the dash-millisecond pattern and printed as yyyy-MM-dd HH:mm a.
         * That text is then read back as UTC and printed in the device zone. A null value becomes
         * "", which fails to parse and is returned as "".
         */
        private fun setDate(value: String?): String {
            var item: String? = value ?: ""
            var formatDate = ""
            try {
                val dateWithTimezone =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).parse(item)
                var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm a", Locale.US)
                dateWithTimezone?.run {
                    formatDate = dateFormat.format(this)
                }
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                // This round trip shifts the clock time from UTC to the default zone, so 10:00 is
                // shown as 12:00 on a device at UTC+2.
                val convertedDate = dateFormat.parse(formatDate)
                dateFormat.timeZone = TimeZone.getDefault()
                item = convertedDate?.let {
                    dateFormat.format(it)
                }
            } catch (e: ParseException) {
                // unparseable input is shown as it came
            }
            return item.toString()
        }

        /**
         * Reads the same input pattern but keeps only the clock time as HH:mm a, with no zone
         * change. A null value comes back as "", and unparseable text comes back unchanged.
         */
        private fun setTime(value: String?): String {
            var item = value ?: ""
            var formatDate = ""
            try {
                val dateWithTimezone = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US).parse(item)
                var dateFormat = SimpleDateFormat("HH:mm a", Locale.US)
                dateWithTimezone?.run {
                    formatDate = dateFormat.format(this)
                }
                item = formatDate
            } catch (e: ParseException) {
                // unparseable input is shown as it came
            }
            return item
        }
    }

}
