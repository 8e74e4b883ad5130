/*
 * Shows picked characters as icons with initials, each on a card tinted with a colour taken from
 * mutableList at the same position. setCharacter installs the character list and refreshes all
 * rows, binding reads both lists by position, and a tap passes the character at the holder's
 * current position to onItemClick.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.utils.Utils

/**
 * mutableList holds one colour int per row and must be at least as long as the character list,
 * otherwise binding a row past its end throws IndexOutOfBoundsException.
 */
class PickedBorderedCharacterListAdapter(var context: Context, var mutableList: MutableList<Int>) : RecyclerView.Adapter<PickedBorderedCharacterListAdapter.CharacterViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var characters: List<Character> = emptyList()
    var onItemClick: ((Character) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CharacterViewHolder {
        val view = inflater.inflate(R.layout.picked_bordered_character_item, parent, false)
        return CharacterViewHolder(view)
    }

    override fun onBindViewHolder(holder: CharacterViewHolder, position: Int) {
        val character = characters[position]
        holder.characterIcon.setImageResource(Utils().getCharacterIconId(context, character.tag))

        holder.characterInitial.text = Utils().getInitials(character.name)

        // The colour at index 2 tints the third card, so reordering characters without reordering
        // mutableList pairs characters with different tints.
        holder.iconBackground.setCardBackgroundColor(mutableList[position])
    }

    internal fun setCharacter(characters: List<Character>) {
        this.characters = characters
        notifyDataSetChanged()
    }

    override fun getItemCount() = characters.size

    inner class CharacterViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val characterIcon: ImageView = itemView.findViewById(R.id.icon)
        val iconBackground: CardView = itemView.findViewById(R.id.iconbackground)
        val characterInitial: TextView = itemView.findViewById(R.id.initial)

        init {
            itemView.setOnClickListener {
                onItemClick?.invoke(characters[adapterPosition])
            }
        }
    }
}
