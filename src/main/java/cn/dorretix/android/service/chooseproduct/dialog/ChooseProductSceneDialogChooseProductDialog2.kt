package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product

// Orders products by sort value, highest first.
class ChooseProductSceneDialogChooseProductDialog2 : Comparator<Product>
    {
  public override fun compare(a: Product, b: Product): Int {
    // Arguments are swapped so larger sort values come first; equal sorts compare as zero.
    return (b.sort).compareTo(a.sort)
  }
}
