/*
 * State object holding the product tag list and a map from each brand to its catalogs, both empty
 * until AllProdsStore fills them.
 */
package cn.dorretix.android.bu.product.state

import android.util.ArrayMap
import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.product.model.Catalog
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.model.ProdTag

data class AllProdsState(
    val tags: List<ProdTag> = emptyList(),
    val catalogs: ArrayMap<ProdBrand, List<Catalog>> = ArrayMap(),
) : State
