/*
 * Shows post items in a RecyclerView. onCreateViewHolder inflates post_layout and wraps it in
 * ImageTextBinding, and onBindViewHolder fills each row from the EdgesItem at that position.
 * Binding loads node.displayUrl through Glide, shows a compact like count only when one exists,
 * and shows the arrow only when the post has child edges. Each row's root gets a
 * PressAnimator-wrapped PostClickListener built from the fragment, the post and isTaggedPost.
 * posts is read with !!, so it must be non-null before the RecyclerView asks for a count or binds
 * a row.
 */
package app.adapter

import android.content.Context
import app.util.AppUtils
import app.widget.press.PressAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.model.EdgesItem
import com.bumptech.glide.Glide
import com.ei.likes.R
import com.ei.likes.fragment.ProfileFragment

/**
 * posts is a var and can be swapped, but the adapter calls no notify method itself, so whoever
 * replaces it must tell the RecyclerView.
 */
class PostAdapter(
    var posts: List<EdgesItem>?,
    val context: Context,
    val fragment: ProfileFragment,
    val isTaggedPost: Boolean
) : RecyclerView.Adapter<PostAdapter.PostViewHolder>() {

    override fun getItemCount(): Int {
        // A null posts throws NullPointerException here, and an empty list gives zero rows.
        return posts!!.size
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        val post = posts!![position]

        // 加载图片
        Glide.with(context)
            .load(post.node?.displayUrl)
            .placeholder(R.drawable.loading)
            .error(R.drawable.icon)
            .into(holder.binding.icon)

        // The chain yields null when node, edgeMediaPreviewLike or count is missing, which hides
        // the label, while a count of 0 is still shown.
        val likeCount = post.node?.edgeMediaPreviewLike?.count
        // Both branches set visibility because holders are recycled, so without the hide branch a
        // reused row would keep the previous post's label.
        if (likeCount != null) {
            AppUtils.setViewVisible(holder.binding.label, true)
            holder.binding.label.text = AppUtils.formatCompactCount(likeCount.toLong())
        } else {
            AppUtils.setViewVisible(holder.binding.label, false)
        }

        // 点击整个视图触发 listener
        PressAnimator.attach(holder.binding.root).setOnClickListener(
            PostClickListener(
                fragment,
                post,
                isTaggedPost,
                context
            )
        )

        // A null children object or an empty edge list hides the arrow; a non-empty edge list shows it.
        val edgeSidecarToChildren = post.node?.edgeSidecarToChildren
        if (edgeSidecarToChildren == null) {
            AppUtils.setViewVisible(holder.binding.arrow, false)
        } else {
            val edges = edgeSidecarToChildren.edges
            if (!edges.isNullOrEmpty()) {
                AppUtils.setViewVisible(holder.binding.arrow, true)
            } else {
                AppUtils.setViewVisible(holder.binding.arrow, false)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself, and passing parent
        // still lets the layout params resolve.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.post_layout, parent, false)
        // bind throws if post_layout lacks the view ids that ImageTextBinding requires.
        return PostViewHolder(ImageTextBinding.bind(view))
    }

    class PostViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
}
