/*
 * Lists shops as cards, one per shop, from a list supplied through replace. bind fills in the name
 * and address, hides every status tag, and wires three buttons: an address fold toggle, a phone
 * call and navigation to the store. Each button reports its click to Sensors analytics.
 */
package cn.dorretix.android.service.store.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.nav2Store
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.list.adapter.ViewBindingAdapter
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.databinding.StoreListItemStoreBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CityStoreAdapter : ViewBindingAdapter() {


    private val data = ArrayList<Shop>()

    /**
     * Holds the fold state for each adapter position across binds; a missing entry means that
     * address has never been toggled.
     */
    private val isFoldAddress: HashMap<Int, Boolean> = HashMap()

    override fun createBind(viewType: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding {
        return StoreListItemStoreBinding::inflate
    }

    override fun bind(binding: ViewBinding, position: Int) {
        binding as StoreListItemStoreBinding
        val shopResponse = data[position]
        binding.tvStoreName.text = shopResponse.storeName
        binding.tvAddress.text = shopResponse.storeAddress
        binding.tvStoreDistance.text = binding.context.resString(R.string.store_distance, 10)
        // All six status tags are hidden on every bind, so a recycled view never keeps tags from
        // another shop.
        binding.tvAvailableTag.visibility = View.GONE
        binding.tvDistanceTag.visibility = View.GONE
        binding.tvPhotographedTag.visibility = View.GONE
        binding.tvNotAvailableTag.visibility = View.GONE
        binding.tvBusyTag.visibility = View.GONE
        binding.tvUnableToShootTag.visibility = View.GONE

        binding.tvAddressDetail.setOnClickListener {
            // Each tap moves to the next state: no entry or false expands the address to two lines
            // and stores true, while true collapses it to one line ending in an ellipsis and
            // stores false.
            isFoldAddress[position]?.let {isIt->
                if (isIt){
                    binding.tvAddress.maxLines = 1
                    binding.tvAddress.ellipsize = TextUtils.TruncateAt.END

                }else{
                    binding.tvAddress.maxLines = 2
                }
                isFoldAddress[position] = !isIt
            } ?: let {
                binding.tvAddress.maxLines = 2
                isFoldAddress[position] = true
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.root.isSelected = true

        binding.ivStorePhone.setOnClickListener {
            binding.context.call(shopResponse.storePhone)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.ivStoreNav.setOnClickListener {
            // storeLocation is read as two comma-separated numbers, and the pair passed on is the
            // second value followed by the first; a value with no comma or with a non-numeric part
            // throws here.
            val split = shopResponse.storeLocation.split(",")
            val latLng = (split[1].toDouble() to split[0].toDouble())
            binding.context.nav2Store(
                latLng,
                shopResponse.storeName
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getItemCount() = data.size

    fun replace(list: List<Shop>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not reach it until replace is called again.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }


}
