/*
 * Inflates the select-date layout binding with the given activity's layout inflater and returns it
 * typed only as the general ViewBinding interface.
 */
package cn.dorretix.booking.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.dorretix.booking.databinding.BookingActivitySelectDateBinding

class SelectDateActivityViewBindingInflater(
  private val activity: AppCompatActivity
) : (() -> ViewBinding) {
  override fun invoke(): ViewBinding = BookingActivitySelectDateBinding.inflate(activity.layoutInflater)
}
