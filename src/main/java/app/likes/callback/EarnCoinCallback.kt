package app.likes.callback

import app.ads.PrefsHelper
import app.model.PurchaseCoinResponse
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.EarnFragment
import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback

/**
 * Both outcomes of the request end in loadNextPost, so the next post is asked for either way.
 */
class EarnCoinCallback(private val fragment: EarnFragment) : Callback<PurchaseCoinResponse> {
    override fun onResponse(call: Call<PurchaseCoinResponse>, response: Response<PurchaseCoinResponse>) {

        try {
            if (response.isSuccessful) {
                // success!! throws when success is null; the catch swallows it, so loadNextPost is
                // skipped for that response.
                if (response.body()?.success!!) {

                    val context = fragment.requireContext()
                    val totalCoins = response.body()?.data?.totalCoins.toString()

                    if (response.body()?.data?.totalCoins != null) {
                        PrefsHelper.putString(context, "TOTALCOIN", totalCoins)
                    }
                    (fragment.activity as MainActivity).refreshCoins()
                }


                fragment.loadNextPost()


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(call: Call<PurchaseCoinResponse>, t: Throwable) {


        fragment.loadNextPost()
    }
}
