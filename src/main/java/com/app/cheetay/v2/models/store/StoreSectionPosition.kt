/*
 * Holds the start and end positions of a section in the store list.
 */
package com.app.cheetay.v2.models.store

class StoreSectionPosition(val startPos: Int, val endPos: Int)
