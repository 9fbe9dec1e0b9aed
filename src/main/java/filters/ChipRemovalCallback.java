package filters;

import app.session.NamedItem;

/** Told which chip was removed from a closable chips layout. */
public interface ChipRemovalCallback extends me.l_2<NamedItem, ae.m_2> {
}
