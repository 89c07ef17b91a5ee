package app.adapter

import android.content.Context
import android.view.View
import app.model.EdgesItem
import com.ei.likes.fragment.ProfileFragment

/**
 * Starts a like order for one post of the profile grid. PostAdapter's last argument is true for
 * the tagged tab: those posts belong to someone else, so the owner's privacy is looked up live
 * (the pasted-link path). The user's own posts check the stored privacy of the account instead.
 */
class PostClickListener(
    private val fragment: ProfileFragment,
    private val post: EdgesItem,
    private val isTaggedPost: Boolean,
    context: Context
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.handleLikeOrder(post, isTaggedPost, !isTaggedPost)
    }
}
