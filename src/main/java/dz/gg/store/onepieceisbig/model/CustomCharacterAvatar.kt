/*
 * Serializable pair of an id and a tag, with no Room mapping.
 */
package dz.gg.store.onepieceisbig.model

import java.io.Serializable

data class CustomCharacterAvatar(
        val id: Int,
        val tag: String
): Serializable
