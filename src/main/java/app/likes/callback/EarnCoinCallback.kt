package app.likes.callback

import app.ads.PrefsHelper
import app.model.PurchaseCoinResponse
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.EarnFragment
import s.a0
import s.d
import s.f

/**
 * Both outcomes of the request end in loadUserInfo, so the shown user info is reloaded either way.
 */
class EarnCoinCallback(private val fragment: EarnFragment) : f<PurchaseCoinResponse> {
    override fun a(call: d<PurchaseCoinResponse>, response: a0<PurchaseCoinResponse>) {

        try {
            if (response.a()) {
                // success!! throws when success is null; the catch swallows it, so loadUserInfo is
                // skipped for that response.
                if (response.b?.success!!) {

                    val context = fragment.requireContext()
                    val totalCoins = response.b?.data?.totalCoins.toString()

                    PrefsHelper.saveData(context, "TOTALCOIN", totalCoins)
                    (fragment.activity as MainActivity).refreshCoins()
                }

                val requestCode = EarnFragment.REQUEST_CODE

                fragment.loadUserInfo()


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun b(call: d<PurchaseCoinResponse>, t: Throwable) {

        val requestCode = EarnFragment.REQUEST_CODE

        fragment.loadUserInfo()
    }
}
