/*
 * Lists billing products from a fixed list of SkuDetails, showing each price and description plus
 * an icon for two known SKUs. The click listener is attached once when a holder is created and
 * looks up the SkuDetails at click time, passing it to onProductClicked.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import dz.gg.store.onepieceisbig.R

class ProductAdapter(var context: Context,var skuList: List<SkuDetails>,private val onProductClicked: (SkuDetails) -> Unit): RecyclerView.Adapter<ProductAdapter.ProductViewHolder>(){
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = inflater.inflate(R.layout.product_item, parent, false)
        val viewHolder = ProductViewHolder(view)
        // adapterPosition is resolved at click time, so a recycled holder reports the item it
        // currently shows.
        view.setOnClickListener {onProductClicked(skuList[viewHolder.adapterPosition])}
        return viewHolder
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val skuDetail = skuList[position]
        // Reset to VISIBLE first because holders are reused: a holder hidden for another SKU would
        // stay hidden when rebound to donate15 or donate30.
        holder.iconView.visibility = View.VISIBLE
        when(skuDetail.sku){
            "donate15" -> holder.iconView.setImageResource(R.drawable.ic_coffee)
            "donate30" -> holder.iconView.setImageResource(R.drawable.ic_meal)
            else -> {holder.iconView.visibility = View.GONE}
        }
        holder.priceView.text = skuDetail.price
        holder.descView.text = skuDetail.description
    }

    override fun getItemCount() = skuList.size

    inner class ProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val priceView: TextView = itemView.findViewById(R.id.price)
        val descView: TextView = itemView.findViewById(R.id.description)
    }
}
