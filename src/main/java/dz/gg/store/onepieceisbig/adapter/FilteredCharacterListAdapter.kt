/*
 * Shows a fixed list of characters with no search of its own. The caller replaces the whole list
 * through setCharacter. Each row shows the name, prefixed by the epithet when there is one, plus
 * extra info and either an image or initials. The choice between image and initials follows the
 * saved avatar preference. A tap reports the character at the tapped position.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.utils.Utils

class FilteredCharacterListAdapter(var context: Context) : RecyclerView.Adapter<FilteredCharacterListAdapter.CharacterViewHolder>() {

    var onItemClick: ((Character) -> Unit)? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var characters = emptyList<Character>() // Cached copy of characters

    inner class CharacterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val characterNameItemView: TextView = itemView.findViewById(R.id.name)
        val characterEpithetItemView: TextView = itemView.findViewById(R.id.epithet)
        val characterInitial: TextView = itemView.findViewById(R.id.initial)
        val characterIconView: ImageView = itemView.findViewById(R.id.icon)
        val characterGroupView: ImageView = itemView.findViewById(R.id.group)

        init {
            itemView.setOnClickListener {
                // The character is looked up in the current list at tap time, so it matches what
                // was bound even after setCharacter.
                onItemClick?.invoke(characters[adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        val itemView = inflater.inflate(R.layout.character_item, parent, false)
        return CharacterViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val current = characters[position]
        // The preference is read on every bind, so toggling it affects rows as they are bound
        // again.
        val prefs = Prefs(context)
        // For example, epithet "X" and name "Y" give "X Y"; a blank epithet leaves just the name.
        val characterName = if (current.epithet == "") {
            current.name
        } else {
            "${current.epithet} ${current.name}"
        }
        holder.characterNameItemView.text = characterName
        holder.characterEpithetItemView.text = current.additionalInfo
        if (prefs.isShowingAvatar) {
            // Both views are set in each branch because recycled holders keep the visibility from
            // their last binding.
            holder.characterInitial.visibility = View.GONE
            holder.characterIconView.visibility = View.VISIBLE
            // Load image into ImageView
            Glide.with(context)
                .load(Utils().getCharacterImageId(context, current.tag))
                .into(holder.characterIconView)
        } else {
            holder.characterIconView.visibility = View.GONE
            holder.characterInitial.visibility = View.VISIBLE
            holder.characterInitial.text = Utils().getInitials(current.name)
        }
    }

    internal fun setCharacter(characters: List<Character>) {
        // Stores the given list as is. notifyDataSetChanged then rebinds every visible row, with
        // no per-item diffing.
        this.characters = characters
        notifyDataSetChanged()
    }

    override fun getItemCount() = characters.size
}
