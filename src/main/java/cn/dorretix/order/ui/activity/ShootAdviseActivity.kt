/*
 * Displays the static shoot-advice layout and loads no data.
 */
package cn.dorretix.order.ui.activity

import android.os.Bundle
import cn.dorretix.base.ui.BaseActivity
import cn.dorretix.order.R

class ShootAdviseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_activity_shoot_advise)
    }

}
