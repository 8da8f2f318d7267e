/*
 * Bundles a Piazza, a User and a PiazzaCollection; all three are required and non-null.
 */
package com.zenviren.entity.po

import com.zenviren.entity.Piazza
import com.zenviren.entity.PiazzaCollection
import com.zenviren.entity.User

data class PiazzaCollectionDetail(
    val po: Piazza,
    val p: User,
    val coll: PiazzaCollection
)
