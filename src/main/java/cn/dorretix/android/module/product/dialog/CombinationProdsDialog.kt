/*
 * Full-screen dialog that lists cart products in a vertical RecyclerView, closed by its close
 * button. Callers use show(prods), which converts each product with toShow("blue"), hands the
 * resulting list to the adapter and only then opens the dialog.
 */
package cn.dorretix.android.module.product.dialog

import android.content.Context
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.ext.toShow
import cn.dorretix.android.module.product.adapter.SubmitOrderProdsAdapter
import cn.dorretix.android.module.product.databinding.ProductDialogProdsCombinationBinding
import androidx.recyclerview.widget.LinearLayoutManager

class CombinationProdsDialog(context: Context) : FullScreenDialog(context) {

    /**
     * Inflated into the base dialog's container without attaching; init installs it as the content
     * view.
     */
    private val binding = ProductDialogProdsCombinationBinding.inflate(layoutInflater, container, false)

    private val adapter = SubmitOrderProdsAdapter()

    init {
        setContentView(binding.root)
        binding.ibClose.setOnClickListener {
            dismiss()
        }
        binding.rvProds.layoutManager = LinearLayoutManager(context)
        binding.rvProds.adapter = adapter
    }

    fun show(prods: List<CartProduct>) {
        val showList = prods.map { it.toShow("blue") }
        adapter.replace(showList)
        // Runs after the adapter has its data, so the list is filled when the dialog appears.
        super.show()
    }

}
