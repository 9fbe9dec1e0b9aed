package com.pelridor.morecravings.ui.outletdetails.fragments

import offers.Offer

/**
 * A singleton, so every caller shares this one handler.
 */
object ItemValidator : (Offer) -> Unit {
    // Intentionally does nothing with the item.
    override fun invoke(item: Offer) {
    }
}
