/*
 * Builds the navigation request from the extended details screen to the addresses screen. The
 * companion factory wraps the title, addresses, emails and other numbers in a private
 * NavDirections. Its arguments getter packs them into a new Bundle under fixed keys, and the
 * destination must read them back under the same names.
 */
package com.ralledor.number.tracker.ui.newhome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ralledor.number.tracker.R
import com.ralledor.number.tracker.models.AddressModelItem
import com.ralledor.number.tracker.models.OtherNumbers

class ExtendedDetailsFragmentDirections private constructor() {
  private data class ActionExtendedDetailsFragmentToAddressesFragment(
    public val title: String,
    public val addresses: Array<AddressModelItem>?,
    public val email: Array<String>?,
    public val numbers: Array<OtherNumbers>?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_extendedDetailsFragment_to_addressesFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        // A null array is stored as a null entry under its key, so the receiving screen must cope
        // with a missing address, email or number list.
        result.putParcelableArray("addresses", this.addresses)
        result.putStringArray("email", this.email)
        result.putParcelableArray("numbers", this.numbers)
        return result
      }
  }

  public companion object {
    public fun actionExtendedDetailsFragmentToAddressesFragment(
      title: String,
      addresses: Array<AddressModelItem>?,
      email: Array<String>?,
      numbers: Array<OtherNumbers>?,
    ): NavDirections = ActionExtendedDetailsFragmentToAddressesFragment(title, addresses, email,
        numbers)
  }
}
