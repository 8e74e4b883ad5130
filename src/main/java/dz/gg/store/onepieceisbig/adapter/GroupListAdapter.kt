/*
 * Shows a list of Group items as icons in a RecyclerView and reports taps on them. setGroup
 * replaces the backing list and redraws every row, onBindViewHolder sets each row's icon from the
 * id Utils().getCharacterIconId returns for the group's tag, and the click listener installed per
 * holder hands the tapped Group to onItemClick.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.model.Group
import dz.gg.store.onepieceisbig.utils.Utils

class GroupListAdapter(var context: Context) : RecyclerView.Adapter<GroupListAdapter.GroupViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var groups: List<Group> = emptyList()
    var onItemClick: ((Group) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val view = inflater.inflate(R.layout.group_item, parent, false)
        return GroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val group = groups[position]
        holder.groupIcon.setImageResource(Utils().getCharacterIconId(context, group.tag))
    }

    /**
     * The caller's list is kept by reference rather than copied, and notifyDataSetChanged rebinds
     * every row because no finer change is computed.
     */
    internal fun setGroup(groups: List<Group>) {
        this.groups = groups
        notifyDataSetChanged()
    }

    override fun getItemCount() = groups.size

    inner class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val groupIcon: ImageView = itemView.findViewById(R.id.icon)

        init {
            itemView.setOnClickListener {
                onItemClick?.invoke(groups[adapterPosition])
            }
        }
    }
}
