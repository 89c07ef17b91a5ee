package app.likes.callback

import app.ads.AppConfig
import app.databinding.OrderDialogBinding
import com.xw.repo.BubbleSeekBar

class CoinsSeekListener(@JvmField val binding: OrderDialogBinding) : BubbleSeekBar.OnProgressChangedListener {

    /**
     * Runs on every progress change and updates both labels. For example, a coinsPerLike of 2 at
     * 25 likes shows "25 Likes" and "50".
     */
    override fun onProgressChanged(bar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {
        binding.likeCountText.text = "$progress Likes"
        val coinsPerLike = AppConfig.spentLikeCoin
        // coins shown are the per-like value times the selected likes
        val coinCost = coinsPerLike.toInt() * progress
        binding.coinsText.text = coinCost.toString()
    }

    override fun getProgressOnFinally(bar: BubbleSeekBar?, progress: Int, progressFloat: Float, fromUser: Boolean) {

    }

    override fun getProgressOnActionUp(bar: BubbleSeekBar?, progress: Int, progressFloat: Float) {

    }
}
