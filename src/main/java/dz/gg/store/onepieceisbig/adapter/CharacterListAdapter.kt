/*
 * Shows characters in a RecyclerView and narrows them with a text search. setCharacter stores a
 * list both as the shown list and as the unfiltered base. A search reads that base, seeding it
 * from the shown list if no list has been set yet, and publishResults swaps in the matches. Each
 * row shows either an image or initials, depending on the saved preference, and a tap reports the
 * character at the tapped position of whatever list is shown.
 */
package dz.gg.store.onepieceisbig.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import dz.gg.store.onepieceisbig.R
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.utils.Utils

/**
 * Searchable character list. Each search replaces the shown list with its matches from the list
 * passed to setCharacter last (or, before any, the list shown at the first filter pass).
 */
class CharacterListAdapter(var context: Context) : RecyclerView.Adapter<CharacterListAdapter.CharacterViewHolder>(),
    Filterable {

    var onItemClick: ((Character) -> Unit)? = null
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var characters = emptyList<Character>() // Cached copy of characters
    // Unfiltered list: the one passed to setCharacter last, or characters at the first filter pass
    private var origin: List<Character>? = null

    inner class CharacterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val characterNameItemView: TextView = itemView.findViewById(R.id.name)
        val characterEpithetItemView: TextView = itemView.findViewById(R.id.epithet)
        val characterInitial: TextView = itemView.findViewById(R.id.initial)
        val characterIconView: ImageView = itemView.findViewById(R.id.icon)
        val characterGroupView: ImageView = itemView.findViewById(R.id.group)

        init {
            itemView.setOnClickListener {
                // The item comes from the shown list, so after a search a tap reports the filtered
                // entry at that position, not the entry at that position in the full list.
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
        // The preference is read on every bind, so a change to it shows once a row is bound again.
        val prefs = Prefs(context)
        // For example, epithet "X" and name "Y" give "X Y"; when the epithet is blank only the
        // name is shown.
        val characterName = if (current.epithet == "") current.name else "${current.epithet} ${current.name}"
        holder.characterNameItemView.text = characterName
        holder.characterEpithetItemView.text = current.additionalInfo
        // Each branch sets both views' visibility because holders are recycled. Otherwise a row
        // could keep the image or the initials from its previous binding.
        if (prefs.isShowingAvatar) {
            holder.characterInitial.visibility = View.GONE
            holder.characterIconView.visibility = View.VISIBLE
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
        this.characters = characters
        // Resetting the base makes later searches match against the new list instead of the one
        // set before.
        origin = characters
        notifyDataSetChanged()
    }

    override fun getItemCount() = characters.size
    override fun getFilter(): Filter {
        return object: Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val list = mutableListOf<Character>()
                // Without a prior setCharacter, the list shown at the first search becomes the
                // base for every later search.
                if (origin == null) origin = characters

                // A null constraint leaves results.values unset, so publishResults falls back to
                // an empty list and no rows are shown.
                constraint?.let {
                    if (origin?.isNotEmpty() == true) {
                        origin.orEmpty().forEach { character ->
                            if (character.getAllDetail().toLowerCase().contains(constraint.toString().toLowerCase()))
                                list.add(character)
                        }
                    }
                    results.values = list
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence, results: FilterResults) {
                // Only the shown list changes here; the base stays whole, so the next query
                // searches the full list again.
                characters = results.values as? List<Character> ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }
}
