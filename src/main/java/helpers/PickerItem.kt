package helpers

import app.session.NamedItem

/** An offer entry picked on an outlet card (campaign or voucher): the card's named item. */
typealias PickerItem = NamedItem
