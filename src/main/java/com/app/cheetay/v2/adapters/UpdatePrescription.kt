/*
 * Callbacks for a prescription row: remove, plain tap and rename, each given the row position and
 * its item.
 */
package com.app.cheetay.v2.adapters

import com.app.cheetay.v2.models.Prescription

interface UpdatePrescription {
    fun onClickRemove(position: Int, item: Prescription)
    fun onItemClick(position: Int, item: Prescription)
    fun onClickRename(position: Int, item: Prescription)
}
