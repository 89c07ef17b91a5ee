package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimatedBadgeBinding
import app.model.OrderItem
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.ei.likes.R

/**
 * One row per like order: the post's picture, the likes ordered and the likes received so far.
 */
class OrderAdapter(
    private val orders: List<OrderItem>,
    private val context: Context
) : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    override fun getItemCount(): Int {
        return orders.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.animated_badge, parent, false)
        return OrderViewHolder(view)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = orders[position]
        Glide.with(context)
            .load(order.imageUrl)
            .placeholder(R.drawable.loading)
            .error(R.drawable.icon)
            .into(holder.binding.icon)
        holder.binding.title.text = context.getString(R.string.likes_needed, order.needed ?: "0")
        holder.binding.subtitle.text = context.getString(R.string.likes_received, order.received ?: "0")
        // The success mark shows once the received likes reach the ordered ones.
        val needed = order.needed?.toIntOrNull()
        val received = order.received?.toIntOrNull()
        AppUtils.setViewVisible(holder.binding.success, needed != null && received != null && received >= needed)
    }

    /**
     * The row binding keeps no root view, so the holder is built from the inflated row itself.
     */
    class OrderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: AnimatedBadgeBinding = AnimatedBadgeBinding.bind(view)
    }
}
