/*
 * Supplies the feedback screen's view binding on demand, inflating a new layout from the given
 * activity's layout inflater, without a parent, on each call.
 */
package cn.dorretix.order.ui.activity

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import cn.dorretix.order.databinding.OrderActivityOnlineFeedbackBinding

internal class OnlineFeedbackBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return OrderActivityOnlineFeedbackBinding.inflate(activity.layoutInflater)
    }
}
