/*
 * Shows Brand items in a RecyclerView, each row inflated from an item binding and showing an
 * active or normal icon with a consumed or unconsumed label, chosen by the item's lighting flag.
 * Assigning a new brands list redraws every row. Tapping a row passes a fixed mini program id and
 * page path, picked by the item's brand key, to one ShareActor built from the activity.
 */
package cn.dorretix.mine.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.base.utils.ViewBindingVH
import cn.dorretix.base.utils.refString
import cn.dorretix.mine.R
import cn.dorretix.mine.databinding.MineItemMemberBrandBinding
import cn.dorretix.mine.model.Brand
import cn.dorretix.ushare.ShareActor

class MemberBrandAdapter(activity: Activity) : RecyclerView.Adapter<ViewBindingVH>() {
    /**
     * The setter calls notifyDataSetChanged on every assignment, so the whole list rebinds.
     * Assigning a new list is the only way to update rows.
     */
    var brands: List<Brand> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Created once per adapter and shared by every row's click listener.
     */
    private val shareActor = ShareActor(activity, null)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingVH {
        val binding = MineItemMemberBrandBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewBindingVH(binding)
    }

    override fun onBindViewHolder(holder: ViewBindingVH, position: Int) {
        val item = brands[position]
        // The cast holds because onCreateViewHolder always inflates this binding type.
        with(holder.binding as MineItemMemberBrandBinding) {
            if (item.lighting) {
                ivBrand.setImageURI(item.iconActive)
                tvConsumed.text = refString(root.context, R.string.mine_brand_consumed)
            } else {
                ivBrand.setImageURI(item.iconNormal)
                tvConsumed.text = refString(root.context, R.string.mine_brand_unconsumed)
            }
            tvBrand.text = item.name
            // Opens the brand's WeChat mini program page
            root.setOnClickListener {
                // Any brand key outside these five cases makes the tap do nothing.
                when (item.brand) {
                    "himo" -> shareActor.gotoWxMini(
                        ShareActor.WXMiniInfo("HIMO", "pages/allProduct/index?brand=blue")
                    )

                    "mantu" -> shareActor.gotoWxMini(
                        ShareActor.WXMiniInfo("HIMO", "pages/allProduct/index?brand=mantu")
                    )

                    "himo_gold" -> shareActor.gotoWxMini(
                        ShareActor.WXMiniInfo("HIMO", "pages/allProduct/index?brand=gold")
                    )

                    "himo_kids" -> shareActor.gotoWxMini(
                        ShareActor.WXMiniInfo("HIMO", "pages/allProduct/index?brand=kids")
                    )

                    "show_pic" -> shareActor.gotoWxMini(
                        ShareActor.WXMiniInfo("HIMO_RETOUCH", "/pages/product-page/home/home")
                    )
                }
            }
        }
    }

    override fun getItemCount(): Int = brands.size
}
