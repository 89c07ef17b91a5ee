/*
 * Shows coin packs straight from the shared AppConfig.coinDetails list. Each bind reads that list
 * again, so the row count and row contents are never held here. onBindViewHolder fills the title,
 * the subtitle and the price, then sets one listener on both the row and its button. On each tap
 * that listener builds a new bottom sheet and passes the fragment, the sheet, its binding and the
 * pack to PaymentOptionClickListener, which handles the sheet's button.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.AppConfig
import app.databinding.CardActionBinding
import app.databinding.RadioGroupBinding
import app.likes.callback.PaymentOptionClickListener
import app.model.CoinDetailItem
import com.ei.likes.R
import com.ei.likes.fragment.CoinFragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * One row per coin pack of AppConfig.coinDetails. Tapping a row (or its price) opens the payment
 * method sheet for that pack.
 */
class CoinAdapter(
    private val fragment: CoinFragment
) : RecyclerView.Adapter<CoinAdapter.CoinViewHolder>() {

    /**
     * The count is read from the shared list each time RecyclerView asks, and no size is cached in
     * the adapter.
     */
    override fun getItemCount(): Int {
        return AppConfig.coinDetails.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoinViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_action, parent, false)
        return CoinViewHolder(CardActionBinding.bind(view))
    }

    override fun onBindViewHolder(holder: CoinViewHolder, position: Int) {
        val item = AppConfig.coinDetails[position]
        val context = holder.itemView.context
        holder.binding.title.text = context.getString(R.string.coins_format, item.quantity.toString())
        // A popular pack says so in front of its notes.
        val popular = if (item.isPopular == "1" || item.isPopular == "true") context.getString(R.string.popular) else null
        // listOfNotNull drops whichever part is null, so a pack with no label shows only its
        // notes, and a pack with neither shows an empty subtitle. isPopular must be exactly "1" or
        // "true" to get the label, so "True" gets none.
        holder.binding.subtitle.text = listOfNotNull(popular, item.notes).joinToString(" · ")
        holder.binding.button.text = context.getString(R.string.price_usd, item.otherRate)
        // The lambda captures this row's item rather than its position, so a tap opens the sheet
        // for the pack that was bound here.
        val openPayment = View.OnClickListener { showPaymentMethods(item) }
        holder.binding.rootView.setOnClickListener(openPayment)
        holder.binding.button.setOnClickListener(openPayment)
    }

    private fun showPaymentMethods(item: CoinDetailItem) {
        // A new sheet and binding are made on every tap, so no selection from an earlier sheet
        // carries over. requireContext needs the fragment to be attached.
        val dialog = BottomSheetDialog(fragment.requireContext())
        val binding = RadioGroupBinding.inflate(fragment.layoutInflater)
        dialog.setContentView(binding.root)
        binding.button.setOnClickListener(PaymentOptionClickListener(fragment, dialog, binding, item))
        dialog.show()
    }

    class CoinViewHolder(val binding: CardActionBinding) : RecyclerView.ViewHolder(binding.rootView)
}
