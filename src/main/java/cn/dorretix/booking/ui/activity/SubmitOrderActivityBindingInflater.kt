/*
 * Supplies a view-binding factory that inflates a new submit-order layout binding with the given
 * activity's layoutInflater each time it is invoked.
 */
package cn.dorretix.booking.ui.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import cn.dorretix.booking.databinding.BookingActivitySubmitOrderBinding

class SubmitOrderActivityBindingInflater(private val activity: AppCompatActivity) :
    () -> ViewBinding {

    override fun invoke() = BookingActivitySubmitOrderBinding.inflate(activity.layoutInflater)
}
