/*
 * Shows a list of EmailResult rows, each with the full name and a reformatted search date, and
 * reports a tapped row to the supplied callback. onCreateViewHolder inflates a contact row,
 * onBindViewHolder fills it through ItemProfileViewHolder.bind and sets the click listener, and
 * getItemCount sizes the list from the constructor's list.
 */
package com.ralledor.number.tracker.ui.newhome

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralledor.number.tracker.databinding.ItemContactBinding
import com.ralledor.number.tracker.models.EmailResult
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EmailAdapter(
    private val list: List<EmailResult>,
    private val onClickImage: (EmailResult) -> Unit
) : RecyclerView.Adapter<EmailAdapter.ItemProfileViewHolder>() {


    /**
     * The binding is public because onBindViewHolder reaches into it to attach the card's click
     * listener.
     */
    class ItemProfileViewHolder(val viewBinding: ItemContactBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(item: EmailResult) {
            // First and last name are joined with a single space.
            viewBinding.tvName.text = String.format("${item.firstName} ${item.lastName}")
            viewBinding.tvDate.text = setDate(item)

        }

        // Parses the stored search date, stamped in the device's time zone, and renders it there
        @SuppressLint("SimpleDateFormat")
        private fun setDate(item: EmailResult): String {
            var date = item.searchDate

            try {
                // The parser expects the milliseconds after a hyphen rather than a dot, and it
                // reads in the default time zone because no zone is set.
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US)

                // A string that does not match the pattern throws ParseException, which skips the
                // rest of the block.
                val date1 = sdf.parse(date)
                // Twelve-hour time with its marker, so 14:07 renders as "02:07 PM".
                // Seconds and milliseconds are dropped here.
                val sdf2 = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)

                val date2 = if (date1 != null) {
                    sdf2.format(date1)
                } else {
                    ""
                }
                // The text is read back in the same device zone it was written in, so the time
                // shown is the time of the search.
                sdf2.timeZone = TimeZone.getDefault()
                val date3 = sdf2.parse(date2)
                sdf2.timeZone = TimeZone.getDefault()


                // On success the result is the twelve-hour text. If either parse fails, date keeps
                // the stored string unchanged.
                date = date3?.let { sdf2.format(it) }
            } catch (p: ParseException) {
            }
            return date.toString()

        }

        @SuppressLint("SimpleDateFormat")
        private fun setTime(item: EmailResult): String? {
            // Uses the same parser as setDate but keeps only the hour of day, the minutes and an
            // AM/PM marker. On a ParseException it returns the stored string.
            var date = item.searchDate
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss-SSS", Locale.US)

                val date1 = sdf.parse(date)
                val sdf2 = SimpleDateFormat("HH:mm a", Locale.US)
                date =  if (date1 != null) {
                    sdf2.format(date1)
                } else {
                    ""
                }

            } catch (p: ParseException) {
            }

            return date
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemProfileViewHolder {
        val itemBinding: ItemContactBinding =
            ItemContactBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemProfileViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ItemProfileViewHolder, position: Int) {
        holder.bind(list[position])
        // The listener is replaced on every bind. It indexes the list with the position this row
        // had when it was bound.
        holder.viewBinding.card.setOnClickListener {
            onClickImage(list[position])
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }
}
