/*
 * Shows the follower list it was given, one row each, with Glide loading the picture and the names
 * set as plain text. The ArrayList is held by reference rather than copied, so changes made to it
 * by the caller show only after the adapter is told to refresh.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProfileItemBinding
import app.model.FollowerModel
import com.bumptech.glide.Glide
import com.ei.likes.R

/**
 * One row per follower: picture, user name and full name.
 */
class FollowerAdapter(
    private val list: ArrayList<FollowerModel>
) : RecyclerView.Adapter<FollowerAdapter.FollowerViewHolder>() {

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.profile_item, parent, false)
        return FollowerViewHolder(ProfileItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: FollowerViewHolder, position: Int) {
        val follower = list[position]
        // Glide shows the loading drawable while the picture loads and the icon if the load fails.
        // Loading into the same avatar when a row is reused replaces the earlier request for that
        // view.
        Glide.with(holder.itemView.context)
            .load(follower.profileUrl)
            .placeholder(R.drawable.loading)
            .error(R.drawable.icon)
            .into(holder.binding.avatar)
        holder.binding.title.text = follower.userName
        holder.binding.subtitle.text = follower.fullName
    }

    class FollowerViewHolder(val binding: ProfileItemBinding) : RecyclerView.ViewHolder(binding.rootView)
}
