/*
 * Shows a list of character avatar images and reports which one was tapped. Each row loads its
 * picture with Glide from the image id that Utils looks up for the entry's tag. The list comes
 * from the constructor and can be replaced wholesale through setCharacter.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.model.CustomCharacterAvatar
import dz.gg.store.onepieceisbig.utils.Utils

class CustomCharacterListAdapter(var context: Context, var list: MutableList<CustomCharacterAvatar>) :
    RecyclerView.Adapter<CustomCharacterListAdapter.CustomCharacterViewHolder>() {

    var onItemClick: ((CustomCharacterAvatar) -> Unit)? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    inner class CustomCharacterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val characterAvatar: ImageView = itemView.findViewById(R.id.avatar)

        init {
            itemView.setOnClickListener {
                // The list is read at tap time, so after setCharacter taps report entries of the
                // new list.
                onItemClick?.invoke(list[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomCharacterViewHolder {
        val itemView = inflater.inflate(R.layout.custom_character_avatar_item, parent, false)
        return CustomCharacterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CustomCharacterViewHolder, position: Int) {
        val current = list[position]
        Glide.with(context).load(Utils().getCharacterImageId(context, current.tag))
            .into(holder.characterAvatar)
    }

    internal fun setCharacter(characters: MutableList<CustomCharacterAvatar>) {
        // The caller's list object itself is kept, not a copy, so later changes the caller makes
        // to it show up at the next rebind.
        list = characters
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size
}
