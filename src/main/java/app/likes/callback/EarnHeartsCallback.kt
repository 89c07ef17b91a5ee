package app.likes.callback

import app.ads.AppConfig
import app.ads.PrefsHelper
import app.model.FetchPostResponse
import com.ei.likes.activity.MainActivity
import com.ei.likes.fragment.EarnFragment
import app.util.c
import s.a0
import s.d
import s.f

class EarnHeartsCallback(private val fragment: EarnFragment) : f<FetchPostResponse> {
    override fun a(call: d<FetchPostResponse>, response: a0<FetchPostResponse>) {
        try {
            // loading is cleared before anything that can throw, so an exception below cannot
            // leave it set.
            fragment.loading = false
            if (response.a()) {
                val config = AppConfig.instance
                if (AppConfig.adsEnabled) {
                    // Only when ads are on: once version exceeds requiredVersion, the no-post
                    // layout is shown, coins are saved and the method returns without reading
                    // fetchPost; otherwise version is incremented and normal handling follows.
                    if (AppConfig.version > AppConfig.requiredVersion) {
                        c.M(fragment.binding.shimmerLayout, false)
                        c.M(fragment.binding.like, false)
                        c.M(fragment.binding.image, false)
                        c.M(fragment.binding.coinText, true)
                        c.M(fragment.binding.next, true)
                        c.M(fragment.binding.noPostOrder, true)
                        fragment.binding.coinText.text = "No Post Available!!"
                        c.M(fragment.binding.watchAds, true)
                        c.M(fragment.binding.adText, true)
                        response.b?.data?.totalCoin?.let { coins ->
                            config.setUserGender(coins)
                            val context = fragment.requireContext()
                            // The value saved is AppConfig.userGender after setUserGender(coins),
                            // not coins itself.
                            PrefsHelper.saveData(context, "TOTALCOIN", AppConfig.userGender)
                            c.O(
                                context,
                                "${AppConfig.userDevice} hearts added successfully",
                                0,
                                2
                            )
                            (fragment.activity as MainActivity).refreshCoins()
                        }
                        return
                    } else {
                        AppConfig.version++
                    }
                }
                // Coins are saved before success is checked, so a response with success false
                // still updates TOTALCOIN when totalCoin is present.
                response.b?.data?.totalCoin?.let { coins ->
                    config.setUserGender(coins)
                    val context = fragment.requireContext()
                    PrefsHelper.saveData(context, "TOTALCOIN", AppConfig.userGender)
                    c.O(
                        context,
                        "${AppConfig.userDevice} hearts added successfully",
                        0,
                        2
                    )
                    (fragment.activity as MainActivity).refreshCoins()
                }
                if (response.b?.success!!) {
                    val postData = response.b?.data?.fetchPost
                    // fetchPost!! and userId!! throw on null; the catch only prints it, leaving
                    // the last layout on screen.
                    if (postData!!) {
                        val userId = response.b?.data?.userId!!
                        val customUserId = response.b?.data?.customUserId
                        // customUserId!! is evaluated only when userId does not match, so a null
                        // customUserId throws only in that case.
                        if (userId == AppConfig.appVersionName ||
                            customUserId!! == AppConfig.appVersionName
                        ) {
                            // A match takes the sendUnlike path and returns, so fetchMediaAndLike
                            // never runs for it.
                            fragment.sendUnlike(response.b?.data)
                            return
                        }

                        fragment.fetchMediaAndLike(response.b?.data)
                    } else {
                        c.M(fragment.binding.shimmerLayout, false)
                        c.M(fragment.binding.like, false)
                        c.M(fragment.binding.image, false)
                        c.M(fragment.binding.coinText, true)
                        c.M(fragment.binding.next, true)
                        c.M(fragment.binding.noPostOrder, true)
                        c.M(fragment.binding.watchAds, AppConfig.adsEnabled)
                        c.M(fragment.binding.adText, AppConfig.adsEnabled)
                        fragment.binding.coinText.text = response.b?.message
                    }

                } else {
                    c.M(fragment.binding.shimmerLayout, false)
                    c.M(fragment.binding.like, false)
                    c.M(fragment.binding.image, false)
                    c.M(fragment.binding.coinText, true)
                    c.M(fragment.binding.next, true)
                    c.M(fragment.binding.noPostOrder, true)

                    val postData = response.b?.data?.fetchPost

                    // With success false, fetchPost true reloads user info and returns without
                    // showing the message or ad controls.
                    if (postData!!) {
                        fragment.loadUserInfo()
                        return
                    } else {
                        c.M(fragment.binding.watchAds, AppConfig.adsEnabled)
                        c.M(fragment.binding.adText, AppConfig.adsEnabled)
                        fragment.binding.coinText.text = response.b?.message
                    }
                }
            } else {
                // An unsuccessful response hides coinText too, unlike the branches above, and
                // shows the response text instead.
                c.M(fragment.binding.shimmerLayout, false)
                c.M(fragment.binding.like, false)
                c.M(fragment.binding.coinText, false)
                c.M(fragment.binding.image, false)

                c.M(fragment.binding.next, true)
                c.M(fragment.binding.noPostOrder, true)

                c.O(
                    fragment.requireContext(),
                    response.a.h,
                    0,
                    2
                )
                fragment.loadUserInfo()

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun b(call: d<FetchPostResponse>, t: Throwable) {
        // loading is reset outside the try so it is cleared even if the view updates throw.
        fragment.loading = false
        try {
            c.M(fragment.binding.shimmerLayout, false)
            c.M(fragment.binding.like, false)
            c.M(fragment.binding.coinText, false)
            c.M(fragment.binding.image, false)

            c.M(fragment.binding.next, true)
            c.M(fragment.binding.noPostOrder, true)

            c.O(
                fragment.requireContext(),
                t.message,
                0,
                2
            )
            fragment.loadUserInfo()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
