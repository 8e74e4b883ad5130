/*
 * Shows picked characters in a RecyclerView, each row with an icon chosen from the character's tag
 * and the text Utils().getInitials returns for its name. setCharacter swaps in a new list and
 * refreshes every row, and each holder's click listener passes the character at its current
 * position to onItemClick, if one is set.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.utils.Utils

class PickedCharacterListAdapter(var context: Context) : RecyclerView.Adapter<PickedCharacterListAdapter.CharacterViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var characters: List<Character> = emptyList()
    var onItemClick: ((Character) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        val view = inflater.inflate(R.layout.picked_character_item, parent, false)
        return CharacterViewHolder(view)
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val character = characters[position]
        holder.characterInitial.text = Utils().getInitials(character.name)

        holder.characterIcon.setImageResource(Utils().getCharacterIconId(context, character.tag))
    }

    /**
     * Replaces the list reference wholesale, so notifyDataSetChanged is needed because the adapter
     * tracks no per-item changes.
     */
    internal fun setCharacter(characters: List<Character>) {
        this.characters = characters
        notifyDataSetChanged()
    }

    override fun getItemCount() = characters.size

    inner class CharacterViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val characterIcon: ImageView = itemView.findViewById(R.id.icon)
        val characterInitial: TextView = itemView.findViewById(R.id.initial)

        init {
            // The position is read at tap time, so the callback follows whichever item the
            // recycled holder is currently bound to.
            itemView.setOnClickListener {
                onItemClick?.invoke(characters[adapterPosition])
            }
        }
    }
}
